/*
 * Binds the dialog_loading_game layout to typed fields under a RelativeLayout root. The fields are
 * two FrameLayouts, two ImageViews, a LinearLayout, a ProgressBar, two TextViews, a
 * RenraLixFrameLayout and a RenraLixTextView. inflate builds the view tree and passes it to bind,
 * which makes ten lookups in field order, casts the root and calls the private constructor with
 * all twelve values. A missing child ends the lookups, and bind throws with its name instead of
 * returning a binding.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class DialogLoadingGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final FrameLayout flMobile;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Set in bind by casting the root, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvPbDesc;

  @NonNull
  public final RenraLixFrameLayout zzflGamePic;

  @NonNull
  public final RenraLixTextView zztvClose;

  private DialogLoadingGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdsContainer, @NonNull FrameLayout flMobile, @NonNull ImageView ivCat,
      @NonNull ImageView ivGamePic, @NonNull LinearLayout llDesc, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvGameName, @NonNull TextView tvPbDesc,
      @NonNull RenraLixFrameLayout zzflGamePic, @NonNull RenraLixTextView zztvClose) {
    this.rootView = rootView;
    this.flAdsContainer = flAdsContainer;
    this.flMobile = flMobile;
    this.ivCat = ivCat;
    this.ivGamePic = ivGamePic;
    this.llDesc = llDesc;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.tvGameName = tvGameName;
    this.tvPbDesc = tvPbDesc;
    this.zzflGamePic = zzflGamePic;
    this.zztvClose = zztvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false makes inflate return the layout root,
    // which bind needs, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_loading_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingGameBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // The lookups run in field order, so when several children are absent only the first in that
    // order is named. For example, with both ivCat and tvPbDesc missing, the message names ivCat,
    // because the block breaks at the third lookup.
    missingId: {
      id = R.id.flAdsContainer;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      id = R.id.flMobile;
      FrameLayout flMobile = ViewBindings.findChildViewById(rootView, id);
      if (flMobile == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only among the
      // root's descendants. A root that is not a RelativeLayout throws ClassCastException here,
      // after the six lookups before it have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvPbDesc;
      TextView tvPbDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPbDesc == null) {
        break missingId;
      }

      id = R.id.zzflGamePic;
      RenraLixFrameLayout zzflGamePic = ViewBindings.findChildViewById(rootView, id);
      if (zzflGamePic == null) {
        break missingId;
      }

      id = R.id.zztvClose;
      RenraLixTextView zztvClose = ViewBindings.findChildViewById(rootView, id);
      if (zztvClose == null) {
        break missingId;
      }

      return new DialogLoadingGameBinding((RelativeLayout) rootView, flAdsContainer, flMobile,
          ivCat, ivGamePic, llDesc, pbLoading, rlRoot, tvGameName, tvPbDesc, zzflGamePic,
          zztvClose);
    }
    // Reached only through a break; getResourceName maps the last id assigned to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
