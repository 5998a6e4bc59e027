/*
 * Binds the dialog_blink_battle_succ layout, whose RelativeLayout root contains framing
 * containers, two ImageViews, two RenraLixTextView buttons and an included share bar. bind
 * resolves each child in order and wraps the included share bar's view in its own
 * IncludeShareBarBinding, so that region is reached through includeShareBar's fields rather than
 * as a plain view. Either every field is filled or an exception leaves the method.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class DialogBlinkBattleSuccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSubRoot;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * R.id.includeShareBar.
   */
  @NonNull
  public final IncludeShareBarBinding includeShareBar;

  @NonNull
  public final ImageView ivAppPic;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RenraLixLinearLayout zzflDialogRoot;

  @NonNull
  public final RenraLixFrameLayout zzflShowShare;

  @NonNull
  public final RenraLixTextView zztvLeft;

  @NonNull
  public final RenraLixTextView zztvRight;

  private DialogBlinkBattleSuccBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSubRoot, @NonNull IncludeShareBarBinding includeShareBar,
      @NonNull ImageView ivAppPic, @NonNull ImageView ivTitle,
      @NonNull RenraLixLinearLayout zzflDialogRoot, @NonNull RenraLixFrameLayout zzflShowShare,
      @NonNull RenraLixTextView zztvLeft, @NonNull RenraLixTextView zztvRight) {
    this.rootView = rootView;
    this.flSubRoot = flSubRoot;
    this.includeShareBar = includeShareBar;
    this.ivAppPic = ivAppPic;
    this.ivTitle = ivTitle;
    this.zzflDialogRoot = zzflDialogRoot;
    this.zzflShowShare = zzflShowShare;
    this.zztvLeft = zztvLeft;
    this.zztvRight = zztvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlinkBattleSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlinkBattleSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blink_battle_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlinkBattleSuccBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.flSubRoot;
      FrameLayout flSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (flSubRoot == null) {
        break missingId;
      }

      id = R.id.includeShareBar;
      // Fetched as a plain View because only the nested binding needs its concrete type; its
      // presence is checked here with the same break as the other children.
      View includeShareBar = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBar == null) {
        break missingId;
      }
      // The nested bind runs before ivAppPic and the later children are looked up, and it sits
      // outside the missing-id handling, so whatever it throws leaves this method directly instead
      // of reaching the error built below.
      IncludeShareBarBinding binding_includeShareBar = IncludeShareBarBinding.bind(includeShareBar);

      id = R.id.ivAppPic;
      ImageView ivAppPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAppPic == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.zzflDialogRoot;
      RenraLixLinearLayout zzflDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (zzflDialogRoot == null) {
        break missingId;
      }

      id = R.id.zzflShowShare;
      RenraLixFrameLayout zzflShowShare = ViewBindings.findChildViewById(rootView, id);
      if (zzflShowShare == null) {
        break missingId;
      }

      id = R.id.zztvLeft;
      RenraLixTextView zztvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zztvLeft == null) {
        break missingId;
      }

      id = R.id.zztvRight;
      RenraLixTextView zztvRight = ViewBindings.findChildViewById(rootView, id);
      if (zztvRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout, even
      // when every child was found.
      return new DialogBlinkBattleSuccBinding((RelativeLayout) rootView, flSubRoot,
          binding_includeShareBar, ivAppPic, ivTitle, zzflDialogRoot, zzflShowShare, zztvLeft,
          zztvRight);
    }
    // Example: with flSubRoot present and the include missing, id still holds
    // R.id.includeShareBar, so the message names that entry and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
