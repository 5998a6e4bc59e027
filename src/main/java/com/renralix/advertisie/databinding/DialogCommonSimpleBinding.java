/*
 * Binds the dialog_common_simple layout, exposing its title, content and left and right action
 * views. inflate creates the tree from R.layout.dialog_common_simple and calls bind on its root.
 * bind looks up the four children in a fixed order and either builds the binding or throws naming
 * the first one absent. Since every field is final, a binding refers to the same views from
 * construction on.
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
 * Field set matches DialogCommonBinding; what separates them is the layout each one inflates.
 */
public final class DialogCommonSimpleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its concrete RenraLixLinearLayout type.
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
   * Reachable only from bind, so every field it sets has already been checked for null.
   */
  private DialogCommonSimpleBinding(@NonNull RenraLixLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull RenraLixTextView zztvLeft,
      @NonNull RenraLixTextView zztvRight) {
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
  public static DialogCommonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout's root, which bind
    // expects, even when a parent is supplied for layout parameters.
    View root = inflater.inflate(R.layout.dialog_common_simple, parent, false);
    // parent must be non-null when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSimpleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order below decides which ID is reported: with both tvTitle and zztvLeft missing, the
    // break happens at tvTitle, so only R.id.tvTitle is named, and zztvLeft is never searched for.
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

      // rootView must be the RenraLixLinearLayout root of dialog_common_simple, or this cast throws
      // ClassCastException.
      return new DialogCommonSimpleBinding((RenraLixLinearLayout) rootView, tvContent, tvTitle,
          zztvLeft, zztvRight);
    }
    // getResourceName gives the readable name for the message and throws
    // Resources.NotFoundException if the ID is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
