/*
 * Binds activity_recommod_setting: a LinearLayout root with a title include and a single Switch.
 * The inflate overloads pass the tree to bind. bind finds the title by ID and wraps it in its
 * nested binding, then finds the switch. A missing view raises a NullPointerException naming it.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityRecommodSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Looked up as the platform Switch type, so the view with this ID must be a Switch.
   */
  @NonNull
  public final Switch switchRecommond;

  private ActivityRecommodSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull Switch switchRecommond) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.switchRecommond = switchRecommond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent provides layout params. When attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_recommod_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommodSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The title is checked before the switch, so if both are missing, the exception names
      // includeTitle.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.switchRecommond;
      Switch switchRecommond = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommond == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException for any other root type.
      return new ActivityRecommodSettingBinding((LinearLayout) rootView, binding_includeTitle,
          switchRecommond);
    }
    // Reached only via a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
