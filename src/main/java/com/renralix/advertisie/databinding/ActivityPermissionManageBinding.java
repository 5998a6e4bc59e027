/*
 * Binds the activity_permission_manage layout: a LinearLayout root holding one title include and
 * six includes that share the IncludePermissionItemBinding type. The inflate overloads feed the
 * new tree to bind. bind resolves each include by ID in a fixed order and wraps it in its nested
 * binding before moving to the next one. Because the six item bindings have the same type, each
 * one is told apart only by the ID it was found under. If any include is absent, bind throws a
 * NullPointerException carrying that include's resource name.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each item binding wraps its own copy of one included layout, so their inner views repeat the
   * same IDs. Reach them through the matching binding, not by searching from the root.
   */
  @NonNull
  public final IncludePermissionItemBinding includeAddress;

  @NonNull
  public final IncludePermissionItemBinding includeGps;

  @NonNull
  public final IncludePermissionItemBinding includePhoneState;

  @NonNull
  public final IncludePermissionItemBinding includeSound;

  @NonNull
  public final IncludePermissionItemBinding includeStorage;

  /**
   * The only nested binding here of a different type, built from the view with ID includeTitle.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final IncludePermissionItemBinding includeVideo;

  /**
   * Argument order must match the call in bind. Six parameters share a type, so the compiler would
   * not catch a swap, and two permission rows would silently trade places.
   */
  private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePermissionItemBinding includeAddress,
      @NonNull IncludePermissionItemBinding includeGps,
      @NonNull IncludePermissionItemBinding includePhoneState,
      @NonNull IncludePermissionItemBinding includeSound,
      @NonNull IncludePermissionItemBinding includeStorage,
      @NonNull IncludeTitleBinding includeTitle,
      @NonNull IncludePermissionItemBinding includeVideo) {
    this.rootView = rootView;
    this.includeAddress = includeAddress;
    this.includeGps = includeGps;
    this.includePhoneState = includePhoneState;
    this.includeSound = includeSound;
    this.includeStorage = includeStorage;
    this.includeTitle = includeTitle;
    this.includeVideo = includeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still provides layout params. When attachToParent
    // is true, the parent must not be null, because it is used directly for addView.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in alphabetical order, so when several includes are missing, the exception
    // names the first in that order, for example includeAddress before includeVideo.
    missingId: {
      id = R.id.includeAddress;
      View includeAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeAddress == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so it exists before any later
      // include is checked.
      IncludePermissionItemBinding binding_includeAddress = IncludePermissionItemBinding.bind(includeAddress);

      id = R.id.includeGps;
      View includeGps = ViewBindings.findChildViewById(rootView, id);
      if (includeGps == null) {
        break missingId;
      }
      IncludePermissionItemBinding binding_includeGps = IncludePermissionItemBinding.bind(includeGps);

      id = R.id.includePhoneState;
      View includePhoneState = ViewBindings.findChildViewById(rootView, id);
      if (includePhoneState == null) {
        break missingId;
      }
      IncludePermissionItemBinding binding_includePhoneState = IncludePermissionItemBinding.bind(includePhoneState);

      id = R.id.includeSound;
      View includeSound = ViewBindings.findChildViewById(rootView, id);
      if (includeSound == null) {
        break missingId;
      }
      IncludePermissionItemBinding binding_includeSound = IncludePermissionItemBinding.bind(includeSound);

      id = R.id.includeStorage;
      View includeStorage = ViewBindings.findChildViewById(rootView, id);
      if (includeStorage == null) {
        break missingId;
      }
      IncludePermissionItemBinding binding_includeStorage = IncludePermissionItemBinding.bind(includeStorage);

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.includeVideo;
      View includeVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      IncludePermissionItemBinding binding_includeVideo = IncludePermissionItemBinding.bind(includeVideo);

      // The cast to LinearLayout throws a ClassCastException if the bound root is any other type.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, binding_includeAddress,
          binding_includeGps, binding_includePhoneState, binding_includeSound,
          binding_includeStorage, binding_includeTitle, binding_includeVideo);
    }
    // Only reached by a break, with id left at the include whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
