/*
 * Binds the holder_game_name layout, a LinearLayout root with a logo ImageView, to typed fields.
 * inflate produces the root and passes it to bind, which requires the ivGameLogo child and throws
 * a NullPointerException naming it when it is absent.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderGameNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final LinearLayout llRoot;

  private HolderGameNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameLogo,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivGameLogo = ivGameLogo;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_game_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so the error path below can report which view was missing.
      id = R.id.ivGameLogo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      // The root itself has the llRoot id and is cast rather than looked up, so llRoot and
      // getRoot() return the same LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new HolderGameNameBinding((LinearLayout) rootView, ivGameLogo, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
