/*
 * Wraps the views of layout include_to_play, rooted in a RelativeLayout, in an object with one
 * public final field per view, including the project's ProgressButton and FlikerProgressBar.
 * inflate creates the tree and passes its root to bind. bind resolves five child ids in order and
 * either builds the object or throws, naming the first id that was not found.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.FlikerProgressBar;
import com.renralix.advertisie.view.ProgressButton;

public final class IncludeToPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final ProgressButton pb;

  @NonNull
  public final FlikerProgressBar pbLoading;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStarNum;

  /**
   * Called only by bind, after each lookup has returned non-null.
   */
  private IncludeToPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull ProgressButton pb, @NonNull FlikerProgressBar pbLoading,
      @NonNull TextView tvGameName, @NonNull TextView tvStarNum) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.pb = pb;
    this.pbLoading = pbLoading;
    this.tvGameName = tvGameName;
    this.tvStarNum = tvStarNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When asked, attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so leaving the block keeps the failing one. With
    // ivGamePic and pb present but pbLoading absent, the message names R.id.pbLoading.
    missingId: {
      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.pb;
      // findChildViewById is generic, so the local variable's type decides the cast. A view with
      // this id but of another class throws ClassCastException instead of giving null.
      ProgressButton pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      FlikerProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvStarNum;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IncludeToPlayBinding((RelativeLayout) rootView, ivGamePic, pb, pbLoading,
          tvGameName, tvStarNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
