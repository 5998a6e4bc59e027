/*
 * Wraps the holder_feed_follow_end layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root. The inflate overloads build the tree, and bind just checks the root for
 * null and casts it, with no ID lookups.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;

public final class HolderFeedFollowEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HolderFeedFollowEndBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedFollowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedFollowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_feed_follow_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedFollowEndBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here. A root that is
    // not a RelativeLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderFeedFollowEndBinding((RelativeLayout) rootView);
  }
}
