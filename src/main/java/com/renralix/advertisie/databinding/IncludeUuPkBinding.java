/*
 * Wraps layout include_uu_pk, a LinearLayout root with one RecyclerView child, exposed as rvPk.
 * inflate creates the tree and calls bind, which requires that child and otherwise throws with its
 * resource name.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeUuPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPk;

  /**
   * Reached only from bind, after rvPk has been found.
   */
  private IncludeUuPkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPk) {
    this.rootView = rootView;
    this.rvPk = rvPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUuPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUuPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent is handled with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_uu_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUuPkBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure always names R.id.rvPk.
    missingId: {
      id = R.id.rvPk;
      RecyclerView rvPk = ViewBindings.findChildViewById(rootView, id);
      if (rvPk == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new IncludeUuPkBinding((LinearLayout) rootView, rvPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
