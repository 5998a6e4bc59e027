/*
 * Binds R.layout.include_title, whose LinearLayout root contains three ImageViews, two TextViews
 * and the RelativeLayout llTitleRoot, all found by id. Both inflate overloads end in bind, which
 * also exposes the root itself as llTopTitle and throws on the first missing id. Fields are final
 * and set once by the private constructor.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

/**
 * 模板-标题View绑定类
 */
public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusbar;

  /**
   * bind assigns this lookup to a RelativeLayout variable, so the view under R.id.llTitleRoot must
   * be one or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitleRoot;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final TextView tvRightText;

  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatusbar,
      @NonNull RelativeLayout llTitleRoot, @NonNull LinearLayout llTopTitle,
      @NonNull ImageView titleBack, @NonNull TextView titleName, @NonNull ImageView titleRightIcon,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block names the view that
    // was absent.
    int id;
    missingId: {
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

      // This root cast sits between lookups. If ivStatusbar and llTitleRoot are found but the root
      // is not a LinearLayout, it throws ClassCastException here, before titleBack, titleName,
      // titleRightIcon and tvRightText are checked.
      LinearLayout llTopTitle = (LinearLayout) rootView;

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

      // The root is cast again here for rootView; it is the same object already stored in
      // llTopTitle.
      return new IncludeTitleBinding((LinearLayout) rootView, ivStatusbar, llTitleRoot, llTopTitle,
          titleBack, titleName, titleRightIcon, tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
