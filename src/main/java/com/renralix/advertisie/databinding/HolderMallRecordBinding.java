/*
 * Binds the holder_mall_record layout, whose RelativeLayout root is exposed twice: as getRoot()
 * and as rlItemRoot. inflate creates the tree and bind checks three child ids in order. bind fails
 * with the first absent id, or builds the binding once all three are found.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderMallRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  private HolderMallRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlItemRoot = rlItemRoot;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires;
    // attaching is done below.
    View root = inflater.inflate(R.layout.holder_mall_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMallRecordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root fills rlItemRoot, so no id is checked and id still holds the ivCover id. The cast
      // runs before tvCoin and tvName are looked up, so a root of the wrong type throws
      // ClassCastException even if those views are missing.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HolderMallRecordBinding((RelativeLayout) rootView, ivCover, rlItemRoot, tvCoin,
          tvName);
    }
    // Example: with tvName absent, the first two checks pass and the break comes at the third, so
    // the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
