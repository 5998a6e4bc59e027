/*
 * Binds the dialog_app_login layout, whose RenraLixFrameLayout root holds twelve views: two
 * LinearLayout pages, a phone EditText, a CheckedTextView, four TextViews, back and close
 * ImageViews, a VerificationCodeView and a RenraLixTextView. Both inflate overloads funnel into
 * bind, which searches the tree once per id in the order the fields are declared and stops at the
 * first absence. Callers therefore get either a binding whose twelve public fields are all set, or
 * an exception naming one missing id.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.VerificationCodeView;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class DialogAppLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to
   * RenraLixFrameLayout so callers need no cast.
   */
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final CheckedTextView ctvIsChecked;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFirstPage;

  @NonNull
  public final LinearLayout llSecondPage;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReSend;

  @NonNull
  public final TextView tvSkip2QQ;

  @NonNull
  public final VerificationCodeView vcvSmsCode;

  @NonNull
  public final RenraLixTextView zztvNext;

  /**
   * Private, so the only way to obtain an instance is through bind after all twelve lookups
   * succeed; fields are assigned as passed, with no null checks here.
   */
  private DialogAppLoginBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull CheckedTextView ctvIsChecked, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llFirstPage,
      @NonNull LinearLayout llSecondPage, @NonNull TextView tvPhoneText,
      @NonNull TextView tvProtocol, @NonNull TextView tvReSend, @NonNull TextView tvSkip2QQ,
      @NonNull VerificationCodeView vcvSmsCode, @NonNull RenraLixTextView zztvNext) {
    this.rootView = rootView;
    this.ctvIsChecked = ctvIsChecked;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llFirstPage = llFirstPage;
    this.llSecondPage = llSecondPage;
    this.tvPhoneText = tvPhoneText;
    this.tvProtocol = tvProtocol;
    this.tvReSend = tvReSend;
    this.tvSkip2QQ = tvSkip2QQ;
    this.vcvSmsCode = vcvSmsCode;
    this.zztvNext = zztvNext;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // the addView below does the attaching, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_app_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if the layout lacks tvReSend, the first eight lookups succeed, id is left at
    // R.id.tvReSend, tvSkip2QQ, vcvSmsCode and zztvNext are never searched, and the exception
    // names tvReSend.
    missingId: {
      id = R.id.ctvIsChecked;
      CheckedTextView ctvIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ctvIsChecked == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llFirstPage;
      LinearLayout llFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (llFirstPage == null) {
        break missingId;
      }

      id = R.id.llSecondPage;
      LinearLayout llSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (llSecondPage == null) {
        break missingId;
      }

      id = R.id.tvPhoneText;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvReSend;
      TextView tvReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvReSend == null) {
        break missingId;
      }

      id = R.id.tvSkip2QQ;
      TextView tvSkip2QQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip2QQ == null) {
        break missingId;
      }

      id = R.id.vcvSmsCode;
      // The lookup result is cast to the local variable's type, so a view with this id that is not
      // a VerificationCodeView fails with ClassCastException rather than the missing-view error.
      VerificationCodeView vcvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (vcvSmsCode == null) {
        break missingId;
      }

      id = R.id.zztvNext;
      RenraLixTextView zztvNext = ViewBindings.findChildViewById(rootView, id);
      if (zztvNext == null) {
        break missingId;
      }

      // The child lookups have all succeeded by this point. This cast still throws
      // ClassCastException if the layout's root is not a RenraLixFrameLayout.
      return new DialogAppLoginBinding((RenraLixFrameLayout) rootView, ctvIsChecked, etPhone, ivBack,
          ivClose, llFirstPage, llSecondPage, tvPhoneText, tvProtocol, tvReSend, tvSkip2QQ,
          vcvSmsCode, zztvNext);
    }
    // The resource name is looked up only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
