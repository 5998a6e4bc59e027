/*
 * Binds the dialog_contact layout, giving callers its tvSkip2QQ text view and its zzztvConfirm
 * view directly. inflate builds the tree and hands its root to bind. bind searches for the two
 * children in that order and either constructs the binding or throws for whichever one it failed
 * to find first.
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
 * Holds two final view references plus the RenraLixLinearLayout root returned by getRoot.
 */
public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final RenraLixLinearLayout rootView;

  @NonNull
  public final TextView tvSkip2QQ;

  @NonNull
  public final RenraLixTextView zzztvConfirm;

  /**
   * Private, so only bind creates instances, after both views are found.
   */
  private DialogContactBinding(@NonNull RenraLixLinearLayout rootView, @NonNull TextView tvSkip2QQ,
      @NonNull RenraLixTextView zzztvConfirm) {
    this.rootView = rootView;
    this.tvSkip2QQ = tvSkip2QQ;
    this.zzztvConfirm = zzztvConfirm;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog_contact root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If tvSkip2QQ is present but zzztvConfirm is not, id has moved on to R.id.zzztvConfirm when
    // the break runs, so that is the ID named.
    missingId: {
      id = R.id.tvSkip2QQ;
      TextView tvSkip2QQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip2QQ == null) {
        break missingId;
      }

      id = R.id.zzztvConfirm;
      RenraLixTextView zzztvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (zzztvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RenraLixLinearLayout.
      return new DialogContactBinding((RenraLixLinearLayout) rootView, tvSkip2QQ, zzztvConfirm);
    }
    // getResourceName throws Resources.NotFoundException if the saved ID is not defined in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
