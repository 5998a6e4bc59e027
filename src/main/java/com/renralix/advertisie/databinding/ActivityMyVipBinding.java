/*
 * Binds the activity_my_vip layout, a LinearLayout root, to a container frame, an included title
 * bar, a SwipeRefreshLayout and a custom VipView. Both inflate overloads create the tree,
 * optionally add it to a parent, and then call bind. bind looks up each child by id and throws,
 * naming the first one that is missing.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.VipView;

public final class ActivityMyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * swRoot is a child found by id; getRoot() returns the LinearLayout, not this view.
   */
  @NonNull
  public final SwipeRefreshLayout swRoot;

  @NonNull
  public final VipView vvVip;

  private ActivityMyVipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull IncludeTitleBinding includeTitle, @NonNull SwipeRefreshLayout swRoot,
      @NonNull VipView vvVip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.swRoot = swRoot;
    this.vvVip = vvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // The include is bound before swRoot and vvVip are checked; if either is missing, this
      // binding is discarded.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.swRoot;
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, id);
      if (swRoot == null) {
        break missingId;
      }

      id = R.id.vvVip;
      // The view under vvVip must be a VipView, or the typed assignment throws ClassCastException.
      VipView vvVip = ViewBindings.findChildViewById(rootView, id);
      if (vvVip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityMyVipBinding((LinearLayout) rootView, flContainer, binding_includeTitle,
          swRoot, vvVip);
    }
    // Converts the first missing id into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
