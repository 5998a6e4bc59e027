/*
 * Wraps the views of layout include_top_mission_bar, rooted in a LinearLayout, in an object with
 * seven public final view fields. inflate creates the tree and defers to bind. bind resolves the
 * ids one after another and returns the object only when all seven exist; otherwise it throws with
 * the resource name of the first missing id.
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

public final class IncludeTopMissionBarBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding contract. It holds the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPkRed;

  @NonNull
  public final LinearLayout llMarkFeeds;

  @NonNull
  public final LinearLayout llMyFeeds;

  @NonNull
  public final LinearLayout llPkRecord;

  @NonNull
  public final TextView tvFeedCollect;

  @NonNull
  public final TextView tvMyFeed;

  @NonNull
  public final TextView tvPkRecord;

  private IncludeTopMissionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPkRed,
      @NonNull LinearLayout llMarkFeeds, @NonNull LinearLayout llMyFeeds,
      @NonNull LinearLayout llPkRecord, @NonNull TextView tvFeedCollect,
      @NonNull TextView tvMyFeed, @NonNull TextView tvPkRecord) {
    this.rootView = rootView;
    this.ivPkRed = ivPkRed;
    this.llMarkFeeds = llMarkFeeds;
    this.llMyFeeds = llMyFeeds;
    this.llPkRecord = llPkRecord;
    this.tvFeedCollect = tvFeedCollect;
    this.tvMyFeed = tvMyFeed;
    this.tvPkRecord = tvPkRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopMissionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopMissionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the view is added below
    // with addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.include_top_mission_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopMissionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id on the failed lookup,
    // and later lookups are skipped.
    missingId: {
      id = R.id.ivPkRed;
      ImageView ivPkRed = ViewBindings.findChildViewById(rootView, id);
      if (ivPkRed == null) {
        break missingId;
      }

      // These two ids are spelled ll_mark_feeds and ll_my_feeds, while the fields are llMarkFeeds
      // and llMyFeeds. Renaming either id in the layout means changing the lookup here.
      id = R.id.ll_mark_feeds;
      LinearLayout llMarkFeeds = ViewBindings.findChildViewById(rootView, id);
      if (llMarkFeeds == null) {
        break missingId;
      }

      id = R.id.ll_my_feeds;
      LinearLayout llMyFeeds = ViewBindings.findChildViewById(rootView, id);
      if (llMyFeeds == null) {
        break missingId;
      }

      id = R.id.llPkRecord;
      LinearLayout llPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPkRecord == null) {
        break missingId;
      }

      id = R.id.tvFeedCollect;
      TextView tvFeedCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCollect == null) {
        break missingId;
      }

      id = R.id.tvMyFeed;
      TextView tvMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeed == null) {
        break missingId;
      }

      id = R.id.tvPkRecord;
      TextView tvPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecord == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new IncludeTopMissionBarBinding((LinearLayout) rootView, ivPkRed, llMarkFeeds,
          llMyFeeds, llPkRecord, tvFeedCollect, tvMyFeed, tvPkRecord);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
