/*
 * Binds the dialog_app_update layout, exposing a progress bar, a title and content TextView pair,
 * two RenraLixTextView buttons and a nested RelativeLayout. inflate builds the view tree and hands
 * it to bind, which fetches the six children in a fixed order and records each id before its
 * lookup, so the id left in place when a lookup fails is the one reported. Any instance returned
 * therefore has all six fields non-null.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * Binding for dialog_app_update. rlParent is a nested RelativeLayout child and is separate from
 * the RenraLixFrameLayout root returned by getRoot.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final ProgressBar pbPercent;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RenraLixTextView zztvLeft;

  @NonNull
  public final RenraLixTextView zztvRight;

  /**
   * Reachable only through bind; it stores the views as given and performs no checks of its own.
   */
  private DialogAppUpdateBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull ProgressBar pbPercent, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull RenraLixTextView zztvLeft,
      @NonNull RenraLixTextView zztvRight) {
    this.rootView = rootView;
    this.pbPercent = pbPercent;
    this.rlParent = rlParent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.zztvLeft = zztvLeft;
    this.zztvRight = zztvRight;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if pbPercent and rlParent are found but tvContent is not, id still equals
    // R.id.tvContent when the break runs, and tvTitle and the two buttons are never searched.
    missingId: {
      id = R.id.pbPercent;
      ProgressBar pbPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbPercent == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // This cast throws ClassCastException if the layout's root is not a RenraLixFrameLayout.
      return new DialogAppUpdateBinding((RenraLixFrameLayout) rootView, pbPercent, rlParent, tvContent,
          tvTitle, zztvLeft, zztvRight);
    }
    // Reached only through a break; a successful pass returns inside the block, so this line never
    // runs for a complete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
