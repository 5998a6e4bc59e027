/*
 * Wraps the views of layout include_user_social_bar, rooted in a LinearLayout, in an object with
 * four LinearLayout and four TextView fields. inflate creates the tree and passes its root to
 * bind. bind searches each id under that root in a fixed order and builds the object only if none
 * is missing; otherwise it throws, naming the missing id.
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

public final class IncludeUserSocialBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPkRecord;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPkRecord;

  /**
   * Private: only bind constructs instances, after confirming each view is non-null.
   */
  private IncludeUserSocialBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFeed, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llPkRecord, @NonNull TextView tvFans, @NonNull TextView tvFeed,
      @NonNull TextView tvFollow, @NonNull TextView tvPkRecord) {
    this.rootView = rootView;
    this.llFans = llFans;
    this.llFeed = llFeed;
    this.llFollow = llFollow;
    this.llPkRecord = llPkRecord;
    this.tvFans = tvFans;
    this.tvFeed = tvFeed;
    this.tvFollow = tvFollow;
    this.tvPkRecord = tvPkRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserSocialBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserSocialBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false always returns the layout root, which bind needs.
    // Attaching happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_user_social_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserSocialBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures. Any null lookup breaks out while id
    // still holds that lookup's id, and the lookups after it do not run.
    missingId: {
      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFeed;
      LinearLayout llFeed = ViewBindings.findChildViewById(rootView, id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      // R.id.llPkRecord and R.id.tvPkRecord are the same ids used by IncludeTopMissionBarBinding.
      // Each binding searches only under its own root, so the two layouts do not pick up each
      // other's views.
      id = R.id.llPkRecord;
      LinearLayout llPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPkRecord == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFeed;
      TextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvPkRecord;
      TextView tvPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecord == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException.
      return new IncludeUserSocialBarBinding((LinearLayout) rootView, llFans, llFeed, llFollow,
          llPkRecord, tvFans, tvFeed, tvFollow, tvPkRecord);
    }
    // Runs only after a break. The exception message ends with the resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
