/*
 * Wraps the holder_end layout, which has no child views bound by id, so the binding holds only its
 * LinearLayout root. inflate delegates to bind, which checks for null and casts.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;

public final class HolderEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HolderEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEndBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is the only case
    // reported by name. A root that is not a LinearLayout throws ClassCastException on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderEndBinding((LinearLayout) rootView);
  }
}
