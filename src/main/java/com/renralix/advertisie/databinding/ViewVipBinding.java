/*
 * Binds the view_vip layout, a RelativeLayout root holding one ImageView and six TextViews, four
 * of them numbered tvVipText1 to tvVipText4. Inflation hands the new root to bind, which resolves
 * the seven ids one at a time and builds the binding only when every view is found. The first
 * absent id halts the search and is reported by name in a NullPointerException, so callers get
 * either a fully populated binding or an exception.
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

public final class ViewVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipFrame;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvVipNum;

  @NonNull
  public final TextView tvVipText1;

  @NonNull
  public final TextView tvVipText2;

  @NonNull
  public final TextView tvVipText3;

  @NonNull
  public final TextView tvVipText4;

  private ViewVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVipFrame,
      @NonNull TextView tvNextLevel, @NonNull TextView tvVipNum, @NonNull TextView tvVipText1,
      @NonNull TextView tvVipText2, @NonNull TextView tvVipText3, @NonNull TextView tvVipText4) {
    this.rootView = rootView;
    this.ivVipFrame = ivVipFrame;
    this.tvNextLevel = tvNextLevel;
    this.tvVipNum = tvVipNum;
    this.tvVipText1 = tvVipText1;
    this.tvVipText2 = tvVipText2;
    this.tvVipText3 = tvVipText3;
    this.tvVipText4 = tvVipText4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the inflated root the return value and not the parent; if
    // attachToParent is true, parent has to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The seven lookups run in this order. If, for example, tvVipNum and tvVipText3 are both
      // missing, the break happens at tvVipNum, and only that id is named in the message.
      id = R.id.ivVipFrame;
      ImageView ivVipFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFrame == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvVipNum;
      TextView tvVipNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNum == null) {
        break missingId;
      }

      id = R.id.tvVipText1;
      TextView tvVipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText1 == null) {
        break missingId;
      }

      id = R.id.tvVipText2;
      TextView tvVipText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText2 == null) {
        break missingId;
      }

      id = R.id.tvVipText3;
      TextView tvVipText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText3 == null) {
        break missingId;
      }

      id = R.id.tvVipText4;
      TextView tvVipText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText4 == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all seven views are found; a root of a
      // different type throws ClassCastException here.
      return new ViewVipBinding((RelativeLayout) rootView, ivVipFrame, tvNextLevel, tvVipNum,
          tvVipText1, tvVipText2, tvVipText3, tvVipText4);
    }
    // The id still holds the value assigned just before the failed lookup, so the resource name
    // identifies exactly which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
