/*
 * Binds the fragment_game layout, whose root is a LinearLayout. inflate builds the tree and passes
 * its root to bind. bind requires the flContainer frame and the rlTitleView RelativeLayout, in
 * that order. A missing one stops binding with a NullPointerException naming its id; otherwise
 * both are stored with the root in a new binding.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlTitleView;

  private FragmentGameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout rlTitleView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlTitleView = rlTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view to parent only on request. With
    // attachToParent true and parent null, addView throws.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view not found. For example, an absent flContainer is
    // reported even if rlTitleView is also missing, because rlTitleView is never looked up.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rlTitleView;
      RelativeLayout rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws a ClassCastException if the layout's root is
      // of another type.
      return new FragmentGameBinding((LinearLayout) rootView, flContainer, rlTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
