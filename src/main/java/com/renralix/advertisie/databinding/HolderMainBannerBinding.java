/*
 * Binds the holder_main_banner layout: a LinearLayout root with five typed children, among them a
 * RecyclerView and an XBanner. inflate builds the view tree and passes its root to bind, which
 * checks each child in turn. bind then either builds the binding or throws, naming the first
 * absent id.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.renralix.advertisie.R;

public final class HolderMainBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XBanner xbannerPointId;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private HolderMainBannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPlay,
      @NonNull ImageView ivBanner, @NonNull RecyclerView rvPlay, @NonNull TextView tvTitle,
      @NonNull XBanner xbannerPointId) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.ivBanner = ivBanner;
    this.rvPlay = rvPlay;
    this.tvTitle = tvTitle;
    this.xbannerPointId = xbannerPointId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root comes back
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when parent is given;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.holder_main_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMainBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flPlay;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rvPlay;
      RecyclerView rvPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource id is xbanner_pointId while the field is xbannerPointId; an error message
      // shows the resource form.
      id = R.id.xbanner_pointId;
      XBanner xbannerPointId = ViewBindings.findChildViewById(rootView, id);
      if (xbannerPointId == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups pass, so a wrong root type
      // throws ClassCastException rather than the missing-view message.
      return new HolderMainBannerBinding((LinearLayout) rootView, flPlay, ivBanner, rvPlay, tvTitle,
          xbannerPointId);
    }
    // For example, a layout without tvTitle breaks at the fourth lookup, and the message ends with
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
