/*
 * Binds the holder_search_game layout to final fields: a RelativeLayout root with a game image,
 * three text views, a divider View and a RenraLixTextView. Each inflate overload builds the layout
 * and hands the root to bind. bind also works on a tree inflated elsewhere. bind performs six
 * child lookups in a fixed order and calls the private constructor only after all succeed.
 * Otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderSearchGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RenraLixTextView zztvOpenGame;

  private HolderSearchGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull TextView tvGameIntro, @NonNull TextView tvGameName, @NonNull TextView tvStarNum,
      @NonNull View viewDivider, @NonNull RenraLixTextView zztvOpenGame) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvStarNum = tvStarNum;
    this.viewDivider = viewDivider;
    this.zztvOpenGame = zztvOpenGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item root and not the parent
    // passed in.
    View root = inflater.inflate(R.layout.holder_search_game, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so it always points at the view being searched. If
    // viewDivider alone is missing, the error names viewDivider.
    missingId: {
      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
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

      id = R.id.tvStarNum;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is kept as a plain View, so any view type under this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zztvOpenGame;
      RenraLixTextView zztvOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (zztvOpenGame == null) {
        break missingId;
      }

      // Reached only when all six children are present. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new HolderSearchGameBinding((RelativeLayout) rootView, ivGamePic, tvGameIntro,
          tvGameName, tvStarNum, viewDivider, zztvOpenGame);
    }
    // The resource name of the id left by the break makes the exception point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
