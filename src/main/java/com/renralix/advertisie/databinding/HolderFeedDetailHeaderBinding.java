/*
 * Inflates or wraps the holder_feed_detail_header layout and keeps a final, typed reference to its
 * LinearLayout root and to each of its seventeen required child views. Both inflate overloads end
 * in bind. bind looks the children up in a fixed order, turns three included sub-layouts into
 * their own follow-button bindings, and only then builds the instance. The object holds no other
 * state, so it returns the same views for as long as it lives. A layout that lacks any child fails
 * inside bind, not later when a field is used.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderFeedDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Nested binding built by UiBtnAddFollowBinding.bind from the view found under
   * R.id.includeAddFollow, so that sub-layout's own views are reached through this object.
   */
  @NonNull
  public final UiBtnAddFollowBinding includeAddFollow;

  @NonNull
  public final UiBtnEachFollowBinding includeEachFollow;

  @NonNull
  public final UiBtnHasFollowBinding includeHasFollow;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llOptRoot;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDateAndSite;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvWords;

  /**
   * Private, so the only way to get an instance is bind, which first checks that every argument is
   * non-null; the constructor just stores the references.
   */
  private HolderFeedDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull UiBtnAddFollowBinding includeAddFollow,
      @NonNull UiBtnEachFollowBinding includeEachFollow,
      @NonNull UiBtnHasFollowBinding includeHasFollow, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBad, @NonNull ImageView ivGood, @NonNull ImageView ivMark,
      @NonNull ImageView ivPic, @NonNull ImageView ivPlaceHolder, @NonNull ImageView ivShare,
      @NonNull LinearLayout llOptRoot, @NonNull RecyclerView rvPic,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDateAndSite,
      @NonNull TextView tvNickName, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.includeAddFollow = includeAddFollow;
    this.includeEachFollow = includeEachFollow;
    this.includeHasFollow = includeHasFollow;
    this.ivAvator = ivAvator;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.ivMark = ivMark;
    this.ivPic = ivPic;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivShare = ivShare;
    this.llOptRoot = llOptRoot;
    this.rvPic = rvPic;
    this.tvCommentCount = tvCommentCount;
    this.tvDateAndSite = tvDateAndSite;
    this.tvNickName = tvNickName;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater produces no parent-derived layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false, so the inflater returns the layout's own root rather than the parent, and bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.holder_feed_detail_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was
    // missing. The code after the block runs only through a break, because the block's last
    // statement returns.
    missingId: {
      id = R.id.flVideoContainer;
      // The generic result of findChildViewById is assigned to a FrameLayout, so a view under this
      // ID that has another type throws ClassCastException here instead of taking the null path.
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.includeAddFollow;
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // The include's root is checked for null first, so a missing include is reported like any
      // other missing view. Any exception from UiBtnAddFollowBinding.bind is outside that handling
      // and propagates unchanged.
      UiBtnAddFollowBinding binding_includeAddFollow = UiBtnAddFollowBinding.bind(includeAddFollow);

      id = R.id.includeEachFollow;
      View includeEachFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeEachFollow == null) {
        break missingId;
      }
      UiBtnEachFollowBinding binding_includeEachFollow = UiBtnEachFollowBinding.bind(includeEachFollow);

      id = R.id.includeHasFollow;
      View includeHasFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeHasFollow == null) {
        break missingId;
      }
      UiBtnHasFollowBinding binding_includeHasFollow = UiBtnHasFollowBinding.bind(includeHasFollow);

      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivBad;
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llOptRoot;
      LinearLayout llOptRoot = ViewBindings.findChildViewById(rootView, id);
      if (llOptRoot == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDateAndSite;
      TextView tvDateAndSite = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndSite == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all seventeen lookups have succeeded.
      return new HolderFeedDetailHeaderBinding((LinearLayout) rootView, flVideoContainer,
          binding_includeAddFollow, binding_includeEachFollow, binding_includeHasFollow, ivAvator,
          ivBad, ivGood, ivMark, ivPic, ivPlaceHolder, ivShare, llOptRoot, rvPic, tvCommentCount,
          tvDateAndSite, tvNickName, tvWords);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the view. An
    // ID that the resources do not know makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
