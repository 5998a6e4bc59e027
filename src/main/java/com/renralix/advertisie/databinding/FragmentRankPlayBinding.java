/*
 * Binds the fragment_rank_play layout to typed fields: the LinearLayout root, the FrameLayout
 * flContainer and the SwipeRefreshLayout swRoot. inflate creates the tree and delegates to bind.
 * bind looks up each child once, throws if either is absent, and otherwise returns a holder with
 * final fields.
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

public final class FragmentRankPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  private FragmentRankPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull SwipeRefreshLayout swRoot) {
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
  public static FragmentRankPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself rather than parent, which bind requires. When
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_rank_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this labeled block means a view was missing, and id holds the first one
    // not found; for example, it is swRoot when only flContainer exists.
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
      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new FragmentRankPlayBinding((LinearLayout) rootView, flContainer, swRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
