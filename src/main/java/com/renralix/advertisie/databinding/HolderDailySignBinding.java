/*
 * Exposes the views of the holder_daily_sign layout through typed fields, built either from a
 * fresh inflation or from an existing view tree. inflate creates the tree and passes it to bind.
 * bind fetches each required child in field order and constructs the object only if none are
 * missing. The first absent child aborts binding with a NullPointerException that names its
 * resource, and no partial binding is returned. The two item containers keep their custom type, so
 * callers can use that type's members without casting.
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

/**
 * Binding for holder_daily_sign, whose two item containers are custom RenraLixFrameLayout views.
 */
public final class HolderDailySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvWeekStr;

  @NonNull
  public final RenraLixFrameLayout zzflItem;

  @NonNull
  public final RenraLixFrameLayout zzflItemBottom;

  private HolderDailySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCoin, @NonNull TextView tvWeekStr,
      @NonNull RenraLixFrameLayout zzflItem, @NonNull RenraLixFrameLayout zzflItemBottom) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCoin = tvCoin;
    this.tvWeekStr = tvWeekStr;
    this.zzflItem = zzflItem;
    this.zzflItemBottom = zzflItemBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that the caller places later; with no parent, no layout params
    // are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvWeekStr;
      TextView tvWeekStr = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekStr == null) {
        break missingId;
      }

      id = R.id.zzflItem;
      // The found view is cast to RenraLixFrameLayout; a plain FrameLayout with this id would throw
      // ClassCastException here.
      RenraLixFrameLayout zzflItem = ViewBindings.findChildViewById(rootView, id);
      if (zzflItem == null) {
        break missingId;
      }

      id = R.id.zzflItemBottom;
      // Only reached when zzflItem was found, so a layout missing both item containers reports
      // zzflItem, not zzflItemBottom.
      RenraLixFrameLayout zzflItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (zzflItemBottom == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout last, after all five children are present, so a wrong
      // root type surfaces here as ClassCastException.
      return new HolderDailySignBinding((LinearLayout) rootView, ivIcon, tvCoin, tvWeekStr, zzflItem,
          zzflItemBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
