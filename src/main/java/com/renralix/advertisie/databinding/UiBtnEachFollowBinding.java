/*
 * Binds the ui_btn_each_follow layout, whose only bound view is its RenraLixLinearLayout root. The
 * inflate overloads create the view and hand it to bind, which rejects null and casts the root; no
 * child is searched for.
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

public final class UiBtnEachFollowBinding implements ViewBinding {
  @NonNull
  private final RenraLixLinearLayout rootView;

  /**
   * Public alias of the root; it refers to the same object that getRoot returns.
   */
  @NonNull
  public final RenraLixLinearLayout root;

  private UiBtnEachFollowBinding(@NonNull RenraLixLinearLayout rootView,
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
  public static UiBtnEachFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBtnEachFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root and not the parent, and the parent only provides
    // layout params. An attachToParent of true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_btn_each_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBtnEachFollowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView end up as the same object. A non-RenraLixLinearLayout root fails this cast.
    RenraLixLinearLayout root = (RenraLixLinearLayout) rootView;

    return new UiBtnEachFollowBinding((RenraLixLinearLayout) rootView, root);
  }
}
