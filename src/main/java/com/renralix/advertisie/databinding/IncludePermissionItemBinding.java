/*
 * Binds one row from R.layout.include_permission_item: a RelativeLayout root, exposed both as
 * rootView and rlItemRoot, with two TextViews inside. inflate creates the row, and bind casts the
 * root first and then finds tvContent and tvPermissionName by id. If either is missing, bind
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludePermissionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPermissionName;

  /**
   * Private; bind is its only caller.
   */
  private IncludePermissionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvContent,
      @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.tvContent = tvContent;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermissionItemBinding bind(@NonNull View rootView) {
    // The root cast comes before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both text views exist.
    RelativeLayout rlItemRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id carries the current lookup's id out of the block, so the throw below can report which
      // view was absent.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      return new IncludePermissionItemBinding((RelativeLayout) rootView, rlItemRoot, tvContent,
          tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
