/*
 * Binds the ui_btn_vip layout, whose root is itself the TextView exposed as tvVip. Inflation leads
 * to bind, which null-checks the root and casts it; no child lookup takes place.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;

public final class UiBtnVipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVip;

  private UiBtnVipBinding(@NonNull TextView rootView, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiBtnVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiBtnVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated TextView; with attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.ui_btn_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiBtnVipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvVip and rootView are one object; a root that is not a TextView throws ClassCastException
    // here.
    TextView tvVip = (TextView) rootView;

    return new UiBtnVipBinding((TextView) rootView, tvVip);
  }
}
