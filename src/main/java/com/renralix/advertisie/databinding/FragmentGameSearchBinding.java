/*
 * Gives typed access to the required views of the fragment_game_search layout. The inflate methods
 * inflate the layout and pass its root to bind, which also accepts a root inflated elsewhere. bind
 * resolves each child by ID in declaration order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing ID. A binding keeps only references into the one
 * view tree it was built from.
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

/**
 * Holds the views of fragment_game_search, including the custom RenraLixLinearLayout. Every field is
 * non-null after a successful bind.
 */
public final class FragmentGameSearchBinding implements ViewBinding {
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

  private FragmentGameSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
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
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, not the parent; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_game_search, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes every failed lookup jump to the error path with id still set;
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.zzllSearch;
      RenraLixLinearLayout zzllSearch = ViewBindings.findChildViewById(rootView, id);
      if (zzllSearch == null) {
        break missingId;
      }

      return new FragmentGameSearchBinding((LinearLayout) rootView, etSearch, flContainer, ivClear,
          tvSearch, zzllSearch);
    }
    // Example: with etSearch and flContainer present but ivClear absent, id is R.id.ivClear here,
    // and tvSearch and zzllSearch are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
