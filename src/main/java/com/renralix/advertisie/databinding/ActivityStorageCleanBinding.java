/*
 * Turns the storage-clean layout into a holder of seven typed child views. Either inflate method
 * builds the tree from the layout resource and passes its root to bind. bind looks the children up
 * in field order, casts the root to LinearLayout and stores everything in final fields. It stops
 * at the first absent view, so only that one is reported in the NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityStorageCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSysCacheChecked;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvSystemCache;

  @NonNull
  public final TextView tvTotalPrefix;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final RenraLixTextView zztvClear;

  /**
   * The constructor is private and called only from bind, so an instance exists only after every
   * lookup succeeded and no field is null.
   */
  private ActivityStorageCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSysCacheChecked, @NonNull RecyclerView rvGame,
      @NonNull TextView tvGameNum, @NonNull TextView tvSystemCache,
      @NonNull TextView tvTotalPrefix, @NonNull TextView tvTotalSize,
      @NonNull RenraLixTextView zztvClear) {
    this.rootView = rootView;
    this.ivSysCacheChecked = ivSysCacheChecked;
    this.rvGame = rvGame;
    this.tvGameNum = tvGameNum;
    this.tvSystemCache = tvSystemCache;
    this.tvTotalPrefix = tvTotalPrefix;
    this.tvTotalSize = tvTotalSize;
    this.zztvClear = zztvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, so bind casts the
    // right view. The optional add follows as a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_storage_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageCleanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if ivSysCacheChecked and rvGame are found but tvGameNum is not, id holds
    // tvGameNum's ID. The lookups for tvSystemCache onward are then never made, and the message
    // ends with that ID's resource name, such as package:id/tvGameNum.
    missingId: {
      id = R.id.ivSysCacheChecked;
      ImageView ivSysCacheChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivSysCacheChecked == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tvGameNum;
      TextView tvGameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tvSystemCache;
      TextView tvSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCache == null) {
        break missingId;
      }

      id = R.id.tvTotalPrefix;
      TextView tvTotalPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrefix == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.zztvClear;
      // findChildViewById returns a generic type, so the declared type here adds an implicit cast.
      // A view of another class under this ID fails with ClassCastException on this line rather
      // than at the null check.
      RenraLixTextView zztvClear = ViewBindings.findChildViewById(rootView, id);
      if (zztvClear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityStorageCleanBinding((LinearLayout) rootView, ivSysCacheChecked, rvGame,
          tvGameNum, tvSystemCache, tvTotalPrefix, tvTotalSize, zztvClear);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
