/*
 * Inflates or wraps the holder_feed_game_list layout and keeps final references to its eleven
 * required children, which mix standard widgets with the project's RenraLix container types. Both
 * inflate overloads pass the new tree to bind. bind checks each child in a fixed order and reports
 * the first missing one by resource name, so a returned binding has no null fields. The class
 * keeps no state beyond these references.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;

/**
 * Typed view references for R.layout.holder_feed_game_list. The root and zzllOpenGame are typed as
 * RenraLixFrameLayout and RenraLixLinearLayout, so the layout must declare those classes for the casts
 * and typed lookups to succeed.
 */
public final class HolderFeedGameListBinding implements ViewBinding {
  /**
   * getRoot returns this with its RenraLix type, so callers can use that subclass's members
   * without casting.
   */
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixLinearLayout zzllOpenGame;

  private HolderFeedGameListBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCover, @NonNull ImageView ivGamePic,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvCommentCount,
      @NonNull TextView tvGameIntro, @NonNull TextView tvGameName, @NonNull TextView tvGoodCount,
      @NonNull TextView tvPos, @NonNull TextView tvUserName,
      @NonNull RenraLixLinearLayout zzllOpenGame) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.ivGamePic = ivGamePic;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCommentCount = tvCommentCount;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvGoodCount = tvGoodCount;
    this.tvPos = tvPos;
    this.tvUserName = tvUserName;
    this.zzllOpenGame = zzllOpenGame;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater generates no container-derived layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is passed to bind. The view is
    // added to the parent afterwards only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.holder_feed_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedGameListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each assignment to id comes before its lookup, so after a break id holds the ID of the first
    // null child. For example, if tvPos and tvUserName are both absent, the message names tvPos
    // only.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvGameIntro;
      TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntro == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGoodCount;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zzllOpenGame;
      // The generic lookup result is checked against RenraLixLinearLayout at this assignment. A
      // view of another class throws ClassCastException here rather than being reported as
      // missing.
      RenraLixLinearLayout zzllOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (zzllOpenGame == null) {
        break missingId;
      }

      // The root cast to RenraLixFrameLayout comes last, after all eleven children are found.
      return new HolderFeedGameListBinding((RenraLixFrameLayout) rootView, flContainer, ivCover,
          ivGamePic, ivUserAvatar, tvCommentCount, tvGameIntro, tvGameName, tvGoodCount, tvPos,
          tvUserName, zzllOpenGame);
    }
    // Reached only through a break, because the block ends in a return. The numeric ID is turned
    // into its resource name for the NullPointerException message; an ID the resources do not know
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
