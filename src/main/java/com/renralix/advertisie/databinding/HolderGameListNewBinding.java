/*
 * Binds the holder_game_list_new layout to typed fields with the same members and lookup order as
 * HolderGameList2Binding: a LinearLayout root, a FrameLayout container, a cover ImageView, a debug
 * TextView and a RenraLixFrameLayout. Callers inflate or bind a root. bind checks each child in
 * turn and either returns a binding whose fields are all non-null or throws.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class HolderGameListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDebugText;

  @NonNull
  public final RenraLixFrameLayout zzflRoot;

  private HolderGameListNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCover,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDebugText,
      @NonNull RenraLixFrameLayout zzflRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvDebugText = tvDebugText;
    this.zzflRoot = zzflRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on attachToRoot being false here.
    // Attaching is left to addView.
    View root = inflater.inflate(R.layout.holder_game_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // llRoot and rootView are the same object, both cast from the root that holds the llRoot id.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvDebugText;
      TextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugText == null) {
        break missingId;
      }

      id = R.id.zzflRoot;
      RenraLixFrameLayout zzflRoot = ViewBindings.findChildViewById(rootView, id);
      if (zzflRoot == null) {
        break missingId;
      }

      return new HolderGameListNewBinding((LinearLayout) rootView, flContainer, ivCover, llRoot,
          tvDebugText, zzflRoot);
    }
    // Reached only through a break. For example, if zzflRoot is absent, the three earlier lookups
    // succeed, id holds R.id.zzflRoot, and its resource name ends up in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
