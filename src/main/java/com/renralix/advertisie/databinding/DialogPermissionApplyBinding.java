/*
 * Inflates the dialog_permission_apply layout and wraps its root; there are no child views to
 * find, so bind only checks for null and casts.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

/**
 * Binding for dialog_permission_apply, which exposes only its RenraLixFrameLayout root.
 */
public final class DialogPermissionApplyBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  private DialogPermissionApplyBinding(@NonNull RenraLixFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the layout root comes back instead of the parent, and that root is what bind
    // casts; attaching is done by addView.
    View root = inflater.inflate(R.layout.dialog_permission_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionApplyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPermissionApplyBinding((RenraLixFrameLayout) rootView);
  }
}
