/*
 * Gives typed access to the views of the holder_daily_mission layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and route it through bind, which is also
 * the entry point for a view that was inflated elsewhere. bind checks five required children in a
 * fixed order and returns a binding only when all of them are found. A missing child ends the
 * lookup at once and raises a NullPointerException naming that child's resource, so later children
 * are not searched.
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
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderDailyMissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMissionLogo;

  @NonNull
  public final TextView tvMissionDesc;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RenraLixTextView zztvOpen;

  private HolderDailyMissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMissionLogo, @NonNull TextView tvMissionDesc,
      @NonNull TextView tvMissionName, @NonNull View viewDivider,
      @NonNull RenraLixTextView zztvOpen) {
    this.rootView = rootView;
    this.ivMissionLogo = ivMissionLogo;
    this.tvMissionDesc = tvMissionDesc;
    this.tvMissionName = tvMissionName;
    this.viewDivider = viewDivider;
    this.zztvOpen = zztvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_daily_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailyMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivMissionLogo;
      ImageView ivMissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionLogo == null) {
        break missingId;
      }

      id = R.id.tvMissionDesc;
      TextView tvMissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionDesc == null) {
        break missingId;
      }

      id = R.id.tvMissionName;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class under this id is accepted without a cast failure.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zztvOpen;
      RenraLixTextView zztvOpen = ViewBindings.findChildViewById(rootView, id);
      if (zztvOpen == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all five lookups pass. A root of another
      // type therefore throws ClassCastException here rather than a missing-view error.
      return new HolderDailyMissionBinding((RelativeLayout) rootView, ivMissionLogo, tvMissionDesc,
          tvMissionName, viewDivider, zztvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
