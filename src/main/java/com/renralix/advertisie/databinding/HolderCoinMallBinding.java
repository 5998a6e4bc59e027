/*
 * Binds the holder_coin_mall layout to typed views: an ImageView ivCover, the TextViews tvCoin and
 * tvName, and a RenraLixTextView zztvTag. inflate creates the tree and calls bind, which checks
 * the four child ids in that order and throws NullPointerException naming the first one absent.
 * The returned binding holds final references fixed at bind time.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Binds holder_coin_mall. The root is a RenraLixFrameLayout, exposed both through getRoot() and as
 * zzflRoot.
 */
public final class HolderCoinMallBinding implements ViewBinding {
  @NonNull
  private final RenraLixFrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RenraLixFrameLayout zzflRoot;

  @NonNull
  public final RenraLixTextView zztvTag;

  private HolderCoinMallBinding(@NonNull RenraLixFrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvCoin, @NonNull TextView tvName, @NonNull RenraLixFrameLayout zzflRoot,
      @NonNull RenraLixTextView zztvTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.zzflRoot = zzflRoot;
    this.zztvTag = zztvTag;
  }

  @Override
  @NonNull
  public RenraLixFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCoinMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCoinMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, or it would return parent instead of the layout root that
    // bind casts. Attachment is done manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_coin_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCoinMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written just before each break, so whichever view is missing first names itself. For
    // example, tvName absent with ivCover and tvCoin present yields tvName.
    missingId: {
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (ivCover == null) {
        id = R.id.ivCover;
        break missingId;
      }
      TextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.tvCoin);
      if (tvCoin == null) {
        id = R.id.tvCoin;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      // The root view itself is the zzflRoot container
      RenraLixFrameLayout zzflRoot = (RenraLixFrameLayout) rootView;

      // zztvTag is checked after the root cast, so a root of the wrong class throws
      // ClassCastException before a missing zztvTag is reported.
      RenraLixTextView zztvTag = ViewBindings.findChildViewById(rootView, R.id.zztvTag);
      if (zztvTag == null) {
        id = R.id.zztvTag;
        break missingId;
      }
      return new HolderCoinMallBinding((RenraLixFrameLayout) rootView, ivCover, tvCoin, tvName,
          zzflRoot, zztvTag);
    }
    // Reached only through a break, so id names a missing child view and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
