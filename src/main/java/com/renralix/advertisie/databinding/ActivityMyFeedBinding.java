/*
 * Binds the activity_my_feed layout, a LinearLayout root, to a FrameLayout container and an
 * included title bar wrapped in IncludeTitleBinding. inflate creates the tree and passes the root
 * to bind, which resolves both children by id and throws on the first missing one.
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

public final class ActivityMyFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * The constructor is private, so every instance comes from bind with both children present.
   */
  private ActivityMyFeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull IncludeTitleBinding includeTitle) {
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
  public static ActivityMyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_feed, parent, false);
    // The view is added to parent only here; the inflater call above never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // The included root is wrapped in its own binding so its children are reached through
      // includeTitle.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityMyFeedBinding((LinearLayout) rootView, flContainer, binding_includeTitle);
    }
    // id names the first view that was not found; getResourceName turns it into package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
