/*
 * Binds the dialog_jc_common layout, a RelativeLayout root holding one LinearLayout and five
 * TextViews, to typed fields. inflate builds the view tree and hands it to bind. bind looks up the
 * six children in field order, casts the root and builds the binding through the private
 * constructor. The first missing child stops the lookups and is named in a NullPointerException.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class DialogJcCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTwoBt;

  /**
   * Same object as the private root; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogJcCommonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTwoBt,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAlert, @NonNull TextView tvAll,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTwoBt = llTwoBt;
    this.rlRoot = rlRoot;
    this.tvAlert = tvAlert;
    this.tvAll = tvAll;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJcCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJcCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when a parent is given; attaching
    // then happens by addView.
    View root = inflater.inflate(R.layout.dialog_jc_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJcCommonBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // The layout ids are snake_case, so a failure reports a name such as tv_alert even though the
    // field is tvAlert. Each break skips the return and lands on the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.ll_two_bt;
      LinearLayout llTwoBt = ViewBindings.findChildViewById(rootView, id);
      if (llTwoBt == null) {
        break missingId;
      }

      // Cast instead of lookup because findChildViewById never tests the root itself; a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogJcCommonBinding((RelativeLayout) rootView, llTwoBt, rlRoot, tvAlert, tvAll,
          tvLeft, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
