/*
 * Inflates or wraps the holder_rank_hot_advanced layout. Both inflate overloads pass the new root
 * to bind. bind looks up the seven children in a fixed order and either hands them to the private
 * constructor or throws, naming the first id it could not find. Once built, a binding holds only
 * final references, so its fields can be read in any order.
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
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Typed handles to the seven child views of holder_rank_hot_advanced under a LinearLayout root,
 * including two RenraLixLinearLayout containers and a RenraLixTextView.
 */
public final class HolderRankHotAdvancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStarNum;

  /**
   * Checked separately from zzllRank; both have the same type but different ids.
   */
  @NonNull
  public final RenraLixLinearLayout zzll;

  @NonNull
  public final RenraLixLinearLayout zzllRank;

  @NonNull
  public final RenraLixTextView zztvOpen;

  private HolderRankHotAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull TextView tvRank,
      @NonNull TextView tvStarNum, @NonNull RenraLixLinearLayout zzll,
      @NonNull RenraLixLinearLayout zzllRank, @NonNull RenraLixTextView zztvOpen) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvRank = tvRank;
    this.tvStarNum = tvStarNum;
    this.zzll = zzll;
    this.zzllRank = zzllRank;
    this.zztvOpen = zztvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRankHotAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankHotAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when parent is given;
    // attaching happens below.
    View root = inflater.inflate(R.layout.holder_rank_hot_advanced, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankHotAdvancedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      // findChildViewById searches only the descendants of rootView; the result is cast to
      // ImageView on assignment.
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvStarNum;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.zzll;
      // The result is cast to RenraLixLinearLayout when assigned. A view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      RenraLixLinearLayout zzll = ViewBindings.findChildViewById(rootView, id);
      if (zzll == null) {
        break missingId;
      }

      id = R.id.zzllRank;
      // zzllRank gets the same RenraLixLinearLayout cast as zzll, under its own id.
      RenraLixLinearLayout zzllRank = ViewBindings.findChildViewById(rootView, id);
      if (zzllRank == null) {
        break missingId;
      }

      id = R.id.zztvOpen;
      // The result is cast to RenraLixTextView on assignment; a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      RenraLixTextView zztvOpen = ViewBindings.findChildViewById(rootView, id);
      if (zztvOpen == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new HolderRankHotAdvancedBinding((LinearLayout) rootView, ivGameIcon, tvGameName,
          tvRank, tvStarNum, zzll, zzllRank, zztvOpen);
    }
    // Reached only through a break. Example: if tvRank is absent, the first two lookups pass and
    // the third breaks, so the message names tvRank even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
