/*
 * Inflates or wraps the holder_feed_list layout and keeps final references to its children. These
 * are three included follow-button sub-layouts, each wrapped in its own binding, plus image, text
 * and RecyclerView children and an rlRoot field. bind makes eighteen ID lookups in a fixed order
 * and stops at the first missing view, reporting it by resource name, so a constructed binding
 * never has a null field. rlRoot is not looked up: it is the root view itself, so it and getRoot
 * return the same RelativeLayout.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderFeedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by UiBtnAddFollowBinding.bind from the view under R.id.includeAddFollow, so that
   * sub-layout's own views are reached through this nested binding.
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
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGoodAndBad;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so the only way to get an instance is bind, after every argument has been found
   * non-null.
   */
  private HolderFeedListBinding(@NonNull RelativeLayout rootView,
      @NonNull UiBtnAddFollowBinding includeAddFollow,
      @NonNull UiBtnEachFollowBinding includeEachFollow,
      @NonNull UiBtnHasFollowBinding includeHasFollow, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBad, @NonNull ImageView ivComment, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGood, @NonNull ImageView ivMark, @NonNull ImageView ivPic,
      @NonNull ImageView ivReport, @NonNull ImageView ivShare, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvPic, @NonNull TextView tvComment, @NonNull TextView tvCommentCount,
      @NonNull TextView tvGoodAndBad, @NonNull TextView tvNickName, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.includeAddFollow = includeAddFollow;
    this.includeEachFollow = includeEachFollow;
    this.includeHasFollow = includeHasFollow;
    this.ivAvator = ivAvator;
    this.ivBad = ivBad;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivGood = ivGood;
    this.ivMark = ivMark;
    this.ivPic = ivPic;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.rlRoot = rlRoot;
    this.rvPic = rvPic;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvGoodAndBad = tvGoodAndBad;
    this.tvNickName = tvNickName;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater generates no parent-derived
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. When
    // attachToParent is true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.holder_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // For example, if ivReport is missing, id was last set to R.id.ivReport, the break skips the
    // return, and the thrown message names that ID. Views after it in the order are never looked
    // up.
    missingId: {
      id = R.id.includeAddFollow;
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // The include's root is checked for null first, so a missing include takes the missing-ID
      // path. Anything UiBtnAddFollowBinding.bind throws for the sub-layout's own children
      // propagates directly.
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

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // rlRoot is the root itself, so no ID lookup is made. The cast happens here, in the middle
      // of the sequence, so a root that is not a RelativeLayout throws ClassCastException before
      // rvPic and the text views are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvPic;
      // The generic lookup result is assigned to a RecyclerView, so the view under R.id.rvPic must
      // be a RecyclerView or a subclass.
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvGoodAndBad;
      TextView tvGoodAndBad = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAndBad == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held in rlRoot, so the
      // constructor receives one view for both rootView and rlRoot.
      return new HolderFeedListBinding((RelativeLayout) rootView, binding_includeAddFollow,
          binding_includeEachFollow, binding_includeHasFollow, ivAvator, ivBad, ivComment, ivDelete,
          ivGood, ivMark, ivPic, ivReport, ivShare, rlRoot, rvPic, tvComment, tvCommentCount,
          tvGoodAndBad, tvNickName, tvWord);
    }
    // Reached only via a break, because the block otherwise returns. The failing numeric ID is
    // turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
