/*
 * Gives typed access to the views of the dialog_real_name layout. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and then either returns a DialogRealNameBinding holding all of them or throws an error naming
 * the first id it could not find. The two EditText views, the close image, the tvCertify label and
 * the submit view are each found once and kept in final fields, so callers read them without
 * searching again.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * The constructor is private, so instances come only from bind. Every field points to a view
 * inside the tree that getRoot returns.
 */
public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCertify;

  @NonNull
  public final RenraLixTextView zztvSubmit;

  private DialogRealNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIdcard,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull TextView tvCertify,
      @NonNull RenraLixTextView zztvSubmit) {
    this.rootView = rootView;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvCertify = tvCertify;
    this.zztvSubmit = zztvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is detached and its
    // layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterward. A
    // non-null parent still lets the inflater create matching layout params. If attachToParent is
    // true while parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id naming
    // the view that was missing. For example, with both etName and ivClose absent, the error names
    // etName because it is checked first.
    missingId: {
      id = R.id.etIdcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCertify;
      TextView tvCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvCertify == null) {
        break missingId;
      }

      id = R.id.zztvSubmit;
      RenraLixTextView zztvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (zztvSubmit == null) {
        break missingId;
      }

      return new DialogRealNameBinding((RelativeLayout) rootView, etIdcard, etName, ivClose,
          tvCertify, zztvSubmit);
    }
    // getResourceName turns the numeric id into its resource name for the message. This is reached
    // only when one of the lookups above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
