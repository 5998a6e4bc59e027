/*
 * Binds activity_search: a LinearLayout root holding a title include, a TabLayout and a
 * ViewPager2. Both inflate overloads pass the new tree to bind. bind finds the three children by
 * ID in order and wraps the title in an IncludeTitleNewBinding. If any child is missing, it throws
 * a NullPointerException naming the resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renralix.advertisie.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses IncludeTitleNewBinding rather than IncludeTitleBinding, so the included layout behind
   * this ID must match that binding.
   */
  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  /**
   * The tab strip and the pager below are found separately. Neither is connected to the other
   * here, and that link is left to the caller.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vp2Container;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewBinding includeTitle, @NonNull TabLayout tlTitle,
      @NonNull ViewPager2 vp2Container) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tlTitle = tlTitle;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested title binding is created before the tab strip and pager are looked up.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      id = R.id.tlTitle;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vp2Container;
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_includeTitle, tlTitle,
          vp2Container);
    }
    // id names the first child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
