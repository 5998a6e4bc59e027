/*
 * Wraps a view tree inflated from R.layout.include_mine_config whose root is itself the only bound
 * view, so rootView and zzllConfig hold the same RenraLixLinearLayout. The inflate overloads lead
 * to bind, which checks for null and then casts without searching for any child.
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

/**
 * 我的页面的VIEW绑定类
 */
public final class IncludeMineConfigBinding implements ViewBinding {
  @NonNull
  private final RenraLixLinearLayout rootView;

  @NonNull
  public final RenraLixLinearLayout zzllConfig;

  private IncludeMineConfigBinding(@NonNull RenraLixLinearLayout rootView,
      @NonNull RenraLixLinearLayout zzllConfig) {
    this.rootView = rootView;
    this.zzllConfig = zzllConfig;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mine_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineConfigBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // non-null fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RenraLixLinearLayout throws ClassCastException; no child lookup happens
    // first.
    RenraLixLinearLayout zzllConfig = (RenraLixLinearLayout) rootView;

    return new IncludeMineConfigBinding((RenraLixLinearLayout) rootView, zzllConfig);
  }
}
