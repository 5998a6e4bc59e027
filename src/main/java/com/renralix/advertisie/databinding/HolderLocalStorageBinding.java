/*
 * Inflates or wraps the holder_local_storage layout and exposes its RelativeLayout root plus nine
 * child views as typed final fields. Both inflate overloads end in bind, which is the only caller
 * of the private constructor. bind looks up each child in a fixed order and throws as soon as one
 * is absent, so a binding that exists always has all ten references set. Each instance holds only
 * these references and changes nothing after construction, so the fields can be read in any order.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderLocalStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final ImageView ivGameZipSize;

  @NonNull
  public final ImageView ivItemChecked;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGameZipSize;

  @NonNull
  public final TextView tvItemChecked;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private HolderLocalStorageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull ImageView ivGameZipSize, @NonNull ImageView ivItemChecked,
      @NonNull TextView tvCacheSize, @NonNull TextView tvGameName, @NonNull TextView tvGameTime,
      @NonNull TextView tvGameZipSize, @NonNull TextView tvItemChecked, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.ivGameZipSize = ivGameZipSize;
    this.ivItemChecked = ivItemChecked;
    this.tvCacheSize = tvCacheSize;
    this.tvGameName = tvGameName;
    this.tvGameTime = tvGameTime;
    this.tvGameZipSize = tvGameZipSize;
    this.tvItemChecked = tvItemChecked;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLocalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLocalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent and bind gets the view it expects. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.holder_local_storage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLocalStorageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGamePic;
      // findChildViewById searches only the descendants of rootView, and the generic result is
      // cast to ImageView on assignment.
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.ivGameZipSize;
      ImageView ivGameZipSize = ViewBindings.findChildViewById(rootView, id);
      if (ivGameZipSize == null) {
        break missingId;
      }

      id = R.id.ivItemChecked;
      ImageView ivItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChecked == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvGameZipSize;
      TextView tvGameZipSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameZipSize == null) {
        break missingId;
      }

      id = R.id.tvItemChecked;
      TextView tvItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChecked == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      return new HolderLocalStorageBinding((RelativeLayout) rootView, ivGamePic, ivGameZipSize,
          ivItemChecked, tvCacheSize, tvGameName, tvGameTime, tvGameZipSize, tvItemChecked,
          viewDivider);
    }
    // Reached only through a break. Example: if ivGameZipSize and tvGameTime are both absent, the
    // break happens at ivGameZipSize, the second lookup. Only that id is reported, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
