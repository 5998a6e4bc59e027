/*
 * Wraps the views of layout include_user_social_bar_new, rooted in a LinearLayout, in an object
 * with four LinearLayout and four TextView fields. inflate creates the tree and then calls bind.
 * bind checks all eight ids and returns the object when every one resolves; otherwise it throws
 * with the first missing id's resource name.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeUserSocialBarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGood;

  /**
   * Private, so callers must go through bind or inflate, which supply only non-null views.
   */
  private IncludeUserSocialBarNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBad,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llGood,
      @NonNull TextView tvBad, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvGood) {
    this.rootView = rootView;
    this.llBad = llBad;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llGood = llGood;
    this.tvBad = tvBad;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserSocialBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserSocialBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, addView below does
    // the attaching, and parent must not be null.
    View root = inflater.inflate(R.layout.include_user_social_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserSocialBarNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, llBad through tvGood. If both llGood and tvBad are absent, only
    // R.id.llGood is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.llBad;
      LinearLayout llBad = ViewBindings.findChildViewById(rootView, id);
      if (llBad == null) {
        break missingId;
      }

      // llFans, llFollow, tvFans and tvFollow share their ids with IncludeUserSocialBarBinding.
      // The lookup is limited to this root, so the ids do not clash.
      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llGood;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new IncludeUserSocialBarNewBinding((LinearLayout) rootView, llBad, llFans, llFollow,
          llGood, tvBad, tvFans, tvFollow, tvGood);
    }
    // id still holds the failing lookup's id here, which getResourceName turns into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
