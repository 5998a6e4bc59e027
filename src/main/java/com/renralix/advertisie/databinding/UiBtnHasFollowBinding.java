/*
 * Binds the ui_btn_has_follow layout, which exposes only its RenraLixLinearLayout root. Each
 * inflate overload inflates the view and then calls bind, and bind does no more than a null check
 * and a cast of the root.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;

public final class UiBtnHasFollowBinding implements ViewBinding {
  @NonNull
  private final RenraLixLinearLayout rootView;

  /**
   * Same reference as rootView, made public so callers can reach the root as a field.
   */
  @NonNull
  public final RenraLixLinearLayout root;

  private UiBtnHasFollowBinding(@NonNull RenraLixLinearLayout rootView,
      @NonNull RenraLixLinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBtnHasFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBtnHasFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root for bind. Attachment happens
    // afterwards through addView, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_btn_has_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBtnHasFollowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView are the same object. A root that is not a RenraLixLinearLayout throws
    // ClassCastException here.
    RenraLixLinearLayout root = (RenraLixLinearLayout) rootView;

    return new UiBtnHasFollowBinding((RenraLixLinearLayout) rootView, root);
  }
}
