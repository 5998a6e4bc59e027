/*
 * Binds the holder_game_type layout, a FrameLayout root holding a TextView and a RenraLixTextView,
 * to typed fields. bind requires both children and throws with the first missing id. The inflate
 * overloads funnel into bind.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderGameTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootItem;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final RenraLixTextView zztvItem;

  private HolderGameTypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRootItem,
      @NonNull TextView tvGameType, @NonNull RenraLixTextView zztvItem) {
    this.rootView = rootView;
    this.flRootItem = flRootItem;
    this.tvGameType = tvGameType;
    this.zztvItem = zztvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root. Attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameTypeBinding bind(@NonNull View rootView) {
    // The root holds the flRootItem id itself, so flRootItem and rootView are the same
    // FrameLayout. The cast comes before any lookup, so a wrong root type throws
    // ClassCastException first.
    FrameLayout flRootItem = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      // Lookup order decides the error: if both children are absent, only tvGameType is reported.
      id = R.id.zztvItem;
      RenraLixTextView zztvItem = ViewBindings.findChildViewById(rootView, id);
      if (zztvItem == null) {
        break missingId;
      }

      return new HolderGameTypeBinding((FrameLayout) rootView, flRootItem, tvGameType, zztvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
