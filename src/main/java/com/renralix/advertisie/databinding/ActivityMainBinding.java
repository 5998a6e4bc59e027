/*
 * Binds the activity_main layout, a FrameLayout root, to a container frame, an included bottom bar
 * wrapped in IncludeMainBottomBinding, a TextView and a ViewPager2. inflate creates the tree and
 * passes its root to bind. bind resolves each child by id in the order the fields are declared and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renralix.advertisie.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is the typed binding for the included bottom layout; the views inside that layout are
   * reached through it.
   */
  @NonNull
  public final IncludeMainBottomBinding includeBottom;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull IncludeMainBottomBinding includeBottom, @NonNull TextView tvRank,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeBottom = includeBottom;
    this.tvRank = tvRank;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A non-null parent only supplies layout
    // params for the root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeBottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The include is bound right after its lookup succeeds, before tvRank and vp2 are checked.
      IncludeMainBottomBinding binding_includeBottom = IncludeMainBottomBinding.bind(includeBottom);

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.vp2;
      // vp2 is looked up last, so it is reported only when every earlier view was found.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flContainer, binding_includeBottom,
          tvRank, vp2);
    }
    // Converts the numeric id into its package:type/name resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
