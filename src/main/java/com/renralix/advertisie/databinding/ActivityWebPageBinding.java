/*
 * Turns the web-page layout into a holder. inflate builds the tree and calls bind, which requires
 * two FrameLayout children and one included title. The title's view is wrapped by
 * IncludeTitleBinding.bind, and the root is cast to LinearLayout. A missing view stops the lookups
 * and raises NullPointerException with its resource name.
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

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout webViewFl;

  /**
   * flContainer and webViewFl are both FrameLayouts, so swapping them in the call from bind would
   * compile but bind each field to the other view.
   */
  private ActivityWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTitleBinding includeTitle,
      @NonNull FrameLayout webViewFl) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.webViewFl = webViewFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind needs for its
    // cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View by its ID. Its typed holder is built on the next step
      // only after the null check.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before webViewFl is looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.webViewFl;
      FrameLayout webViewFl = ViewBindings.findChildViewById(rootView, id);
      if (webViewFl == null) {
        break missingId;
      }

      return new ActivityWebPageBinding((LinearLayout) rootView, flContainer, binding_includeTitle,
          webViewFl);
    }
    // Reached only by a break. For example, if flContainer and the title are found but webViewFl
    // is not, id holds webViewFl's ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
