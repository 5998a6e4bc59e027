/*
 * Binds the holder_pk_revenge layout: a FrameLayout root with eight looked-up children. Among them
 * are two images, four TextViews and two RenraLixTextViews. inflate creates the tree and passes
 * its root to bind. bind checks the eight ids in a fixed order and throws at the first one
 * missing. Otherwise it passes all of them to the private constructor, so each public field is
 * non-null once a binding exists.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderPkRevengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RenraLixTextView zztvHasRevenged;

  @NonNull
  public final RenraLixTextView zztvRevenge;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private HolderPkRevengeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivStatus, @NonNull TextView tvDate, @NonNull TextView tvGameName,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull RenraLixTextView zztvHasRevenged,
      @NonNull RenraLixTextView zztvRevenge) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvGameName = tvGameName;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.zztvHasRevenged = zztvHasRevenged;
    this.zztvRevenge = zztvRevenge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPkRevengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPkRevengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.holder_pk_revenge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPkRevengeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvator;
      // findChildViewById searches only the descendants of rootView; the root itself is never
      // matched.
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.zztvHasRevenged;
      // The result is cast to RenraLixTextView when assigned. A view with this id of another type
      // throws ClassCastException rather than the missing-view error.
      RenraLixTextView zztvHasRevenged = ViewBindings.findChildViewById(rootView, id);
      if (zztvHasRevenged == null) {
        break missingId;
      }

      id = R.id.zztvRevenge;
      // Uses the same RenraLixTextView cast as zztvHasRevenged, with its own id.
      RenraLixTextView zztvRevenge = ViewBindings.findChildViewById(rootView, id);
      if (zztvRevenge == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups pass, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new HolderPkRevengeBinding((FrameLayout) rootView, ivAvator, ivStatus, tvDate,
          tvGameName, tvName, tvScore, zztvHasRevenged, zztvRevenge);
    }
    // Example: with tvScore and zztvRevenge both absent, the break happens at tvScore, the sixth
    // lookup. The message names only tvScore, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
