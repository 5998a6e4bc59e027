/*
 * Binds the holder_daily_feeds layout, a LinearLayout root with the TextViews tvRank and tvTitle.
 * The inflate overloads end in bind, which resolves both ids, throws NullPointerException naming
 * the first missing one, and otherwise returns a binding with final fields.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderDailyFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  private HolderDailyFeedsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the layout root as the return value. addView then attaches
    // it only when requested, and only to a non-null parent.
    View root = inflater.inflate(R.layout.holder_daily_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailyFeedsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvRank is checked before tvTitle, so a layout missing both reports tvRank.
    missingId: {
      TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tvRank);
      if (tvRank == null) {
        id = R.id.tvRank;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root cast fails with ClassCastException unless the view is a LinearLayout.
      return new HolderDailyFeedsBinding((LinearLayout) rootView, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
