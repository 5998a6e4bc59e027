/*
 * Binds the view_feed_list layout: a FrameLayout root holding a SmartRefreshLayout, a
 * VpRecyclerView, a RelativeLayout, an ImageView and a TextView. The inflate overloads inflate the
 * layout and pass it to bind. Bind looks each child up by id in a fixed order and constructs the
 * binding only when all five are found. The first id that is not found is turned into its resource
 * name and reported in a NullPointerException.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renralix.advertisie.R;
import com.renralix.advertisie.view.VpRecyclerView;

public final class ViewFeedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final VpRecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  private ViewFeedListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
      @NonNull VpRecyclerView rv, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the result is the layout root, not the parent. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, with ivNoData present
      // and refreshLayout absent, id still holds R.id.refreshLayout at the break, and that name
      // goes into the message.
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      VpRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup succeeds, so a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new ViewFeedListBinding((FrameLayout) rootView, ivNoData, refreshLayout, rlNoData, rv,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
