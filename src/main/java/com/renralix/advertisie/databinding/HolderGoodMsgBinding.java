/*
 * Binds the holder_good_msg layout, a FrameLayout root holding an ImageView, three TextViews and a
 * RecyclerView, to typed fields. inflate builds the root and delegates to bind. bind casts the
 * root, then checks ivPic, ivTxt, rvUsers, tvContent and tvDate in that order and throws naming
 * the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderGoodMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView ivTxt;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private HolderGoodMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemRoot,
      @NonNull ImageView ivPic, @NonNull TextView ivTxt, @NonNull RecyclerView rvUsers,
      @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.flItemRoot = flItemRoot;
    this.ivPic = ivPic;
    this.ivTxt = ivTxt;
    this.rvUsers = rvUsers;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGoodMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGoodMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root, not the parent, is returned because attachToRoot is false. Attaching is done
    // afterwards with addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.holder_good_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGoodMsgBinding bind(@NonNull View rootView) {
    // flItemRoot is the root itself, which carries that id. The cast precedes every lookup, so a
    // root that is not a FrameLayout throws ClassCastException before any missing-view check.
    FrameLayout flItemRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTxt;
      TextView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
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

      return new HolderGoodMsgBinding((FrameLayout) rootView, flItemRoot, ivPic, ivTxt, rvUsers,
          tvContent, tvDate);
    }
    // Reached only by a break. For example, with ivPic and ivTxt present but rvUsers absent, id
    // holds R.id.rvUsers and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
