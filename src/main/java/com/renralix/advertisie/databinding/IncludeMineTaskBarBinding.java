/*
 * Holds typed references to the views of R.layout.include_mine_task_bar, a LinearLayout root
 * containing three LinearLayouts, three TextViews and one ImageView, each found by id. Both
 * inflate overloads end in bind, which looks the children up in a fixed order inside a labeled
 * block. It either returns a complete binding or throws for the first missing id. All fields are
 * final and set once by the private constructor.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

/**
 * 我的页面的VIEW绑定类
 */
public final class IncludeMineTaskBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskRed;

  @NonNull
  public final LinearLayout llMyTask;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvVipLv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is left
   * null.
   */
  private IncludeMineTaskBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTaskRed,
      @NonNull LinearLayout llMyTask, @NonNull LinearLayout llStore, @NonNull LinearLayout llVip,
      @NonNull TextView tvStore, @NonNull TextView tvTask, @NonNull TextView tvVipLv) {
    this.rootView = rootView;
    this.ivTaskRed = ivTaskRed;
    this.llMyTask = llMyTask;
    this.llStore = llStore;
    this.llVip = llVip;
    this.tvStore = tvStore;
    this.tvTask = tvTask;
    this.tvVipLv = tvVipLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineTaskBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineTaskBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. The addView below is
    // what attaches the view, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_mine_task_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineTaskBarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found, e.g.
    // R.id.llStore when ivTaskRed and llMyTask exist but llStore does not.
    int id;
    missingId: {
      id = R.id.ivTaskRed;
      ImageView ivTaskRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskRed == null) {
        break missingId;
      }

      id = R.id.llMyTask;
      LinearLayout llMyTask = ViewBindings.findChildViewById(rootView, id);
      if (llMyTask == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvVipLv;
      TextView tvVipLv = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLv == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type could throw ClassCastException.
      return new IncludeMineTaskBarBinding((LinearLayout) rootView, ivTaskRed, llMyTask, llStore,
          llVip, tvStore, tvTask, tvVipLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
