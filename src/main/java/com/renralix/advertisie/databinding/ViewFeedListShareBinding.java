/*
 * Binds the view_feed_list_share layout, a FrameLayout root with three ImageViews and four
 * TextViews found by id. Both inflate overloads go through bind, which checks the seven ids one
 * after another and builds the binding only once every view is present, so no public field is left
 * null. A missing view stops the search at once and is reported by its resource name in a
 * NullPointerException.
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

public final class ViewFeedListShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWords;

  private ViewFeedListShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivQrcode, @NonNull TextView tvDate,
      @NonNull TextView tvImageTitle, @NonNull TextView tvName, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.ivQrcode = ivQrcode;
    this.tvDate = tvDate;
    this.tvImageTitle = tvImageTitle;
    this.tvName = tvName;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedListShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent requires the false flag; parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_feed_list_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedListShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order decides which id is reported: if ivPhoto and tvDate were both absent, the break
      // at ivPhoto comes first and only its name reaches the message.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException at this point.
      return new ViewFeedListShareBinding((FrameLayout) rootView, ivAvatar, ivPhoto, ivQrcode,
          tvDate, tvImageTitle, tvName, tvWords);
    }
    // Reached only through a break, so id holds the last id tried, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
