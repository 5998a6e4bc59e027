/*
 * Binds activity_private_setting: a LinearLayout root with a title include and three
 * SettingItemView rows. The inflate overloads hand the inflated tree to bind. bind resolves the
 * title first and wraps it in its nested binding, then finds the three rows by ID. The first
 * missing view stops the process with a NullPointerException carrying its resource name.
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
import com.renralix.advertisie.view.SettingItemView;

public final class ActivityPrivateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * The three rows share the SettingItemView type, so only the ID each was found under tells them
   * apart.
   */
  @NonNull
  public final SettingItemView sivPermission;

  @NonNull
  public final SettingItemView sivPrivatePolicy;

  @NonNull
  public final SettingItemView sivRecommend;

  /**
   * Parameter order must match the call in bind. The three same-typed rows could be swapped
   * without a compile error.
   */
  private ActivityPrivateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull SettingItemView sivPermission,
      @NonNull SettingItemView sivPrivatePolicy, @NonNull SettingItemView sivRecommend) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.sivPermission = sivPermission;
    this.sivPrivatePolicy = sivPrivatePolicy;
    this.sivRecommend = sivRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding is built before any row is looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.sivPermission;
      SettingItemView sivPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivPermission == null) {
        break missingId;
      }

      id = R.id.sivPrivatePolicy;
      SettingItemView sivPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (sivPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.sivRecommend;
      SettingItemView sivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sivRecommend == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityPrivateSettingBinding((LinearLayout) rootView, binding_includeTitle,
          sivPermission, sivPrivatePolicy, sivRecommend);
    }
    // id is the resource of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
