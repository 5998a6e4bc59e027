/*
 * Binds the holder_mine_play layout: a FrameLayout root, also exposed as llRoot, plus five
 * looked-up children, one of them a RenraLixTextView. Both inflate overloads feed bind. bind
 * checks the children in a fixed order and stops at the first that is absent. It builds the
 * binding only when all are present, so every public field is non-null afterward.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderMinePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvInstr;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RenraLixTextView zztvToWebApp;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private HolderMinePlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull FrameLayout llRoot, @NonNull TextView tvGameName, @NonNull TextView tvInstr,
      @NonNull View viewDivider, @NonNull RenraLixTextView zztvToWebApp) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.llRoot = llRoot;
    this.tvGameName = tvGameName;
    this.tvInstr = tvInstr;
    this.viewDivider = viewDivider;
    this.zztvToWebApp = zztvToWebApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMinePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its layout_* attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.holder_mine_play, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMinePlayBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // No lookup here: llRoot is the root itself. Its cast runs before the remaining four
      // lookups, so a root that is not a FrameLayout throws ClassCastException first.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvInstr;
      TextView tvInstr = ViewBindings.findChildViewById(rootView, id);
      if (tvInstr == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zztvToWebApp;
      // The lookup result is cast to RenraLixTextView when assigned. A view with this id of another
      // type throws ClassCastException instead of reporting a missing id.
      RenraLixTextView zztvToWebApp = ViewBindings.findChildViewById(rootView, id);
      if (zztvToWebApp == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same view as llRoot.
      return new HolderMinePlayBinding((FrameLayout) rootView, ivPlayIcon, llRoot, tvGameName,
          tvInstr, viewDivider, zztvToWebApp);
    }
    // For example, if tvInstr and viewDivider are both absent, the break happens at tvInstr, so
    // only that id is reported, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
