/*
 * Binds the dialog_delete_complete layout, exposing its one animation view. inflate creates the
 * tree from R.layout.dialog_delete_complete and passes the root to bind. bind looks up lvAnim and
 * either wraps it with the RenraLixFrameLayout root or throws.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

/**
 * Binding for dialog_delete_complete, with a single required LottieAnimationView under a
 * RenraLixFrameLayout root.
 */
public final class DialogDeleteCompleteBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers need no cast.
   */
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final LottieAnimationView lvAnim;

  /**
   * Private; bind is the only caller, and it passes lvAnim only after the null check.
   */
  private DialogDeleteCompleteBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull LottieAnimationView lvAnim) {
    this.rootView = rootView;
    this.lvAnim = lvAnim;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout parameters are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.dialog_delete_complete, parent, false);
    // Requires a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With a single lookup, the only ID the throw below can report is R.id.lvAnim.
    missingId: {
      id = R.id.lvAnim;
      LottieAnimationView lvAnim = ViewBindings.findChildViewById(rootView, id);
      if (lvAnim == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RenraLixFrameLayout, that is, not this
      // layout's root.
      return new DialogDeleteCompleteBinding((RenraLixFrameLayout) rootView, lvAnim);
    }
    // getResourceName turns R.id.lvAnim into its full resource name, and would throw
    // Resources.NotFoundException if that ID were not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
