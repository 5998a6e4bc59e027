/*
 * Binds the activity_feed_sub_comment layout, whose root is a FrameLayout, to a container frame,
 * to the root itself as flRoot, and to an included keyboard layout wrapped in
 * IncludeFeedKeyboardBinding. inflate builds the tree and may add it to a parent, then hands the
 * root to bind. bind resolves the two looked-up children and throws, naming the first one that is
 * missing.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityFeedSubCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final IncludeFeedKeyboardBinding includeKeyboard;

  private ActivityFeedSubCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flRoot,
      @NonNull IncludeFeedKeyboardBinding includeKeyboard) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flRoot = flRoot;
    this.includeKeyboard = includeKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; if asked, it is attached below with addView, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_feed_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedSubCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // flRoot is the root view cast to FrameLayout, so it needs no lookup and cannot cause the
      // exception. flRoot and getRoot() return the same object.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.includeKeyboard;
      View includeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (includeKeyboard == null) {
        break missingId;
      }
      // The keyboard include is bound through its own binding class, so callers reach its views
      // through includeKeyboard.
      IncludeFeedKeyboardBinding binding_includeKeyboard = IncludeFeedKeyboardBinding.bind(includeKeyboard);

      return new ActivityFeedSubCommentBinding((FrameLayout) rootView, flContainer, flRoot,
          binding_includeKeyboard);
    }
    // This is reached only by a break, so id is the first of flContainer and includeKeyboard that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
