/*
 * Binds the activity_mall_record layout, a LinearLayout root, to a FrameLayout container and an
 * included title bar wrapped in IncludeTitleBinding. Data follows one path: inflate builds the
 * tree and optionally adds it to a parent, then bind finds both children and throws, naming
 * whichever one is missing first.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class ActivityMallRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is set only through bind, so it is never null once the binding exists.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  private ActivityMallRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_mall_record, parent, false);
    // When this is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // flContainer is checked first, then includeTitle; this order decides which id the exception
    // names when both are absent.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      return new ActivityMallRecordBinding((LinearLayout) rootView, flContainer,
          binding_includeTitle);
    }
    // This is reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
