/*
 * Binds the activity_mall_product_detail layout, a FrameLayout root, to an included title bar, a
 * cover ImageView, three TextViews and a custom buy text view. The two inflate overloads create
 * the view tree and hand its root to bind; bind may also be given a root inflated elsewhere.
 * Lookups run one at a time and stop at the first missing id, which becomes a resource name in the
 * exception message.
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

public final class ActivityMallProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDetailText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RenraLixTextView zztvBuy;

  /**
   * Only bind calls this constructor, after each argument has been found non-null.
   */
  private ActivityMallProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivCover,
      @NonNull TextView tvCoin, @NonNull TextView tvDetailText, @NonNull TextView tvName,
      @NonNull RenraLixTextView zztvBuy) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivCover = ivCover;
    this.tvCoin = tvCoin;
    this.tvDetailText = tvDetailText;
    this.tvName = tvName;
    this.zztvBuy = zztvBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate(inflater, null, false): no parent for layout params, and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_product_detail, parent, false);
    // Attaching by hand, instead of inflating with attachToRoot true, keeps the inflated root as
    // the view that bind and getRoot() see.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is built before the remaining lookups; if any of them fails, it is
      // thrown away with the rest.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDetailText;
      TextView tvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.zztvBuy;
      // findChildViewById is generic, so the result is cast to RenraLixTextView at this
      // assignment. A view of another class under this id would throw ClassCastException.
      RenraLixTextView zztvBuy = ViewBindings.findChildViewById(rootView, id);
      if (zztvBuy == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMallProductDetailBinding((FrameLayout) rootView, binding_includeTitle,
          ivCover, tvCoin, tvDetailText, tvName, zztvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
