/*
 * Binds the holder_picture_preview layout: a LinearLayout root with one required PhotoView child,
 * pv, from the picture library. inflate creates the tree and passes its root to bind. bind returns
 * the binding or throws naming pv.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.renralix.advertisie.R;

public final class HolderPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView pv;

  private HolderPicturePreviewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView pv) {
    this.rootView = rootView;
    this.pv = pv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects, even when parent
    // is given.
    View root = inflater.inflate(R.layout.holder_picture_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPicturePreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pv;
      // The result is cast to PhotoView on assignment. A view of another type under id pv throws
      // ClassCastException instead of the missing-view error.
      PhotoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      // The root cast runs after pv is found; a non-LinearLayout root throws ClassCastException
      // here.
      return new HolderPicturePreviewBinding((LinearLayout) rootView, pv);
    }
    // Reached only when pv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
