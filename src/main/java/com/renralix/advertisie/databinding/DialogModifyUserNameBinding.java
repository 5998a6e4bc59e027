/*
 * Binds the dialog_modify_user_name layout. inflate builds the view tree, then bind looks up the
 * EditText and the RenraLixTextView, casts the root and returns all three together. If either
 * child is missing, bind throws a NullPointerException that names it.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Binding for dialog_modify_user_name: the name field and the commit view, under a
 * RenraLixFrameLayout root.
 */
public final class DialogModifyUserNameBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RenraLixTextView zztvCommit;

  private DialogModifyUserNameBinding(@NonNull RenraLixFrameLayout rootView, @NonNull EditText etName,
      @NonNull RenraLixTextView zztvCommit) {
    this.rootView = rootView;
    this.etName = etName;
    this.zztvCommit = zztvCommit;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result as the layout root rather than the parent; the parent only
    // contributes layout params unless addView attaches the root below.
    View root = inflater.inflate(R.layout.dialog_modify_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyUserNameBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // There are two lookups, and the first that fails leaves its id in id and jumps to the throw.
    // For example, a layout without et_name reports et_name, and zztvCommit is never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.zztvCommit;
      RenraLixTextView zztvCommit = ViewBindings.findChildViewById(rootView, id);
      if (zztvCommit == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type shows up as a
      // ClassCastException only when those children exist.
      return new DialogModifyUserNameBinding((RenraLixFrameLayout) rootView, etName, zztvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
