/*
 * Binds the holder_fans_list layout, a RelativeLayout holding an avatar, three text views and
 * three included button layouts. Each included layout is located by its include id and then handed
 * to that layout's own binding class, so the resulting object nests three child bindings alongside
 * the plain views. inflate builds the tree and defers to bind. bind walks the ids in a fixed order
 * and builds the object only when every lookup and nested bind succeeds. A missing view stops
 * binding with a NullPointerException naming its resource.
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

public final class HolderFansListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiBtnAddFollowBinding includeAddFollow;

  @NonNull
  public final UiBtnEachFollowBinding includeEachFollow;

  @NonNull
  public final UiBtnHasFollowBinding includeHasFollow;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipLevel;

  private HolderFansListBinding(@NonNull RelativeLayout rootView,
      @NonNull UiBtnAddFollowBinding includeAddFollow,
      @NonNull UiBtnEachFollowBinding includeEachFollow,
      @NonNull UiBtnHasFollowBinding includeHasFollow, @NonNull ImageView ivAvator,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.includeAddFollow = includeAddFollow;
    this.includeEachFollow = includeEachFollow;
    this.includeHasFollow = includeHasFollow;
    this.ivAvator = ivAvator;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFansListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.includeAddFollow;
      // Found as a plain View and passed unchanged to the included layout's binding class.
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // The nested bind runs before any later id is looked up, so anything it throws propagates
      // directly before ivAvator or the text views are checked. Those failures do not pass through
      // the missingId block.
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
      // Example: with all three includes bound but ivAvator absent, id is R.id.ivAvator at the
      // break, and tvLocation, tvName and tvVipLevel are never searched.
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // The three nested bindings are stored instead of the raw include views, so callers reach
      // the buttons through those objects.
      return new HolderFansListBinding((RelativeLayout) rootView, binding_includeAddFollow,
          binding_includeEachFollow, binding_includeHasFollow, ivAvator, tvLocation, tvName,
          tvVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
