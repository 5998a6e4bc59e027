/*
 * Turns the web-app layout into a holder. inflate builds the tree and calls bind, which looks up
 * four required children in order, casts the root to LinearLayout and stores them in final fields.
 * bind throws NullPointerException naming the first one that is absent.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityWebappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final FrameLayout webViewFl;

  /**
   * The two FrameLayout and two ImageView parameters alternate with each other. Swapping either
   * pair in the call from bind compiles but attaches fields to the wrong views, so the argument
   * order must match.
   */
  private ActivityWebappBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivStatusbar, @NonNull FrameLayout webViewFl) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivStatusbar = ivStatusbar;
    this.webViewFl = webViewFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root instead of the parent, so bind casts the right
    // view. The optional add needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebappBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if flContainer is found but ivClose is
    // not, the block is left with id holding ivClose's ID. ivStatusbar and webViewFl are then
    // never looked up.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.webViewFl;
      FrameLayout webViewFl = ViewBindings.findChildViewById(rootView, id);
      if (webViewFl == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root fails with
      // ClassCastException after all lookups succeeded.
      return new ActivityWebappBinding((LinearLayout) rootView, flContainer, ivClose, ivStatusbar,
          webViewFl);
    }
    // getResourceName turns the numeric ID left in id into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
