/*
 * Maps the holder_simple layout, a FrameLayout root with an ImageView and three TextViews, onto
 * final fields. The inflate overloads build the layout and pass its root to bind. bind also
 * accepts a tree inflated elsewhere. bind looks up the four child ids in order and constructs the
 * binding only if all are found. Otherwise it throws with the name of the first id it could not
 * find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView ivGameName;

  @NonNull
  public final TextView tvGameScore;

  @NonNull
  public final TextView tvRank;

  private HolderSimpleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView ivGameName, @NonNull TextView tvGameScore, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivGameName = ivGameName;
    this.tvGameScore = tvGameScore;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so root is always the layout's FrameLayout and not the parent, which
    // bind would reject.
    View root = inflater.inflate(R.layout.holder_simple, parent, false);
    // parent is dereferenced only on this branch, so it must be non-null whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The order of lookups decides the reported view. With ivGameName and tvRank both absent, id
    // stops at R.id.ivGameName.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameName;
      // ivGameName is declared as a TextView, so the view under this id must be one.
      TextView ivGameName = ViewBindings.findChildViewById(rootView, id);
      if (ivGameName == null) {
        break missingId;
      }

      id = R.id.tvGameScore;
      TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new HolderSimpleBinding((FrameLayout) rootView, ivGameIcon, ivGameName, tvGameScore,
          tvRank);
    }
    // The exception message carries the resource name of the first missing id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
