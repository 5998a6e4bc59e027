/*
 * Binds the view_setting_item layout, a LinearLayout root with an ImageView and two TextViews
 * found by id. Both inflate overloads produce the root view and call bind. Bind finds
 * ivRightArrow, txtItemHint and txtItemName in that order and builds the binding when all three
 * exist; otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView txtItemHint;

  @NonNull
  public final TextView txtItemName;

  private ViewSettingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightArrow,
      @NonNull TextView txtItemHint, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.txtItemHint = txtItemHint;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root for bind; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: with ivRightArrow found and txtItemHint missing, the search breaks at the second
      // lookup, and txtItemName is never looked up.
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.txtItemHint;
      TextView txtItemHint = ViewBindings.findChildViewById(rootView, id);
      if (txtItemHint == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found; a root of another type
      // throws ClassCastException here.
      return new ViewSettingItemBinding((LinearLayout) rootView, ivRightArrow, txtItemHint,
          txtItemName);
    }
    // Only a break reaches this point, so id is the one whose lookup just returned null, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
