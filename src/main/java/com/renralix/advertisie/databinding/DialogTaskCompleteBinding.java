/*
 * Binds the dialog_task_complete layout. inflate builds the tree and passes its root to bind,
 * which requires the tvCoin and tvTaskName TextViews and stores them with the root in a new
 * binding. If either view is missing, binding stops with a NullPointerException that names its id.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

/**
 * Typed handles for dialog_task_complete, whose root is a RenraLixFrameLayout.
 */
public final class DialogTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private, so the only way to get an instance is through bind, after both views have been found.
   */
  private DialogTaskCompleteBinding(@NonNull RenraLixFrameLayout rootView, @NonNull TextView tvCoin,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a separate addView call, so the inflater itself never attaches.
    // A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.dialog_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being looked up. If tvCoin is absent, the break happens before
    // tvTaskName is tried, and the message names tvCoin.
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RenraLixFrameLayout.
      return new DialogTaskCompleteBinding((RenraLixFrameLayout) rootView, tvCoin, tvTaskName);
    }
    // Converts the failing numeric id into its resource name, so the exception shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
