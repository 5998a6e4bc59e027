/*
 * Gives typed access to the views of the holder_feed_detail layout, whose root is a LinearLayout.
 * inflate builds the tree, attaches it to the parent only on request, and hands it to bind, which
 * is also the entry point for prebuilt trees. bind resolves each required child in declaration
 * order and aliases the root as llRoot. It constructs the object only after every lookup passes,
 * and the first missing id ends binding with a NullPointerException that names its resource.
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
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderFeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  /**
   * Same object as the root returned by getRoot, assigned from a cast of rootView rather than a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDateAndSite;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final RenraLixTextView zztvComment;

  @NonNull
  public final RenraLixTextView zztvCommentCount;

  private HolderFeedDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvator,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDateAndSite, @NonNull TextView tvNickName,
      @NonNull TextView tvWords, @NonNull RenraLixTextView zztvComment,
      @NonNull RenraLixTextView zztvCommentCount) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.llRoot = llRoot;
    this.tvDateAndSite = tvDateAndSite;
    this.tvNickName = tvNickName;
    this.tvWords = tvWords;
    this.zztvComment = zztvComment;
    this.zztvCommentCount = zztvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here, because addView below is called only when attachToParent is
    // true, and only that case needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      // This cast runs after ivAvator is found but before the text views are searched. A root that
      // is not a LinearLayout therefore throws ClassCastException even when later children are
      // missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvDateAndSite;
      TextView tvDateAndSite = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndSite == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.zztvComment;
      // Both comment views must be RenraLixTextView; another type under these ids throws
      // ClassCastException at assignment.
      RenraLixTextView zztvComment = ViewBindings.findChildViewById(rootView, id);
      if (zztvComment == null) {
        break missingId;
      }

      id = R.id.zztvCommentCount;
      // Reached only when zztvComment exists, so if both comment views are absent the message
      // names zztvComment.
      RenraLixTextView zztvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (zztvCommentCount == null) {
        break missingId;
      }

      // rootView and llRoot are passed as separate arguments but refer to one view, so changes
      // made through either field affect the same root.
      return new HolderFeedDetailBinding((LinearLayout) rootView, ivAvator, llRoot, tvDateAndSite,
          tvNickName, tvWords, zztvComment, zztvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
