/*
 * Binds the fragment_game_list layout's required views to typed final fields. Both inflate methods
 * build the tree and end in bind, which can also wrap a root inflated elsewhere. bind resolves
 * each child by ID in a fixed order and builds the object only when all are present; otherwise it
 * throws an exception naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class FragmentGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  private FragmentGameListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivStatusbar,
      @NonNull RecyclerView rvType, @NonNull SwipeRefreshLayout swRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivStatusbar = ivStatusbar;
    this.rvType = rvType;
    this.swRoot = swRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true would return the parent
    // instead of the layout root that bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view,
    // checked as flContainer, ivStatusbar, rvType, then swRoot.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.swRoot;
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, id);
      if (swRoot == null) {
        break missingId;
      }

      return new FragmentGameListBinding((LinearLayout) rootView, flContainer, ivStatusbar, rvType,
          swRoot);
    }
    // Turns the numeric ID into a readable name such as com.renralix.advertisie:id/rvType for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
