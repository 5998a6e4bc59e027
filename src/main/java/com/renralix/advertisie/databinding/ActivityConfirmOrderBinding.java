/*
 * Wraps the confirm order layout, a LinearLayout root with eleven required children, in one object
 * of typed fields. These children are the title include, two ImageViews, two RelativeLayouts, five
 * TextViews and a RenraLixTextView. inflate creates the view tree and delegates to bind. bind
 * finds the children one by one and, on the first missing one, throws a NullPointerException that
 * names it. Every field is final, and only bind can construct the object, so a returned binding
 * always has every view present.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView iv2EditAddress;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlGoodAddress;

  /**
   * rlGoodAddress and rlNoGoodAddress are both required. bind fails if either ID is absent, even
   * though a screen may show only one of them at a time.
   */
  @NonNull
  public final RelativeLayout rlNoGoodAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final RenraLixTextView zztvConfirmExchange;

  /**
   * Private so that callers must go through bind, which checks every view before calling this.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView iv2EditAddress,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlGoodAddress,
      @NonNull RelativeLayout rlNoGoodAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinConfirm, @NonNull TextView tvName,
      @NonNull TextView tvNameAndPhone, @NonNull RenraLixTextView zztvConfirmExchange) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.iv2EditAddress = iv2EditAddress;
    this.ivCover = ivCover;
    this.rlGoodAddress = rlGoodAddress;
    this.rlNoGoodAddress = rlNoGoodAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCoin = tvCoin;
    this.tvCoinConfirm = tvCoinConfirm;
    this.tvName = tvName;
    this.tvNameAndPhone = tvNameAndPhone;
    this.zztvConfirmExchange = zztvConfirmExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, so parent is used only to compute layout
    // parameters. Attaching, when asked for, is a separate addView call that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Each step stores the ID in id before looking it up, so a break carries exactly the ID that
    // failed. For example, if tvName is missing, every earlier lookup succeeded and id equals
    // R.id.tvName. The exception then names tvName even if tvNameAndPhone is also missing.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title's root must be found before IncludeTitleBinding.bind can wrap it. Any
      // failure inside that call comes from that class rather than from this method's missing-view
      // path.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv2EditAddress;
      ImageView iv2EditAddress = ViewBindings.findChildViewById(rootView, id);
      if (iv2EditAddress == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlGoodAddress;
      RelativeLayout rlGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodAddress == null) {
        break missingId;
      }

      id = R.id.rlNoGoodAddress;
      RelativeLayout rlNoGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlNoGoodAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinConfirm;
      TextView tvCoinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinConfirm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameAndPhone;
      TextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      // Unlike the camel-case IDs before it, this resource ID uses underscores, so the layout must
      // declare it with exactly this name.
      id = R.id.zztv_confirm_exchange;
      // A view with this ID that is not a RenraLixTextView fails the cast with ClassCastException.
      RenraLixTextView zztvConfirmExchange = ViewBindings.findChildViewById(rootView, id);
      if (zztvConfirmExchange == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all eleven children are found. A root of another type
      // throws ClassCastException.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, binding_includeTitle,
          iv2EditAddress, ivCover, rlGoodAddress, rlNoGoodAddress, tvAddressDetail, tvCoin,
          tvCoinConfirm, tvName, tvNameAndPhone, zztvConfirmExchange);
    }
    // Builds the message from the resource name of the failing ID. If that ID is unknown to the
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
