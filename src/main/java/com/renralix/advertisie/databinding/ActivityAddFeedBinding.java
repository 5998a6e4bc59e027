/*
 * Binds the add-feed layout's twelve child views, plus its root, to final fields. inflate builds
 * the view tree from activity_add_feed and hands it to bind. bind finds each child by ID in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first ID
 * it could not find. The includeTitle child is found as a plain View and wrapped in
 * IncludeTitleBinding. The others are stored as their concrete widget types, including the
 * RenraLixLinearLayout and RenraLixTextView custom views.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityAddFeedBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, while every child is a public final
   * field set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWords;

  @NonNull
  public final FrameLayout flKeyBoard;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView rvFeedType;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final Switch switchRecommond;

  @NonNull
  public final TextView tvAnonMode;

  @NonNull
  public final RenraLixLinearLayout zzllAnonMode;

  @NonNull
  public final RenraLixTextView zztvPubFeed;

  /**
   * The constructor is private, so an instance can only come from bind or inflate, which check
   * that every argument was found.
   */
  private ActivityAddFeedBinding(@NonNull LinearLayout rootView, @NonNull EditText etWords,
      @NonNull FrameLayout flKeyBoard, @NonNull FrameLayout flVideo,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivVideo, @NonNull RecyclerView rvFeedType,
      @NonNull RecyclerView rvPhoto, @NonNull Switch switchRecommond,
      @NonNull TextView tvAnonMode, @NonNull RenraLixLinearLayout zzllAnonMode,
      @NonNull RenraLixTextView zztvPubFeed) {
    this.rootView = rootView;
    this.etWords = etWords;
    this.flKeyBoard = flKeyBoard;
    this.flVideo = flVideo;
    this.includeTitle = includeTitle;
    this.ivPlayIcon = ivPlayIcon;
    this.ivVideo = ivVideo;
    this.rvFeedType = rvFeedType;
    this.rvPhoto = rvPhoto;
    this.switchRecommond = switchRecommond;
    this.tvAnonMode = tvAnonMode;
    this.zzllAnonMode = zzllAnonMode;
    this.zztvPubFeed = zztvPubFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // this method keeps control of attaching. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id at
    // the ID that failed. For a layout lacking rvPhoto, etWords through rvFeedType are found, then
    // the break reports rvPhoto, and the later views are never looked up.
    missingId: {
      id = R.id.etWords;
      EditText etWords = ViewBindings.findChildViewById(rootView, id);
      if (etWords == null) {
        break missingId;
      }

      id = R.id.flKeyBoard;
      FrameLayout flKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyBoard == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // The include is found as a plain View and bound separately, so its children appear as
      // fields of IncludeTitleBinding rather than here.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rvFeedType;
      RecyclerView rvFeedType = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedType == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.switchRecommond;
      // findChildViewById is generic and casts to the variable's type, so a view of a different
      // class under this ID fails at this assignment with ClassCastException.
      Switch switchRecommond = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommond == null) {
        break missingId;
      }

      id = R.id.tvAnonMode;
      TextView tvAnonMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonMode == null) {
        break missingId;
      }

      id = R.id.zzllAnonMode;
      RenraLixLinearLayout zzllAnonMode = ViewBindings.findChildViewById(rootView, id);
      if (zzllAnonMode == null) {
        break missingId;
      }

      id = R.id.zztvPubFeed;
      RenraLixTextView zztvPubFeed = ViewBindings.findChildViewById(rootView, id);
      if (zztvPubFeed == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout.
      return new ActivityAddFeedBinding((LinearLayout) rootView, etWords, flKeyBoard, flVideo,
          binding_includeTitle, ivPlayIcon, ivVideo, rvFeedType, rvPhoto, switchRecommond,
          tvAnonMode, zzllAnonMode, zztvPubFeed);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
