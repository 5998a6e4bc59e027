/*
 * Wraps the holder_daily_game layout as a set of typed view references, so callers avoid repeated
 * lookups. Callers either inflate the layout through inflate, which hands the new tree to bind, or
 * pass an already inflated tree straight to bind. bind looks up the required children one id at a
 * time, casts the root, and builds the instance only when every lookup succeeds. Otherwise it
 * throws with the resource name of the missing id. The instance holds final fields that are set
 * once in the constructor and never reassigned.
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

public final class HolderDailyGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvInstr;

  @NonNull
  public final RenraLixTextView zztvToWebApp;

  private HolderDailyGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull FrameLayout llRoot, @NonNull TextView tvGameName, @NonNull TextView tvInstr,
      @NonNull RenraLixTextView zztvToWebApp) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.llRoot = llRoot;
    this.tvGameName = tvGameName;
    this.tvInstr = tvInstr;
    this.zztvToWebApp = zztvToWebApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it. addView below then attaches it only on request, and that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_daily_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailyGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvInstr;
      TextView tvInstr = ViewBindings.findChildViewById(rootView, id);
      if (tvInstr == null) {
        break missingId;
      }

      id = R.id.zztvToWebApp;
      RenraLixTextView zztvToWebApp = ViewBindings.findChildViewById(rootView, id);
      if (zztvToWebApp == null) {
        break missingId;
      }

      return new HolderDailyGameBinding((FrameLayout) rootView, ivPlayIcon, llRoot, tvGameName,
          tvInstr, zztvToWebApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
