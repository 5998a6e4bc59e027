/*
 * Wraps the dialog_loading layout, which exposes no child views, so binding needs only the root:
 * inflate builds it and bind casts it to RenraLixFrameLayout.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  private DialogLoadingBinding(@NonNull RenraLixFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself, which is what bind expects;
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // There is no id lookup to catch a null root, and without this check the cast below would
    // accept null and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new DialogLoadingBinding((RenraLixFrameLayout) rootView);
  }
}
