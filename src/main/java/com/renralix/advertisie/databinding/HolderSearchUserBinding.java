/*
 * Binds the holder_search_user layout, a RelativeLayout root with an avatar image, three text
 * views and three included sub-layouts. The sub-layouts are exposed through their own binding
 * types instead of raw views. inflate creates the layout and passes its root to bind. bind finds
 * each child by id in order. For each included part, it immediately calls that binding type's bind
 * on the found view. Only when every lookup succeeds does the private constructor store the nested
 * bindings and the plain views together.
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

public final class HolderSearchUserBinding implements ViewBinding {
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

  private HolderSearchUserBinding(@NonNull RelativeLayout rootView,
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
  public static HolderSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching is left to the code below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.holder_search_user, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id tracks the lookup in progress. If includeEachFollow is absent, the break leaves
    // R.id.includeEachFollow in it, and the error names it even when later views are also missing.
    missingId: {
      id = R.id.includeAddFollow;
      // The included root is found as a plain View, because its type is not needed here. Only its
      // own binding class looks inside it.
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, before the next id is checked. Any exception
      // it throws therefore surfaces before later views are examined.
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

      // The nested bindings are passed in place of the raw included views. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new HolderSearchUserBinding((RelativeLayout) rootView, binding_includeAddFollow,
          binding_includeEachFollow, binding_includeHasFollow, ivAvator, tvLocation, tvName,
          tvVipLevel);
    }
    // Resolves the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
