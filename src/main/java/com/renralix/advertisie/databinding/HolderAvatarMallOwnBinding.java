/*
 * Binds the holder_avatar_mall_own layout, a LinearLayout root containing the ImageView ivAvatar
 * and the TextView tvUse. bind resolves those two ids, exposes the root a second time as llAvatar,
 * and throws NullPointerException naming the first absent view. As a result, rootView and llAvatar
 * always refer to the same object.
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

public final class HolderAvatarMallOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvUse;

  private HolderAvatarMallOwnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvatarMallOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvatarMallOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, which bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_avatar_mall_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvatarMallOwnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivAvatar first, then tvUse, so if both are missing only ivAvatar is named.
    missingId: {
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        id = R.id.ivAvatar;
        break missingId;
      }
      // The root view itself is the llAvatar container
      LinearLayout llAvatar = (LinearLayout) rootView;
      TextView tvUse = ViewBindings.findChildViewById(rootView, R.id.tvUse);
      if (tvUse == null) {
        id = R.id.tvUse;
        break missingId;
      }
      return new HolderAvatarMallOwnBinding((LinearLayout) rootView, ivAvatar, llAvatar, tvUse);
    }
    // Reached only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
