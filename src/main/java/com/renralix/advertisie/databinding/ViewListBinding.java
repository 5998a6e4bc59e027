/*
 * Binds the view_list layout: a FrameLayout root with a SmartRefreshLayout, a plain RecyclerView,
 * a RelativeLayout, an ImageView and a TextView. Inflation produces the root and passes it to
 * bind. Bind resolves the five ids in order and returns a binding only when all of them are found;
 * otherwise it throws NullPointerException carrying the resource name of the first id that was
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renralix.advertisie.R;

public final class ViewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  private ViewListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rv, @NonNull TextView tvNoData) {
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
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; with attachToParent true,
    // addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step records its id before searching. For example, if rlNoData is the first absent
      // view, the break leaves id as R.id.rlNoData, and the lookups for rv and tvNoData never run.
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
      // The generic result is cast to RecyclerView on assignment, so a view with this id but of an
      // unrelated type throws ClassCastException here.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens last, after every child is found, so a root of
      // the wrong type fails only at this point.
      return new ViewListBinding((FrameLayout) rootView, ivNoData, refreshLayout, rlNoData, rv,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
