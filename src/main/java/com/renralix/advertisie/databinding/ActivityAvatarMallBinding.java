/*
 * Wraps the avatar mall layout in one object whose fields hold its root LinearLayout, the title
 * include, two RecyclerViews and a coin TextView. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID, stops at the first one that is missing, and
 * otherwise hands every view to the private constructor. As a result, a returned object never has
 * an empty field.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityAvatarMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvOwn;

  @NonNull
  public final RecyclerView rvUnOwn;

  @NonNull
  public final TextView tvCoin;

  /**
   * Only bind calls this, and only after every lookup has found its view, so every field is
   * non-null.
   */
  private ActivityAvatarMallBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView rvOwn,
      @NonNull RecyclerView rvUnOwn, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvOwn = rvOwn;
    this.rvUnOwn = rvUnOwn;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters, and attaching happens
    // separately through addView. Because of that, attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_avatar_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarMallBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.rvOwn;
      RecyclerView rvOwn = ViewBindings.findChildViewById(rootView, id);
      if (rvOwn == null) {
        break missingId;
      }

      id = R.id.rvUnOwn;
      RecyclerView rvUnOwn = ViewBindings.findChildViewById(rootView, id);
      if (rvUnOwn == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all children
      // were found.
      return new ActivityAvatarMallBinding((LinearLayout) rootView, binding_includeTitle, rvOwn,
          rvUnOwn, tvCoin);
    }
    // Reached only through a break, so id is the first ID in lookup order that had no view.
    // getResourceName turns that ID into a readable resource name for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
