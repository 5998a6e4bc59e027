/*
 * Gives typed access to the views of the holder_feed_type layout, whose root is a RelativeLayout:
 * ivPic, tvName and the RenraLixFrameLayout zzflItem. bind finds them by id in that order and
 * builds the binding only when all three exist. The inflate overloads inflate the layout and then
 * call bind on its root.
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
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class HolderFeedTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RenraLixFrameLayout zzflItem;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private HolderFeedTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvName, @NonNull RenraLixFrameLayout zzflItem) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.zzflItem = zzflItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The add happens on the next line and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_feed_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first absent view, and id still holds that view's id after the break. If
    // tvName is missing, zzflItem is never looked up and the message names R.id.tvName.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.zzflItem;
      // A view with this id that is not a RenraLixFrameLayout throws ClassCastException here rather
      // than being reported as missing.
      RenraLixFrameLayout zzflItem = ViewBindings.findChildViewById(rootView, id);
      if (zzflItem == null) {
        break missingId;
      }

      return new HolderFeedTypeBinding((RelativeLayout) rootView, ivPic, tvName, zzflItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
