/*
 * Gives typed access to the dialog_user_center_float layout, whose root is a RelativeLayout.
 * inflate builds the tree, and bind looks up the flContainer frame, llCloseGame, the rvContainer
 * RecyclerView, the tvUserName text and zzflShowView, in that order. The first id that is not
 * found ends binding with a NullPointerException naming it. When all are present they are kept in
 * final fields next to the root returned by getRoot. The RecyclerView is only held here; nothing
 * in this class gives it an adapter or layout manager.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;

public final class DialogUserCenterFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llCloseGame;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixLinearLayout zzflShowView;

  /**
   * Private, so instances come only from bind, with each argument already checked for null.
   */
  private DialogUserCenterFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llCloseGame,
      @NonNull RecyclerView rvContainer, @NonNull TextView tvUserName,
      @NonNull RenraLixLinearLayout zzflShowView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llCloseGame = llCloseGame;
    this.rvContainer = rvContainer;
    this.tvUserName = tvUserName;
    this.zzflShowView = zzflShowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCenterFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCenterFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when attachToParent is true. This means parent
    // must be non-null in that case, or addView throws.
    View root = inflater.inflate(R.layout.dialog_user_center_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCenterFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. For
    // example, if rvContainer and tvUserName are both absent, the error names rvContainer.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.llCloseGame;
      LinearLayout llCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (llCloseGame == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      // The RecyclerView is found like the other views; a null result ends binding the same way.
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zzflShowView;
      RenraLixLinearLayout zzflShowView = ViewBindings.findChildViewById(rootView, id);
      if (zzflShowView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws a ClassCastException if the layout's root
      // is of another type.
      return new DialogUserCenterFloatBinding((RelativeLayout) rootView, flContainer, llCloseGame,
          rvContainer, tvUserName, zzflShowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
