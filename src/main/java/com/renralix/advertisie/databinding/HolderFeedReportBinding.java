/*
 * Gives typed access to the holder_feed_report layout, whose root is a FrameLayout holding one
 * required RenraLixTextView, zztvType. The inflate overloads inflate the layout and call bind.
 * bind finds that view by id and builds the binding only if it exists; otherwise it throws with
 * the id's resource name.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderFeedReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RenraLixTextView zztvType;

  private HolderFeedReportBinding(@NonNull FrameLayout rootView,
      @NonNull RenraLixTextView zztvType) {
    this.rootView = rootView;
    this.zztvType = zztvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says, so parent only supplies layout params and
    // the add happens below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.holder_feed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.zztvType;
      // If the view with this id is not a RenraLixTextView, the assignment throws ClassCastException
      // rather than reporting a missing view.
      RenraLixTextView zztvType = ViewBindings.findChildViewById(rootView, id);
      if (zztvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new HolderFeedReportBinding((FrameLayout) rootView, zztvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
