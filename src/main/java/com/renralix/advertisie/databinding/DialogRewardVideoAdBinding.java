/*
 * Gives typed access to the dialog_reward_video_ad layout, whose root is a FrameLayout. inflate
 * creates the tree and hands its root to bind. bind finds the flContainer frame, the close image,
 * the timer text, two RenraLixFrameLayout views and an included layout, whose views are wrapped in
 * their own IncludeAdsToPlayBinding. The lookups run in a fixed order and stop at the first
 * missing id, which is reported through a NullPointerException. Otherwise every result is stored
 * in a final field of the new binding.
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

public final class DialogRewardVideoAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds the included layout through its own binding class instead of the raw view, so its
   * children are reached as fields of includeAdToPlay.
   */
  @NonNull
  public final IncludeAdsToPlayBinding includeAdToPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final RenraLixFrameLayout zzflClose;

  @NonNull
  public final RenraLixFrameLayout zzflTimer;

  private DialogRewardVideoAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeAdsToPlayBinding includeAdToPlay,
      @NonNull ImageView ivClose, @NonNull TextView tvTimer,
      @NonNull RenraLixFrameLayout zzflClose, @NonNull RenraLixFrameLayout zzflTimer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeAdToPlay = includeAdToPlay;
    this.ivClose = ivClose;
    this.tvTimer = tvTimer;
    this.zzflClose = zzflClose;
    this.zzflTimer = zzflTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_reward_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardVideoAdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the first required view that was
    // not found. That id is used for the error message below the block.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeAdToPlay;
      // The include is found as a plain View and checked for null. Only then is it passed to
      // IncludeAdsToPlayBinding.bind.
      View includeAdToPlay = ViewBindings.findChildViewById(rootView, id);
      if (includeAdToPlay == null) {
        break missingId;
      }
      // This call runs before ivClose, tvTimer, zzflClose and zzflTimer are checked, so it takes
      // place even if one of those later views turns out to be missing.
      IncludeAdsToPlayBinding binding_includeAdToPlay = IncludeAdsToPlayBinding.bind(includeAdToPlay);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.zzflClose;
      RenraLixFrameLayout zzflClose = ViewBindings.findChildViewById(rootView, id);
      if (zzflClose == null) {
        break missingId;
      }

      id = R.id.zzflTimer;
      RenraLixFrameLayout zzflTimer = ViewBindings.findChildViewById(rootView, id);
      if (zzflTimer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout with another root type fails here with a
      // ClassCastException, after all the children were already found.
      return new DialogRewardVideoAdBinding((FrameLayout) rootView, flContainer,
          binding_includeAdToPlay, ivClose, tvTimer, zzflClose, zzflTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
