/*
 * Binds the holder_game_item layout, a LinearLayout root holding a TextView, to typed fields. Both
 * inflate overloads end in bind, which looks up each required child once and throws if one is
 * absent, so every constructed instance holds non-null views.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private HolderGameItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent.
    // Attaching is done by addView instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.holder_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameItemBinding bind(@NonNull View rootView) {
    // The root carries the llRoot id itself, so it is cast rather than searched for. A root that
    // is not a LinearLayout throws ClassCastException before any lookup.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      // id is set before the lookup so that after a break it names the missing view, here tvName,
      // for the exception message.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HolderGameItemBinding((LinearLayout) rootView, llRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
