/*
 * Binds the activity_feed_report layout, whose root is a LinearLayout, to typed fields: a text
 * field, an included title bar, two RecyclerViews, a count TextView and a custom submit text view.
 * Both inflate overloads create the view tree and end in bind. bind can also be called on a root
 * inflated elsewhere. bind looks children up by id in a fixed order and throws at the first one it
 * cannot find, so every public field of a returned instance is non-null.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityFeedReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReport;

  /**
   * The included title layout is exposed through its own binding object, not as a raw View, so its
   * children are reached through this field.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvNumCount;

  @NonNull
  public final RenraLixTextView zztvSubmit;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found.
   */
  private ActivityFeedReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etReport,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView rvContainer,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvNumCount,
      @NonNull RenraLixTextView zztvSubmit) {
    this.rootView = rootView;
    this.etReport = etReport;
    this.includeTitle = includeTitle;
    this.rvContainer = rvContainer;
    this.rvPhoto = rvPhoto;
    this.tvNumCount = tvNumCount;
    this.zztvSubmit = zztvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. As a result, the view
    // handed to bind is always the inflated layout root and never the parent that inflate would
    // return when attaching. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_feed_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // Only a run where every view is found reaches the return.
    missingId: {
      id = R.id.etReport;
      EditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped before the later lookups run. If one of those lookups fails,
      // this binding is discarded with the rest.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.rvContainer;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvNumCount;
      TextView tvNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCount == null) {
        break missingId;
      }

      id = R.id.zztvSubmit;
      RenraLixTextView zztvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (zztvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityFeedReportBinding((LinearLayout) rootView, etReport, binding_includeTitle,
          rvContainer, rvPhoto, tvNumCount, zztvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if both
    // etReport and rvPhoto are absent, only etReport is named, because the lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
