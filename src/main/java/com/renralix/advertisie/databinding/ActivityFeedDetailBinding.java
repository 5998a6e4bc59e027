/*
 * Wraps the feed detail layout, a FrameLayout root, in typed fields for a container FrameLayout,
 * the root itself as flRoot, the title include, three ImageViews and a LinearLayout. inflate
 * creates the tree and passes it to bind. bind finds each child by ID, throwing at the first one
 * missing, and builds the binding from them. The root is exposed twice, through getRoot and
 * through flRoot, and both hold the same object.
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

public final class ActivityFeedDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as rootView. It is filled by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ll404Page;

  /**
   * Only bind calls this, passing the root cast to FrameLayout both as rootView and as flRoot.
   */
  private ActivityFeedDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flRoot,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivComment,
      @NonNull ImageView ivGood, @NonNull ImageView ivShare, @NonNull LinearLayout ll404Page) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flRoot = flRoot;
    this.includeTitle = includeTitle;
    this.ivComment = ivComment;
    this.ivGood = ivGood;
    this.ivShare = ivShare;
    this.ll404Page = ll404Page;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only afterwards, through addView, and only if attachToParent is
    // true. In that case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root's own view is taken by casting instead. No ID check happens here, and a
      // non-FrameLayout root throws ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll404Page;
      LinearLayout ll404Page = ViewBindings.findChildViewById(rootView, id);
      if (ll404Page == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. flRoot and the cast rootView are the same
      // reference.
      return new ActivityFeedDetailBinding((FrameLayout) rootView, flContainer, flRoot,
          binding_includeTitle, ivComment, ivGood, ivShare, ll404Page);
    }
    // The reported ID is the first missing one in order: flContainer, includeTitle, ivComment,
    // ivGood, ivShare, ll404Page.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
