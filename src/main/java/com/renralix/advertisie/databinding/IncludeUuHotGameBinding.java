/*
 * Wraps layout include_uu_hot_game, a LinearLayout root holding one RecyclerView, exposed as
 * rvGame. inflate builds the tree and calls bind, which requires that child and throws with its
 * resource name if it is absent.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeUuHotGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGame;

  /**
   * Private: only bind creates instances, after confirming rvGame is non-null.
   */
  private IncludeUuHotGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUuHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUuHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater. A true value with a
    // null parent throws.
    View root = inflater.inflate(R.layout.include_uu_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUuHotGameBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means any break reports R.id.rvGame.
    missingId: {
      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new IncludeUuHotGameBinding((LinearLayout) rootView, rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
