/*
 * Wraps the feed message layout, a LinearLayout root with a container FrameLayout and the title
 * include, in typed fields. inflate creates the tree and delegates to bind. bind finds both
 * children or throws a NullPointerException naming the first missing ID. Instances come only from
 * bind, so both fields are always non-null.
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

public final class ActivityFeedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  private ActivityFeedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and attachToParent true relies on parent being
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_feed_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // flContainer is checked before includeTitle. If both are missing, only flContainer's ID is
    // reported.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include's root view is wrapped by IncludeTitleBinding.bind so its children are
      // reachable through includeTitle.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ActivityFeedMessageBinding((LinearLayout) rootView, flContainer,
          binding_includeTitle);
    }
    // getResourceName gives the readable name of the missing ID for the message. It throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
