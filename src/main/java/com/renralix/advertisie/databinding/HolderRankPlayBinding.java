/*
 * Gives typed access to the views of the holder_rank_play layout: a RelativeLayout root with one
 * image, four text views, a divider View and a RenraLixTextView. Each inflate overload creates the
 * layout and hands the new root to bind. Callers can also call bind directly on a tree they
 * already have. bind looks up every child id in a fixed order and builds the instance only when
 * all of them resolve, so a returned binding never has a null field. The fields are final and are
 * set once by the private constructor.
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
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class HolderRankPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGamePic;

  @NonNull
  public final TextView tvGameIntro;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RenraLixTextView zztvOpenGame;

  private HolderRankPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
      @NonNull TextView tvGameIntro, @NonNull TextView tvGameName, @NonNull TextView tvRank,
      @NonNull TextView tvStarNum, @NonNull View viewDivider,
      @NonNull RenraLixTextView zztvOpenGame) {
    this.rootView = rootView;
    this.ivGamePic = ivGamePic;
    this.tvGameIntro = tvGameIntro;
    this.tvGameName = tvGameName;
    this.tvRank = tvRank;
    this.tvStarNum = tvStarNum;
    this.viewDivider = viewDivider;
    this.zztvOpenGame = zztvOpenGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout, because the layout's
    // outermost element is of that type.
    return rootView;
  }

  @NonNull
  public static HolderRankPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to become layout params, so
    // the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRankPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the parent only supplies layout params. If inflate
    // attached the view itself, it would return the parent, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.holder_rank_play, parent, false);
    // parent is dereferenced when this flag is true, so a caller asking to attach must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRankPlayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id is set before each lookup, so the error names the first view missing in this order. If
    // tvGameIntro and tvRank are both absent, the break at tvGameIntro leaves id equal to
    // R.id.tvGameIntro.
    missingId: {
      id = R.id.ivGamePic;
      ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePic == null) {
        break missingId;
      }

      id = R.id.tvGameIntro;
      TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntro == null) {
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

      id = R.id.tvStarNum;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zztvOpenGame;
      RenraLixTextView zztvOpenGame = ViewBindings.findChildViewById(rootView, id);
      if (zztvOpenGame == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new HolderRankPlayBinding((RelativeLayout) rootView, ivGamePic, tvGameIntro,
          tvGameName, tvRank, tvStarNum, viewDivider, zztvOpenGame);
    }
    // getResourceName gives the package-qualified name, such as com.renralix.advertisie:id/tvRank,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
