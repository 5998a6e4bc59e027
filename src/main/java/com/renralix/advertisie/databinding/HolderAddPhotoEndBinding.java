/*
 * Binds the holder_add_photo_end layout, whose FrameLayout root holds the ImageView ivAdd. Both
 * inflate overloads end in bind, which either returns a binding over the root and ivAdd or throws
 * NullPointerException naming ivAdd.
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

public final class HolderAddPhotoEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private HolderAddPhotoEndBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddPhotoEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddPhotoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_add_photo_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddPhotoEndBinding bind(@NonNull View rootView) {
    // The id is searched beneath rootView. A missing ivAdd is reported at once, since there are no
    // further views to check.
    ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.ivAdd);
    if (ivAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivAdd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a FrameLayout; otherwise it throws ClassCastException.
    return new HolderAddPhotoEndBinding((FrameLayout) rootView, ivAdd);
  }
}
