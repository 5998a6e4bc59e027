/*
 * Binds the fragment_feed_video layout, whose root is a LinearLayout with one required child,
 * flContainer. inflate builds the tree and passes it to bind. bind returns a binding holding both
 * views, or throws a NullPointerException naming flContainer when it is absent.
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

public final class FragmentFeedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentFeedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called only when attachToParent is true.
    // That call throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedVideoBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup is checked directly, without the labeled block used
    // for several ids.
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, so a layout with another root type fails here with a
    // ClassCastException.
    return new FragmentFeedVideoBinding((LinearLayout) rootView, flContainer);
  }
}
