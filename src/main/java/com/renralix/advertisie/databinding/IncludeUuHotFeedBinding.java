/*
 * Wraps layout include_uu_hot_feed, a LinearLayout root containing one RecyclerView, so callers
 * can reach rvFeeds without searching. inflate creates the tree and bind checks for that single
 * child, throwing with its resource name if it is absent.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeUuHotFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFeeds;

  /**
   * Called only by bind, once rvFeeds has been found.
   */
  private IncludeUuHotFeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFeeds) {
    this.rootView = rootView;
    this.rvFeeds = rvFeeds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUuHotFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUuHotFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.include_uu_hot_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUuHotFeedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean rvFeeds is missing, so the message always names
    // R.id.rvFeeds.
    missingId: {
      id = R.id.rvFeeds;
      RecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeds == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException.
      return new IncludeUuHotFeedBinding((LinearLayout) rootView, rvFeeds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
