/*
 * Wraps the exchange success layout, a LinearLayout root with the title include, an ImageView, a
 * RelativeLayout, five TextViews and a RenraLixTextView, in typed fields. inflate builds the tree
 * and delegates to bind. bind checks each child in order and either constructs the binding with
 * all of them or throws at the first missing ID. Fields are final and set once, so a binding
 * always holds the views found at bind time.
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

public final class ActivityExchangeSuccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final RenraLixTextView zztvCopyOrderId;

  /**
   * Called only from bind after all nine child lookups have succeeded.
   */
  private ActivityExchangeSuccBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivCover,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvCoin, @NonNull TextView tvName, @NonNull TextView tvNameAndPhone,
      @NonNull TextView tvOrderId, @NonNull RenraLixTextView zztvCopyOrderId) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivCover = ivCover;
    this.rlAddress = rlAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvOrderId = tvOrderId;
    this.zztvCopyOrderId = zztvCopyOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view yet. addView then attaches it if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exchange_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeSuccBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // The order of lookups decides which ID is reported. For example, with ivCover and tvOrderId
    // both absent, the break happens at ivCover, so the message names only ivCover.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by IncludeTitleBinding.bind. The title's
      // own children are then reached through includeTitle.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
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

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.zztvCopyOrderId;
      // A view with this ID that is not a RenraLixTextView throws ClassCastException on assignment,
      // not the missing-view error.
      RenraLixTextView zztvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (zztvCopyOrderId == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child is found. A root of another
      // type throws ClassCastException even though no ID is missing.
      return new ActivityExchangeSuccBinding((LinearLayout) rootView, binding_includeTitle, ivCover,
          rlAddress, tvAddressDetail, tvCoin, tvName, tvNameAndPhone, tvOrderId, zztvCopyOrderId);
    }
    // id still holds the ID assigned just before the failing lookup. getResourceName converts it
    // for the message and throws Resources.NotFoundException for an ID the resources do not know.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
