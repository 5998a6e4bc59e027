/*
 * Binds the fragment_community_sub_list layout, whose root is a LinearLayout. inflate creates the
 * tree and calls bind. bind requires the flContainer frame and the llTitle row, stores both with
 * the root in a new binding, and otherwise throws a NullPointerException naming whichever of the
 * two was missing first.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class FragmentCommunitySubListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llTitle;

  private FragmentCommunitySubListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView when requested. A null parent combined
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_community_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySubListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so if flContainer is missing, llTitle is never looked up
    // and the error names flContainer.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to LinearLayout. A different root type
      // throws a ClassCastException.
      return new FragmentCommunitySubListBinding((LinearLayout) rootView, flContainer, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
