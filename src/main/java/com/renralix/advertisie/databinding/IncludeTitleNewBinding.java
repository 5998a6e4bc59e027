/*
 * Wraps the views of layout include_title_new, whose root must be a FrameLayout, in one object
 * with a public final field per view. inflate builds the view tree and hands its root to bind;
 * bind can also be called directly on a root that is already inflated. bind looks up the child ids
 * in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first id that was not found.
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

public final class IncludeTitleNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llTopTitle.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackGroundColor;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final RelativeLayout llTitleRoot;

  @NonNull
  public final FrameLayout llTopTitle;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final TextView tvRightText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private IncludeTitleNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackGroundColor, @NonNull ImageView ivStatusbar,
      @NonNull RelativeLayout llTitleRoot, @NonNull FrameLayout llTopTitle,
      @NonNull ImageView titleBack, @NonNull TextView titleName, @NonNull ImageView titleRightIcon,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivBackGroundColor = ivBackGroundColor;
    this.ivStatusbar = ivStatusbar;
    this.llTitleRoot = llTitleRoot;
    this.llTopTitle = llTopTitle;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.titleRightIcon = titleRightIcon;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, so bind always receives the layout
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the lookup that failed. For example,
    // if titleName is absent, the message names R.id.titleName.
    missingId: {
      id = R.id.ivBackGroundColor;
      ImageView ivBackGroundColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGroundColor == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.llTitleRoot;
      RelativeLayout llTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRoot == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast to FrameLayout, so llTopTitle and getRoot() return
      // the same view. A root of any other type throws ClassCastException here.
      FrameLayout llTopTitle = (FrameLayout) rootView;

      id = R.id.titleBack;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleRightIcon;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      return new IncludeTitleNewBinding((FrameLayout) rootView, ivBackGroundColor, ivStatusbar,
          llTitleRoot, llTopTitle, titleBack, titleName, titleRightIcon, tvRightText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
