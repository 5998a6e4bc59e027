/*
 * Maps the holder_recently_play layout, a LinearLayout root with an icon and two text views, onto
 * final fields. inflate creates the views and passes the root to bind. bind checks each child id
 * and constructs the binding only when every one is present. The root doubles as llRoot, so
 * rootView and llRoot refer to the same object.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderRecentlyPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStarNum;

  private HolderRecentlyPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvGameName, @NonNull TextView tvStarNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvGameName = tvGameName;
    this.tvStarNum = tvStarNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own LinearLayout and not the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.holder_recently_play, parent, false);
    // parent may be null only when this flag is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecentlyPlayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The order of checks decides which view is reported. With both tvGameName and tvStarNum
    // absent, the message names tvGameName.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is the root itself, so it is taken by cast instead of by a child lookup and needs
      // no null check. Only ivIcon, tvGameName and tvStarNum can lead to the exception.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      // The same root reference is stored twice, as rootView and as llRoot.
      return new HolderRecentlyPlayBinding((LinearLayout) rootView, ivIcon, llRoot, tvGameName,
          tvStarNum);
    }
    // Turns the numeric id back into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
