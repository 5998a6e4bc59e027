/*
 * Binds the holder_game_rank layout, a FrameLayout root, to typed fields for an ImageView, three
 * TextViews and a RenraLixTextView. bind checks the five children in field order and stops at the
 * first missing one, reporting its resource name. The inflate overloads just create the root and
 * delegate to bind. No field besides getRoot() refers to the root.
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
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderGameRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView ivGameName;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final RenraLixTextView zztvGame;

  private HolderGameRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView ivGameName, @NonNull TextView tvGameScore, @NonNull TextView tvRank,
      @NonNull RenraLixTextView zztvGame) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivGameName = ivGameName;
    this.tvGameScore = tvGameScore;
    this.tvRank = tvRank;
    this.zztvGame = zztvGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the new root for bind. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameName;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but another class would throw ClassCastException instead of the missing-view error.
      TextView ivGameName = ViewBindings.findChildViewById(rootView, id);
      if (ivGameName == null) {
        break missingId;
      }

      id = R.id.tvGameScore;
      TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.zztvGame;
      RenraLixTextView zztvGame = ViewBindings.findChildViewById(rootView, id);
      if (zztvGame == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a FrameLayout is
      // detected last.
      return new HolderGameRankBinding((FrameLayout) rootView, ivGameIcon, ivGameName, tvGameScore,
          tvRank, zztvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
