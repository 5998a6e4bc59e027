/*
 * Binds the dialog_webview_tool layout, whose root is a ShadowLinearLayout with a single required
 * child, rlRoot. inflate creates the tree and passes it to bind. bind either returns a binding
 * holding the root and rlRoot or throws a NullPointerException naming rlRoot.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mosect.ashadow.ShadowLinearLayout;
import com.renralix.advertisie.R;

public final class DialogWebviewToolBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private DialogWebviewToolBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_webview_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewToolBinding bind(@NonNull View rootView) {
    // With one required view, no labeled block or id variable is needed. The single lookup is
    // checked directly, and R.id.rlRoot is named in the error.
    RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, R.id.rlRoot);
    if (rlRoot == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rlRoot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to ShadowLinearLayout, so a layout with a different root type throws a
    // ClassCastException here.
    return new DialogWebviewToolBinding((ShadowLinearLayout) rootView, rlRoot);
  }
}
