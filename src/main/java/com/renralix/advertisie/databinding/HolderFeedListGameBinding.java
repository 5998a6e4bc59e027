/*
 * Gives typed access to the views of the holder_feed_list_game layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also take a view that is already
 * inflated. bind looks up five child views by id and builds the object only after all of them are
 * found, so each public field is non-null.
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

public final class HolderFeedListGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixTextView zztv2Pk;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private HolderFeedListGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvRank, @NonNull TextView tvUserName,
      @NonNull RenraLixTextView zztv2Pk) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
    this.zztv2Pk = zztv2Pk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFeedListGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFeedListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when attachToParent is true lets parent supply
    // layout params, while the add itself happens below. Because of that, attachToParent true with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.holder_feed_list_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFeedListGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves the failing id for the message, and the
    // checks stop at the first miss. If tvRank is absent, id is R.id.tvRank and the exception
    // names that id in package:type/entry form.
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zztv2Pk;
      RenraLixTextView zztv2Pk = ViewBindings.findChildViewById(rootView, id);
      if (zztv2Pk == null) {
        break missingId;
      }

      return new HolderFeedListGameBinding((LinearLayout) rootView, ivGameIcon, tvGameName, tvRank,
          tvUserName, zztv2Pk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
