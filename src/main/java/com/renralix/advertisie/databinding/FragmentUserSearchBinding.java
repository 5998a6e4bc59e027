/*
 * Binds the fragment_user_search layout, rooted at a LinearLayout, to an EditText, a FrameLayout,
 * an ImageView, a TextView and a RenraLixLinearLayout. The inflate overloads create the tree and
 * pass its root to bind. bind looks up the five ids in order, throws NullPointerException naming
 * the first absent view, and otherwise wraps them in a binding with final fields.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;

public final class FragmentUserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RenraLixLinearLayout zzllSearch;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private FragmentUserSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClear, @NonNull TextView tvSearch,
      @NonNull RenraLixLinearLayout zzllSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.zzllSearch = zzllSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup sets id and exits the block, skipping the rest. With only ivClear absent,
    // etSearch and flContainer resolve and the message names ivClear.
    missingId: {
      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        id = R.id.etSearch;
        break missingId;
      }
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        id = R.id.flContainer;
        break missingId;
      }
      ImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        id = R.id.ivClear;
        break missingId;
      }
      TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
      if (tvSearch == null) {
        id = R.id.tvSearch;
        break missingId;
      }
      RenraLixLinearLayout zzllSearch = ViewBindings.findChildViewById(rootView, R.id.zzllSearch);
      if (zzllSearch == null) {
        id = R.id.zzllSearch;
        break missingId;
      }
      return new FragmentUserSearchBinding((LinearLayout) rootView, etSearch, flContainer, ivClear,
          tvSearch, zzllSearch);
    }
    // id is assigned on every path into here, and the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
