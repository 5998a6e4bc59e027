/*
 * Binds the dialog_clear_game layout so callers can reach its cancel and clear text views
 * directly. inflate produces the view tree and passes its root to bind, which looks up both
 * children in order and either builds the binding or throws naming the first one missing.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Binding for dialog_clear_game. The root is a RenraLixFrameLayout with two required RenraLixTextView
 * children.
 */
public final class DialogClearGameBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type.
   */
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final RenraLixTextView zztvCancel;

  @NonNull
  public final RenraLixTextView zztvClear;

  /**
   * Called only from bind, after both children have been found.
   */
  private DialogClearGameBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull RenraLixTextView zztvCancel, @NonNull RenraLixTextView zztvClear) {
    this.rootView = rootView;
    this.zztvCancel = zztvCancel;
    this.zztvClear = zztvClear;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.dialog_clear_game, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if zztvCancel is found but zztvClear is not, id is R.id.zztvClear when the break
    // runs, and that ID's name ends up in the exception message.
    missingId: {
      id = R.id.zztvCancel;
      RenraLixTextView zztvCancel = ViewBindings.findChildViewById(rootView, id);
      if (zztvCancel == null) {
        break missingId;
      }

      id = R.id.zztvClear;
      RenraLixTextView zztvClear = ViewBindings.findChildViewById(rootView, id);
      if (zztvClear == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RenraLixFrameLayout, that is, not this
      // layout's root.
      return new DialogClearGameBinding((RenraLixFrameLayout) rootView, zztvCancel, zztvClear);
    }
    // Resolves the saved ID to its full resource name; an unknown ID throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
