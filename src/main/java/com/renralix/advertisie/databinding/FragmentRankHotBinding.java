/*
 * Binds the fragment_rank_hot layout, a LinearLayout root holding a FrameLayout and a
 * SwipeRefreshLayout, to typed fields. Both inflate overloads end in bind, which resolves each id
 * once into final fields. bind can also wrap a view tree that was inflated elsewhere.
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

public final class FragmentRankHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  private FragmentRankHotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull SwipeRefreshLayout swRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.swRoot = swRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root for bind, while parent
    // still supplies LayoutParams. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankHotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup records its id and leaves this block. Lookups run in order, so with both
    // views absent only flContainer is named.
    missingId: {
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        id = R.id.flContainer;
        break missingId;
      }
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, R.id.swRoot);
      if (swRoot == null) {
        id = R.id.swRoot;
        break missingId;
      }
      return new FragmentRankHotBinding((LinearLayout) rootView, flContainer, swRoot);
    }
    // Turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
