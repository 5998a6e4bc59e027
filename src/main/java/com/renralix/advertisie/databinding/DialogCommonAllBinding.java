/*
 * Gives direct access to the title, content and single action view of the dialog_common_all
 * layout. Either inflate overload creates the tree and calls bind, which checks the three children
 * in the order content, title, action. bind then either wraps them with the RenraLixLinearLayout
 * root or throws for the first one absent. Fields are final, so a binding keeps the views it was
 * built with.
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
 * Binding for dialog_common_all: a title, content and a single RenraLixTextView, all required.
 */
public final class DialogCommonAllBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, which returns it as a RenraLixLinearLayout.
   */
  @NonNull
  private final RenraLixLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RenraLixTextView zztvAll;

  /**
   * Private, so instances exist only through bind, after every view has passed its null check.
   */
  private DialogCommonAllBinding(@NonNull RenraLixLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull RenraLixTextView zztvAll) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.zztvAll = zztvAll;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root for bind; attaching, if wanted,
    // is the separate addView below.
    View root = inflater.inflate(R.layout.dialog_common_all, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAllBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order written, so the reported ID is the first missing one: if tvContent
    // is absent, id is still R.id.tvContent, and tvTitle and zztvAll are never searched for.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zztvAll;
      RenraLixTextView zztvAll = ViewBindings.findChildViewById(rootView, id);
      if (zztvAll == null) {
        break missingId;
      }

      // rootView must be a RenraLixLinearLayout, or this cast throws ClassCastException.
      return new DialogCommonAllBinding((RenraLixLinearLayout) rootView, tvContent, tvTitle, zztvAll);
    }
    // getResourceName builds the readable name for the message and throws
    // Resources.NotFoundException if the ID does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
