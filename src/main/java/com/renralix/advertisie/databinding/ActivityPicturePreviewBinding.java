/*
 * Binds activity_picture_preview, whose root frame layout is exposed both as the root and as
 * zzflRoot. The inflate overloads pass the new tree to bind. bind looks up the title include and
 * the list, then takes the root itself. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

/**
 * Holds typed references to the views of activity_picture_preview, whose root is a
 * RenraLixFrameLayout.
 */
public final class ActivityPicturePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as zzflRoot.
   */
  @NonNull
  private final RenraLixFrameLayout rootView;

  /**
   * Uses the IncludeTitleNewBinding type, unlike the bindings that embed IncludeTitleBinding.
   */
  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Filled from the root view itself, not from a child lookup, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final RenraLixFrameLayout zzflRoot;

  private ActivityPicturePreviewBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull RecyclerView rv,
      @NonNull RenraLixFrameLayout zzflRoot) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rv = rv;
    this.zzflRoot = zzflRoot;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it can never be the view reported as
      // missing.
      RenraLixFrameLayout zzflRoot = (RenraLixFrameLayout) rootView;

      // Throws ClassCastException if the root is not a RenraLixFrameLayout.
      return new ActivityPicturePreviewBinding((RenraLixFrameLayout) rootView, binding_includeTitle,
          rv, zzflRoot);
    }
    // id still names the last lookup that returned null, here either includeTitle or rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
