/*
 * Holds a direct reference to each view of the dialog_blink_record_share layout, so callers can
 * reach the avatar, close and title images, the record and user texts, the share area and the
 * continue button without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.dialog_blink_record_share and hands its root to bind. bind finds each required child in
 * a fixed order and either builds the binding through the private constructor or throws. The
 * include area gets its own nested IncludeShareBarBinding, and every field is final, so a binding
 * keeps pointing at the views it found when it was built.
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
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Exposes fourteen public final view references plus the root, which getRoot returns as a
 * RelativeLayout.
 */
public final class DialogBlinkRecordShareBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view: bind wraps the include's root view with
   * IncludeShareBarBinding.bind before storing it.
   */
  @NonNull
  public final IncludeShareBarBinding includeShareBar;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecordData;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Looked up as a child of rootView, so it is a different view from the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RenraLixLinearLayout zzflDialogRoot;

  @NonNull
  public final RenraLixFrameLayout zzflShowShare;

  @NonNull
  public final RenraLixTextView zztvContinue;

  @NonNull
  public final RenraLixTextView zztvShowShare;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check.
   */
  private DialogBlinkRecordShareBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeShareBarBinding includeShareBar, @NonNull ImageView ivAvator,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvRank, @NonNull TextView tvRecordData, @NonNull TextView tvRecordDesc,
      @NonNull TextView tvUserName, @NonNull TextView tvVipLevel,
      @NonNull RenraLixLinearLayout zzflDialogRoot, @NonNull RenraLixFrameLayout zzflShowShare,
      @NonNull RenraLixTextView zztvContinue, @NonNull RenraLixTextView zztvShowShare) {
    this.rootView = rootView;
    this.includeShareBar = includeShareBar;
    this.ivAvator = ivAvator;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvLocation = tvLocation;
    this.tvRank = tvRank;
    this.tvRecordData = tvRecordData;
    this.tvRecordDesc = tvRecordDesc;
    this.tvUserName = tvUserName;
    this.tvVipLevel = tvVipLevel;
    this.zzflDialogRoot = zzflDialogRoot;
    this.zzflShowShare = zzflShowShare;
    this.zztvContinue = zztvContinue;
    this.zztvShowShare = zztvShowShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlinkRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout's root is inflated without a container to resolve
    // its XML layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlinkRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; when a parent is given it only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_blink_record_share, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlinkRecordShareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id still holds the ID
    // being looked up. For example, if tvRank is absent, the first five lookups succeed, id equals
    // R.id.tvRank at the break, and the exception names that ID.
    missingId: {
      id = R.id.includeShareBar;
      View includeShareBar = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before any later lookup runs;
      // if a later view is missing, it is discarded along with the partial results.
      IncludeShareBarBinding binding_includeShareBar = IncludeShareBarBinding.bind(includeShareBar);

      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRecordData;
      TextView tvRecordData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordData == null) {
        break missingId;
      }

      id = R.id.tvRecordDesc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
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

      id = R.id.zztvContinue;
      RenraLixTextView zztvContinue = ViewBindings.findChildViewById(rootView, id);
      if (zztvContinue == null) {
        break missingId;
      }

      id = R.id.zztvShowShare;
      RenraLixTextView zztvShowShare = ViewBindings.findChildViewById(rootView, id);
      if (zztvShowShare == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException unless rootView is a RelativeLayout, as this layout's root is.
      return new DialogBlinkRecordShareBinding((RelativeLayout) rootView, binding_includeShareBar,
          ivAvator, ivClose, ivTitle, tvLocation, tvRank, tvRecordData, tvRecordDesc, tvUserName,
          tvVipLevel, zzflDialogRoot, zzflShowShare, zztvContinue, zztvShowShare);
    }
    // getResourceName turns the saved ID into its full package:type/entry name for the message; an
    // ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a binding with an
    // unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
