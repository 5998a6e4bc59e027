/*
 * Turns a bottom-bar view tree into one object holding typed references to its views, where the
 * tree is either inflated from R.layout.include_main_bottom or supplied by the caller. Both
 * inflate overloads end in bind. bind looks up eight ImageViews, five RelativeLayouts and four
 * TextViews by id in a fixed order, then either builds the binding or throws for the first id it
 * cannot find. Every view field is final and set once from bind's results, and getRoot returns the
 * layout root so the caller can place it in a window or parent.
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
import com.renralix.advertisie.view.common.RenraLixLinearLayout;

/**
 * 首页底部栏的View绑定类
 */
public final class IncludeMainBottomBinding implements ViewBinding {
  /**
   * The same RenraLixLinearLayout fills both rootView and zzllBottomBar, because bind casts the
   * layout root for each.
   */
  @NonNull
  private final RenraLixLinearLayout rootView;

  /**
   * Each public view field below holds the child found under the root by the id of the same name.
   * None is null once the constructor returns, because bind throws instead of passing on a missing
   * view.
   */
  @NonNull
  public final ImageView ivBlinkRed;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivCommunityRed;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMineRed;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RelativeLayout rlCommunity;

  @NonNull
  public final RelativeLayout rlFlash;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final RenraLixLinearLayout zzllBottomBar;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee of
   * the fields.
   */
  private IncludeMainBottomBinding(@NonNull RenraLixLinearLayout rootView,
      @NonNull ImageView ivBlinkRed, @NonNull ImageView ivCommunity,
      @NonNull ImageView ivCommunityRed, @NonNull ImageView ivFlash, @NonNull ImageView ivMain,
      @NonNull ImageView ivMine, @NonNull ImageView ivMineRed, @NonNull ImageView ivRank,
      @NonNull RelativeLayout rlCommunity, @NonNull RelativeLayout rlFlash,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMine,
      @NonNull RelativeLayout rlRank, @NonNull TextView tvCommunity, @NonNull TextView tvMain,
      @NonNull TextView tvMine, @NonNull TextView tvRank,
      @NonNull RenraLixLinearLayout zzllBottomBar) {
    this.rootView = rootView;
    this.ivBlinkRed = ivBlinkRed;
    this.ivCommunity = ivCommunity;
    this.ivCommunityRed = ivCommunityRed;
    this.ivFlash = ivFlash;
    this.ivMain = ivMain;
    this.ivMine = ivMine;
    this.ivMineRed = ivMineRed;
    this.ivRank = ivRank;
    this.rlCommunity = rlCommunity;
    this.rlFlash = rlFlash;
    this.rlMain = rlMain;
    this.rlMine = rlMine;
    this.rlRank = rlRank;
    this.tvCommunity = tvCommunity;
    this.tvMain = tvMain;
    this.tvMine = tvMine;
    this.tvRank = tvRank;
    this.zzllBottomBar = zzllBottomBar;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so sizing is left to whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds layout parameters for that parent's
    // type. Attaching happens separately below, so the returned root is the inflated view and
    // never the parent.
    View root = inflater.inflate(R.layout.include_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainBottomBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw; the
    // method returns from inside the block only when every lookup succeeds. Lookups run in field
    // order, so if ivCommunity and tvRank are both absent, the error names ivCommunity.
    missingId: {
      id = R.id.ivBlinkRed;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // the id or rootView is not a ViewGroup. The result is cast to the variable's type, so a
      // view of another class under this id throws ClassCastException here.
      ImageView ivBlinkRed = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinkRed == null) {
        break missingId;
      }

      id = R.id.ivCommunity;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.ivCommunityRed;
      ImageView ivCommunityRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityRed == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivMineRed;
      ImageView ivMineRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRed == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rlCommunity;
      RelativeLayout rlCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunity == null) {
        break missingId;
      }

      id = R.id.rlFlash;
      RelativeLayout rlFlash = ViewBindings.findChildViewById(rootView, id);
      if (rlFlash == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlMine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rlRank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The bottom bar is the layout root itself, not a child. A root that is not a
      // RenraLixLinearLayout throws ClassCastException here, but only after all sixteen child lookups
      // succeeded.
      RenraLixLinearLayout zzllBottomBar = (RenraLixLinearLayout) rootView;

      return new IncludeMainBottomBinding((RenraLixLinearLayout) rootView, ivBlinkRed, ivCommunity,
          ivCommunityRed, ivFlash, ivMain, ivMine, ivMineRed, ivRank, rlCommunity, rlFlash, rlMain,
          rlMine, rlRank, tvCommunity, tvMain, tvMine, tvRank, zzllBottomBar);
    }
    // A missing view becomes a NullPointerException carrying the full resource name, e.g. "Missing
    // required view with ID: com.renralix.advertisie:id/ivRank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
