/*
 * Wraps the fragment_main layout in an object holding one final reference per required child view.
 * Either inflate method inflates the layout and passes its root to bind, and bind can also be
 * called directly on an inflated root. bind checks the children in a fixed order, returns the
 * binding when all are present, and otherwise throws a NullPointerException that names the first
 * missing ID.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final RenraLixLinearLayout zzllSearch;

  @NonNull
  public final RenraLixTextView zztvReport;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivStatusbar, @NonNull RenraLixLinearLayout zzllSearch,
      @NonNull RenraLixTextView zztvReport) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivStatusbar = ivStatusbar;
    this.zzllSearch = zzllSearch;
    this.zztvReport = zztvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects rather than the
    // parent; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block reports exactly the view
    // that failed; views found before it are discarded.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.zzllSearch;
      RenraLixLinearLayout zzllSearch = ViewBindings.findChildViewById(rootView, id);
      if (zzllSearch == null) {
        break missingId;
      }

      id = R.id.zztvReport;
      // The value is cast to RenraLixTextView on assignment, so a view of another class under this ID
      // throws ClassCastException.
      RenraLixTextView zztvReport = ViewBindings.findChildViewById(rootView, id);
      if (zztvReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class fails here even after
      // all lookups succeed.
      return new FragmentMainBinding((LinearLayout) rootView, flContainer, ivStatusbar, zzllSearch,
          zztvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
