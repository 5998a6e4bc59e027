/*
 * Binds the dialog_webview_float layout, whose root is a FrameLayout. inflate creates the tree and
 * calls bind. bind requires an included layout, wrapped in IncludeFloatExpandBinding, and the
 * ivLogo image. If either is missing, a NullPointerException names the first absent id. Otherwise
 * both are stored with the root in a new binding.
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

public final class DialogWebviewFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The included layout is exposed through its own binding, so its views are reached through this
   * field and are not listed here.
   */
  @NonNull
  public final IncludeFloatExpandBinding includeFloatExpand;

  @NonNull
  public final ImageView ivLogo;

  private DialogWebviewFloatBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeFloatExpandBinding includeFloatExpand, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.includeFloatExpand = includeFloatExpand;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation and calls addView only when requested. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_webview_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeFloatExpand;
      // Found as a plain View, because the included layout is wrapped by its own binding only
      // after this null check.
      View includeFloatExpand = ViewBindings.findChildViewById(rootView, id);
      if (includeFloatExpand == null) {
        break missingId;
      }
      // Built before ivLogo is looked up, so this step runs even when ivLogo turns out to be
      // missing.
      IncludeFloatExpandBinding binding_includeFloatExpand = IncludeFloatExpandBinding.bind(includeFloatExpand);

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new DialogWebviewFloatBinding((FrameLayout) rootView, binding_includeFloatExpand,
          ivLogo);
    }
    // id still holds the lookup that returned null, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
