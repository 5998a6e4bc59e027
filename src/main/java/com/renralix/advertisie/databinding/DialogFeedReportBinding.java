/*
 * Binds the dialog_feed_report layout. inflate builds the view tree and passes it to bind, which
 * requires one child, llReport, and wraps it together with the root. If llReport is missing, bind
 * throws a NullPointerException that names that id rather than return a binding.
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
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

/**
 * Binding for dialog_feed_report. The root must be a RenraLixFrameLayout, or the cast in bind throws.
 */
public final class DialogFeedReportBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final LinearLayout llReport;

  private DialogFeedReportBinding(@NonNull RenraLixFrameLayout rootView,
      @NonNull LinearLayout llReport) {
    this.rootView = rootView;
    this.llReport = llReport;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent; attaching is done
    // with addView when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_feed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedReportBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // This is the only lookup; if it fails, control jumps to the throw with id still set to
    // llReport's id.
    missingId: {
      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      return new DialogFeedReportBinding((RenraLixFrameLayout) rootView, llReport);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
