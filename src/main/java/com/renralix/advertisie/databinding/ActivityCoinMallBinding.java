/*
 * Wraps the coin mall layout, whose root is a FrameLayout, in typed fields for a container
 * FrameLayout, the title include, a SwipeRefreshLayout, a coin TextView and a RenraLixFrameLayout.
 * inflate creates the views and always ends in bind. bind looks the children up in a fixed order
 * and throws at the first missing ID. Instances come only from bind through the private
 * constructor, and their fields never change afterwards.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class ActivityCoinMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final RenraLixFrameLayout zzflToMyTask;

  /**
   * Runs only after bind has found all five children, so none of the final fields is null.
   */
  private ActivityCoinMallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTitleBinding includeTitle,
      @NonNull SwipeRefreshLayout swRoot, @NonNull TextView tvCoin,
      @NonNull RenraLixFrameLayout zzflToMyTask) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.swRoot = swRoot;
    this.tvCoin = tvCoin;
    this.zzflToMyTask = zzflToMyTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. If attachToParent is true it is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_coin_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinMallBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Lookup order is flContainer, includeTitle, swRoot, tvCoin, zzflToMyTask. If both swRoot and
    // tvCoin are absent, id still holds swRoot's ID when the break happens, so only swRoot is
    // reported.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's own root view is found here first and then wrapped by
      // IncludeTitleBinding.bind. Callers therefore reach the title's children through
      // includeTitle rather than through this class.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.swRoot;
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, id);
      if (swRoot == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.zzflToMyTask;
      // The lookup result is cast to the declared type. If a view with this ID is not a
      // RenraLixFrameLayout, a ClassCastException is thrown instead of the missing-view error.
      RenraLixFrameLayout zzflToMyTask = ViewBindings.findChildViewById(rootView, id);
      if (zzflToMyTask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child check has passed. A root of another
      // type fails here with ClassCastException.
      return new ActivityCoinMallBinding((FrameLayout) rootView, flContainer, binding_includeTitle,
          swRoot, tvCoin, zzflToMyTask);
    }
    // Turns the first missing ID into its resource name. This fails with
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
