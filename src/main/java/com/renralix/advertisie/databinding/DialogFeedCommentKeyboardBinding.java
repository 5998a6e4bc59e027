/*
 * Binds the views of the dialog_feed_comment_keyboard layout to typed fields, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id, casts the root and calls the private constructor, so a binding
 * can only be made through these static methods. If a required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class DialogFeedCommentKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final LinearLayout rlInputKeyboard;

  @NonNull
  public final Switch switchRecommond;

  @NonNull
  public final TextView tvAnonMode;

  @NonNull
  public final RenraLixLinearLayout zzllAnonMode;

  @NonNull
  public final RenraLixTextView zztvComment;

  private DialogFeedCommentKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMessage, @NonNull LinearLayout flRoot,
      @NonNull LinearLayout rlInputKeyboard, @NonNull Switch switchRecommond,
      @NonNull TextView tvAnonMode, @NonNull RenraLixLinearLayout zzllAnonMode,
      @NonNull RenraLixTextView zztvComment) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.flRoot = flRoot;
    this.rlInputKeyboard = rlInputKeyboard;
    this.switchRecommond = switchRecommond;
    this.tvAnonMode = tvAnonMode;
    this.zzllAnonMode = zzllAnonMode;
    this.zztvComment = zztvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedCommentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedCommentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from the parent
    // while still returning the layout's own root rather than the parent; the view is added by
    // hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_feed_comment_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedCommentKeyboardBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the return, with id
    // still holding the id that was not found. For example, if etMessage is found but
    // rlInputKeyboard is not, the message names the rlInputKeyboard resource.
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, because that call searches only
      // beneath the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.rlInputKeyboard;
      LinearLayout rlInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlInputKeyboard == null) {
        break missingId;
      }

      id = R.id.switchRecommond;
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

      id = R.id.zztvComment;
      RenraLixTextView zztvComment = ViewBindings.findChildViewById(rootView, id);
      if (zztvComment == null) {
        break missingId;
      }

      return new DialogFeedCommentKeyboardBinding((LinearLayout) rootView, etMessage, flRoot,
          rlInputKeyboard, switchRecommond, tvAnonMode, zzllAnonMode, zztvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
