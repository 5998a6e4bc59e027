/*
 * Binds the holder_rank_user layout, a LinearLayout root holding an ImageView, three TextViews and
 * a RenraLixFrameLayout, to final public fields. The inflate overloads create the views and pass
 * the root to bind. bind can also be used on an existing tree. bind resolves the five child ids in
 * turn, then either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class HolderRankUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixFrameLayout zzflItem;

  private HolderRankUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvRank, @NonNull TextView tvScore, @NonNull TextView tvUserName,
      @NonNull RenraLixFrameLayout zzflItem) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvUserName = tvUserName;
    this.zzflItem = zzflItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching happens separately, so
    // bind always receives the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.holder_rank_user, parent, false);
    // A true flag with a null parent fails at addView, so a parent must accompany any request to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the missing view's id in
    // it. With ivHead and tvRank present but tvScore absent, the error names tvScore.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zzflItem;
      RenraLixFrameLayout zzflItem = ViewBindings.findChildViewById(rootView, id);
      if (zzflItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException instead of
      // the missing-view error.
      return new HolderRankUserBinding((LinearLayout) rootView, ivHead, tvRank, tvScore, tvUserName,
          zzflItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
