/*
 * Gives typed, non-null access to the views of the holder_return_msg layout: a FrameLayout root,
 * two ImageViews and four TextViews. inflate creates the layout and passes its root to bind. bind
 * also accepts an existing tree. The root serves as flItemRoot as well, so that field is filled by
 * a cast rather than a search. The remaining children are looked up one by one, and the first
 * absent id stops binding with an exception.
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

public final class HolderReturnMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView ivTxt;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private HolderReturnMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemRoot,
      @NonNull ImageView ivPic, @NonNull TextView ivTxt, @NonNull ImageView ivUser,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flItemRoot = flItemRoot;
    this.ivPic = ivPic;
    this.ivTxt = ivTxt;
    this.ivUser = ivUser;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderReturnMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderReturnMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated FrameLayout. With true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.holder_return_msg, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderReturnMsgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Six child lookups follow. id always names the one in progress, so with ivPic present and
    // ivTxt absent the error reports ivTxt.
    missingId: {
      // flItemRoot is the root itself, so it is taken before any lookup and never triggers the
      // error. A root that is not a FrameLayout throws ClassCastException on this line.
      FrameLayout flItemRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTxt;
      // ivTxt is declared as a TextView, so the view under this id must be a TextView for the
      // assignment to hold.
      TextView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and flItemRoot receive the same FrameLayout reference.
      return new HolderReturnMsgBinding((FrameLayout) rootView, flItemRoot, ivPic, ivTxt, ivUser,
          tvContent, tvDate, tvUserName);
    }
    // The resource name identifies the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
