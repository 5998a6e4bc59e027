/*
 * View binding for the dialog_blink_guide_message layout. Inflate runs the layout, and bind looks
 * up its fifteen required children by id. The binding is built only when every lookup succeeds, so
 * each public field is non-null from the start. If a child is missing, bind throws and names that
 * child's id.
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

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Binding for dialog_blink_guide_message: the guided PK opponent card, same views as dialog_blink_message.
 */
public final class DialogBlinkGuideMessageBinding implements ViewBinding {
  /**
   * The layout root, kept as a FrameLayout because bind casts the view it receives to that type; a
   * root of any other class throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this one is final and set only by the constructor, so it cannot
   * change after bind returns.
   */
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivFunnyPic;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivIsPositive;

  /**
   * rlRoot and rlSubRoot are both RelativeLayouts inside the root, looked up one after the other
   * like every other child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubRoot;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPkCondition;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * findChildViewById returns whatever view has this id, and assigning it to a RenraLixFrameLayout
   * variable inserts a cast, so a view of another class under this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final RenraLixFrameLayout zzflBack;

  @NonNull
  public final RenraLixTextView zztvBattle;

  @NonNull
  public final RenraLixTextView zztvChange;

  @NonNull
  public final RenraLixTextView zztvClose;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all fifteen
   * lookups return non-null.
   */
  private DialogBlinkGuideMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivFunnyPic, @NonNull ImageView ivGameIcon, @NonNull ImageView ivIsPositive,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSubRoot,
      @NonNull TextView tvGameName, @NonNull TextView tvLocation, @NonNull TextView tvPkCondition,
      @NonNull TextView tvUserName, @NonNull TextView tvVipLevel,
      @NonNull RenraLixFrameLayout zzflBack, @NonNull RenraLixTextView zztvBattle,
      @NonNull RenraLixTextView zztvChange, @NonNull RenraLixTextView zztvClose) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivFunnyPic = ivFunnyPic;
    this.ivGameIcon = ivGameIcon;
    this.ivIsPositive = ivIsPositive;
    this.rlRoot = rlRoot;
    this.rlSubRoot = rlSubRoot;
    this.tvGameName = tvGameName;
    this.tvLocation = tvLocation;
    this.tvPkCondition = tvPkCondition;
    this.tvUserName = tvUserName;
    this.tvVipLevel = tvVipLevel;
    this.zzflBack = zzflBack;
    this.zztvBattle = zztvBattle;
    this.zztvChange = zztvChange;
    this.zztvClose = zztvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlinkGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlinkGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false for attaching, so it returns the layout's own root
    // rather than the parent; the parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_blink_guide_message, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlinkGuideMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it still names the view that
      // failed.
      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivFunnyPic;
      ImageView ivFunnyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFunnyPic == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivIsPositive;
      ImageView ivIsPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPositive == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlSubRoot;
      RelativeLayout rlSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSubRoot == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPkCondition;
      TextView tvPkCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCondition == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.zzflBack;
      RenraLixFrameLayout zzflBack = ViewBindings.findChildViewById(rootView, id);
      if (zzflBack == null) {
        break missingId;
      }

      id = R.id.zztvBattle;
      RenraLixTextView zztvBattle = ViewBindings.findChildViewById(rootView, id);
      if (zztvBattle == null) {
        break missingId;
      }

      id = R.id.zztvChange;
      RenraLixTextView zztvChange = ViewBindings.findChildViewById(rootView, id);
      if (zztvChange == null) {
        break missingId;
      }

      id = R.id.zztvClose;
      RenraLixTextView zztvClose = ViewBindings.findChildViewById(rootView, id);
      if (zztvClose == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the views are passed in the same
      // order as the constructor's parameters.
      return new DialogBlinkGuideMessageBinding((FrameLayout) rootView, ivAvator, ivFunnyPic,
          ivGameIcon, ivIsPositive, rlRoot, rlSubRoot, tvGameName, tvLocation, tvPkCondition,
          tvUserName, tvVipLevel, zzflBack, zztvBattle, zztvChange, zztvClose);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.renralix.advertisie:id/zztvClose, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than return null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
