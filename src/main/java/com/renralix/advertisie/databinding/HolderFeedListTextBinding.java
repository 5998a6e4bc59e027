/*
 * Gives typed access to the views of the holder_feed_list_text layout, whose root is a
 * RelativeLayout. bind finds three included sub-layouts and twelve other child views by id. Each
 * included view is wrapped in its own binding class through that class's bind, so callers reach
 * those views through includeAddFollow, includeEachFollow and includeHasFollow. The object is
 * built only once every lookup succeeds, and both inflate overloads finish by calling bind.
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

public final class HolderFeedListTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiBtnAddFollowBinding includeAddFollow;

  @NonNull
  public final UiBtnEachFollowBinding includeEachFollow;

  @NonNull
  public final UiBtnHasFollowBinding includeHasFollow;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is not a separate child: bind fills it with the root itself, so rlRoot, rootView and
   * getRoot() all refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGoodAndBad;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private HolderFeedListTextBinding(@NonNull RelativeLayout rootView,
      @NonNull UiBtnAddFollowBinding includeAddFollow,
      @NonNull UiBtnEachFollowBinding includeEachFollow,
      @NonNull UiBtnHasFollowBinding includeHasFollow, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBad, @NonNull ImageView ivDelete, @NonNull ImageView ivGood,
      @NonNull ImageView ivMark, @NonNull ImageView ivReport, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvGoodAndBad, @NonNull TextView tvNickName,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.includeAddFollow = includeAddFollow;
    this.includeEachFollow = includeEachFollow;
    this.includeHasFollow = includeHasFollow;
    this.ivAvator = ivAvator;
    this.ivBad = ivBad;
    this.ivDelete = ivDelete;
    this.ivGood = ivGood;
    this.ivMark = ivMark;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.rlRoot = rlRoot;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvGoodAndBad = tvGoodAndBad;
    this.tvNickName = tvNickName;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated from it. Attaching is done by the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_feed_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedListTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a failed check breaks to the code after the block with
    // that id still set. Lookups run in field order and stop at the first miss, so a layout
    // missing both ivBad and tvWord reports only ivBad.
    missingId: {
      id = R.id.includeAddFollow;
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // The included view is found only as a plain View and is then handed to
      // UiBtnAddFollowBinding.bind, whose result is what the includeAddFollow field holds.
      UiBtnAddFollowBinding binding_includeAddFollow = UiBtnAddFollowBinding.bind(includeAddFollow);

      id = R.id.includeEachFollow;
      View includeEachFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeEachFollow == null) {
        break missingId;
      }
      UiBtnEachFollowBinding binding_includeEachFollow = UiBtnEachFollowBinding.bind(includeEachFollow);

      id = R.id.includeHasFollow;
      View includeHasFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeHasFollow == null) {
        break missingId;
      }
      UiBtnHasFollowBinding binding_includeHasFollow = UiBtnHasFollowBinding.bind(includeHasFollow);

      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivBad;
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // rlRoot needs no lookup or null check because it is the root itself. This cast, like the
      // one in the constructor call, throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvGoodAndBad;
      TextView tvGoodAndBad = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAndBad == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new HolderFeedListTextBinding((RelativeLayout) rootView, binding_includeAddFollow,
          binding_includeEachFollow, binding_includeHasFollow, ivAvator, ivBad, ivDelete, ivGood,
          ivMark, ivReport, ivShare, rlRoot, tvComment, tvCommentCount, tvGoodAndBad, tvNickName,
          tvWord);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
