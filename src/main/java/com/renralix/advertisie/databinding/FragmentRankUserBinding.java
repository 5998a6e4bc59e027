/*
 * Binds the fragment_rank_user layout, a LinearLayout root, to eleven typed child views: a
 * FrameLayout container, three ImageViews, a nested LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, three TextViews and a RenraLixFrameLayout. inflate builds the tree and hands
 * its root to bind, which resolves every id in declaration order and fails on the first absent
 * one. The resulting binding holds final references, so callers reach views through its fields
 * instead of repeated lookups.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class FragmentRankUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llUserView;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixFrameLayout zzflItem;

  /**
   * Private, and only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentRankUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivHead, @NonNull LinearLayout llUserView,
      @NonNull RecyclerView rvGame, @NonNull SwipeRefreshLayout swRoot, @NonNull TextView tvRank,
      @NonNull TextView tvScore, @NonNull TextView tvUserName,
      @NonNull RenraLixFrameLayout zzflItem) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivHead = ivHead;
    this.llUserView = llUserView;
    this.rvGame = rvGame;
    this.swRoot = swRoot;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvUserName = tvUserName;
    this.zzflItem = zzflItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent.
    // parent is used only for LayoutParams, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven checks below writes the missing id and breaks out. Because they run top
    // to bottom, a layout lacking both ivHead and tvRank reports only ivHead.
    missingId: {
      // If a view is found under an id but has a different class, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        id = R.id.flContainer;
        break missingId;
      }
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, R.id.ivArrowLeft);
      if (ivArrowLeft == null) {
        id = R.id.ivArrowLeft;
        break missingId;
      }
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, R.id.ivArrowRight);
      if (ivArrowRight == null) {
        id = R.id.ivArrowRight;
        break missingId;
      }
      ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
      if (ivHead == null) {
        id = R.id.ivHead;
        break missingId;
      }
      LinearLayout llUserView = ViewBindings.findChildViewById(rootView, R.id.llUserView);
      if (llUserView == null) {
        id = R.id.llUserView;
        break missingId;
      }
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, R.id.rvGame);
      if (rvGame == null) {
        id = R.id.rvGame;
        break missingId;
      }
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, R.id.swRoot);
      if (swRoot == null) {
        id = R.id.swRoot;
        break missingId;
      }
      TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tvRank);
      if (tvRank == null) {
        id = R.id.tvRank;
        break missingId;
      }
      TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tvScore);
      if (tvScore == null) {
        id = R.id.tvScore;
        break missingId;
      }
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        id = R.id.tvUserName;
        break missingId;
      }
      // The view under this id must be a RenraLixFrameLayout or a subclass of it for this assignment
      // to succeed.
      RenraLixFrameLayout zzflItem = ViewBindings.findChildViewById(rootView, R.id.zzflItem);
      if (zzflItem == null) {
        id = R.id.zzflItem;
        break missingId;
      }
      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new FragmentRankUserBinding((LinearLayout) rootView, flContainer, ivArrowLeft,
          ivArrowRight, ivHead, llUserView, rvGame, swRoot, tvRank, tvScore, tvUserName, zzflItem);
    }
    // Reached only via a break, so id is always assigned. getResourceName yields a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
