/*
 * Binds the dialog_permission_agreement layout to three TextViews and one RenraLixTextView.
 * inflate builds the view tree and hands it to bind, which looks up the four children in field
 * order and only then casts the root and builds the binding. The first missing child ends the
 * lookups with a NullPointerException that names its id.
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
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Binding for dialog_permission_agreement. The root must be a RenraLixLinearLayout, which is checked
 * only by the cast at the end of bind.
 */
public final class DialogPermissionAgreementBinding implements ViewBinding {
  @NonNull
  private final RenraLixLinearLayout rootView;

  /**
   * Each public field is found by id in bind, so in any binding that bind returns, these fields
   * are non-null.
   */
  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvProtocol7;

  @NonNull
  public final TextView tvProtocolGuide;

  @NonNull
  public final RenraLixTextView zztvSubmit;

  private DialogPermissionAgreementBinding(@NonNull RenraLixLinearLayout rootView,
      @NonNull TextView tvExitApp, @NonNull TextView tvProtocol7,
      @NonNull TextView tvProtocolGuide, @NonNull RenraLixTextView zztvSubmit) {
    this.rootView = rootView;
    this.tvExitApp = tvExitApp;
    this.tvProtocol7 = tvProtocol7;
    this.tvProtocolGuide = tvProtocolGuide;
    this.zztvSubmit = zztvSubmit;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not the parent, so bind
    // receives the view it casts; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.dialog_permission_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAgreementBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Each break skips the return below, and id keeps the last id tried. With tvProtocolGuide
    // missing, the message names tvProtocolGuide, and zztvSubmit is never searched.
    missingId: {
      id = R.id.tvExitApp;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tvProtocol7;
      TextView tvProtocol7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol7 == null) {
        break missingId;
      }

      id = R.id.tvProtocolGuide;
      TextView tvProtocolGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolGuide == null) {
        break missingId;
      }

      id = R.id.zztvSubmit;
      RenraLixTextView zztvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (zztvSubmit == null) {
        break missingId;
      }

      return new DialogPermissionAgreementBinding((RenraLixLinearLayout) rootView, tvExitApp,
          tvProtocol7, tvProtocolGuide, zztvSubmit);
    }
    // The message is built from the resource name rather than the numeric id, so it reads as the
    // id name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
