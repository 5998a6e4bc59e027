/*
 * Binds the dialog_common layout, a title, a content text and a left and a right action view under
 * a RenraLixLinearLayout root. inflate builds the tree from R.layout.dialog_common and passes its
 * root to bind. bind searches for the four children in order and either passes them to the private
 * constructor or throws for the first one it cannot find. The resulting fields are final, so each
 * binding keeps the same view references for its lifetime.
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
 * Same four view fields and types as DialogCommonSimpleBinding; only the inflated layout and the
 * binding class differ.
 */
public final class DialogCommonBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as RenraLixLinearLayout rather than View.
   */
  @NonNull
  private final RenraLixLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RenraLixTextView zztvLeft;

  @NonNull
  public final RenraLixTextView zztvRight;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private DialogCommonBinding(@NonNull RenraLixLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull RenraLixTextView zztvLeft, @NonNull RenraLixTextView zztvRight) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.zztvLeft = zztvLeft;
    this.zztvRight = zztvRight;
  }

  @Override
  @NonNull
  public RenraLixLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters have no container to be applied
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog_common root itself rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup jumps straight to the throw with id holding the view being searched for.
    // Example: if only zztvRight is missing, the first three lookups succeed, the fourth sets id
    // to R.id.zztvRight, and that is the ID reported.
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

      id = R.id.zztvLeft;
      RenraLixTextView zztvLeft = ViewBindings.findChildViewById(rootView, id);
      if (zztvLeft == null) {
        break missingId;
      }

      id = R.id.zztvRight;
      RenraLixTextView zztvRight = ViewBindings.findChildViewById(rootView, id);
      if (zztvRight == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RenraLixLinearLayout, that is, not the root of
      // dialog_common.
      return new DialogCommonBinding((RenraLixLinearLayout) rootView, tvContent, tvTitle, zztvLeft,
          zztvRight);
    }
    // The ID becomes a full resource name for the message; an unknown ID throws
    // Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
