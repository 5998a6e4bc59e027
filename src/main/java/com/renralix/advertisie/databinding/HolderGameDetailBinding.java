/*
 * Gives typed access to the views of the holder_game_detail layout, whose root is a
 * RelativeLayout. bind looks up seven child views by id in field order and builds the binding only
 * once each is found. A missing one stops the lookups and throws with that id's resource name. The
 * inflate overloads inflate the layout and then call bind on its root.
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
import com.renralix.advertisie.view.ProgressButton;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class HolderGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final ProgressButton pb;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStarNum;

  /**
   * Typed as a plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final RenraLixFrameLayout zztvOpenGame;

  private HolderGameDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull ProgressButton pb, @NonNull TextView tvGameIntro, @NonNull TextView tvGameName,
      @NonNull TextView tvStarNum, @NonNull View viewDivider,
      @NonNull RenraLixFrameLayout zztvOpenGame) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.pb = pb;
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
  public static HolderGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent is honored by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and a failed check breaks out of this block with that id still
    // set. If tvStarNum is missing, the lookups for viewDivider and zztvOpenGame are skipped and
    // the message names R.id.tvStarNum.
    missingId: {
      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.pb;
      // A view with this id that is not a ProgressButton throws ClassCastException here rather
      // than being reported as missing.
      ProgressButton pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zztvOpenGame;
      RenraLixFrameLayout zztvOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (zztvOpenGame == null) {
        break missingId;
      }

      return new HolderGameDetailBinding((RelativeLayout) rootView, ivGamePic, pb, tvGameIntro,
          tvGameName, tvStarNum, viewDivider, zztvOpenGame);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
