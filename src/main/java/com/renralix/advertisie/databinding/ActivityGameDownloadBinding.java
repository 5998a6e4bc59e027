/*
 * Binds the activity_game_download layout, a LinearLayout root, to a FrameLayout container and an
 * ImageView, so callers use typed fields instead of findViewById. Inflation funnels into bind,
 * which checks both children in order and throws if either is absent.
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

public final class ActivityGameDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatusbar;

  /**
   * The constructor is private, so only bind creates instances, after both children have been
   * found.
   */
  private ActivityGameDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivStatusbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivStatusbar = ivStatusbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_download, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      // This is checked after flContainer, so if both views are missing the message names
      // flContainer.
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityGameDownloadBinding((LinearLayout) rootView, flContainer, ivStatusbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
