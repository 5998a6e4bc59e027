/*
 * Binds the holder_daily_report_pk layout, a LinearLayout root with six required children, into a
 * single object of typed final fields. Inflation and binding are split: inflate builds the tree
 * and optionally attaches it, then always delegates to bind, so every binding passes the same
 * checks. bind resolves the six children in declaration order and stops at the first absent one,
 * reporting it by resource name. The root cast happens only when all six are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderDailyReportPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRank1;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPkCount;

  @NonNull
  public final RenraLixTextView zztvRank2;

  @NonNull
  public final RenraLixTextView zztvRank3;

  private HolderDailyReportPkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRank1,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvPkCount,
      @NonNull RenraLixTextView zztvRank2, @NonNull RenraLixTextView zztvRank3) {
    this.rootView = rootView;
    this.flRank1 = flRank1;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPkCount = tvPkCount;
    this.zztvRank2 = zztvRank2;
    this.zztvRank3 = zztvRank3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyReportPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyReportPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_daily_report_pk, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if zztvRank2 is absent while the first four exist, id holds R.id.zztvRank2 at the
   * break and zztvRank3 is never looked up. The exception message then ends with that id's
   * resource name.
   */
  @NonNull
  public static HolderDailyReportPkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flRank1;
      // The search runs under rootView's children, not on rootView itself, and a null result means
      // no such descendant exists. The found view is cast to FrameLayout at assignment.
      FrameLayout flRank1 = ViewBindings.findChildViewById(rootView, id);
      if (flRank1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPkCount;
      TextView tvPkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCount == null) {
        break missingId;
      }

      id = R.id.zztvRank2;
      RenraLixTextView zztvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (zztvRank2 == null) {
        break missingId;
      }

      id = R.id.zztvRank3;
      RenraLixTextView zztvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (zztvRank3 == null) {
        break missingId;
      }

      return new HolderDailyReportPkBinding((LinearLayout) rootView, flRank1, ivAvatar, tvName,
          tvPkCount, zztvRank2, zztvRank3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
