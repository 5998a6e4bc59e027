/*
 * Binds the holder_game_list layout, a LinearLayout root, to typed fields, including a nested
 * IncludeToPlayBinding for an included sub-layout. bind looks up the children in field order and
 * wraps the included view in its own binding as soon as it is found. It throws naming the first
 * absent id. The inflate overloads only produce the root and delegate to bind.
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
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class HolderGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeToPlayBinding includeToPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final RenraLixFrameLayout zzflRoot;

  private HolderGameListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeToPlayBinding includeToPlay,
      @NonNull ImageView ivCover, @NonNull LinearLayout llRoot, @NonNull View viewBlank,
      @NonNull RenraLixFrameLayout zzflRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeToPlay = includeToPlay;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.viewBlank = viewBlank;
    this.zzflRoot = zzflRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind expects. The
    // optional attach follows through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.holder_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeToPlay;
      // The included layout is found as a plain View by its include id and then handed to
      // IncludeToPlayBinding.bind. The nested binding is therefore built before ivCover and the
      // later views are checked.
      View includeToPlay = ViewBindings.findChildViewById(rootView, id);
      if (includeToPlay == null) {
        break missingId;
      }
      IncludeToPlayBinding binding_includeToPlay = IncludeToPlayBinding.bind(includeToPlay);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root carries the llRoot id, so it is taken by cast. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.viewBlank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.zzflRoot;
      RenraLixFrameLayout zzflRoot = ViewBindings.findChildViewById(rootView, id);
      if (zzflRoot == null) {
        break missingId;
      }

      return new HolderGameListBinding((LinearLayout) rootView, flContainer, binding_includeToPlay,
          ivCover, llRoot, viewBlank, zzflRoot);
    }
    // Reached only by a break, so id names the first missing view, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
