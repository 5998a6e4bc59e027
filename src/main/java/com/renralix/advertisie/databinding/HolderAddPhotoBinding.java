/*
 * Binds the holder_add_photo layout, a FrameLayout root with one ImageView, ivPic. inflate creates
 * the tree and calls bind, which throws NullPointerException naming ivPic when it is absent and
 * otherwise returns the binding.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  private HolderAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself. When attachToParent is
    // true, it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.holder_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddPhotoBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block, so the missing case throws right here.
    ImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.ivPic);
    if (ivPic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivPic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new HolderAddPhotoBinding((FrameLayout) rootView, ivPic);
  }
}
