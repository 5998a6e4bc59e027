/*
 * Holds typed references to the required views of the fragment_rank layout, including a Material
 * TabLayout and a ViewPager2. The inflate methods inflate the layout and pass its root to bind.
 * bind finds each child by ID in order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusbar;

  /**
   * tlTitle and vp2Container are only stored side by side here; nothing in this class connects the
   * tabs to the pager.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vp2Container;

  @NonNull
  public final RenraLixTextView zztvRankName;

  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatusbar,
      @NonNull TabLayout tlTitle, @NonNull ViewPager2 vp2Container,
      @NonNull RenraLixTextView zztvRankName) {
    this.rootView = rootView;
    this.ivStatusbar = ivStatusbar;
    this.tlTitle = tlTitle;
    this.vp2Container = vp2Container;
    this.zztvRankName = zztvRankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back for bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tested, so after a break it names the failed view. For example,
    // a missing tlTitle leaves id as R.id.tlTitle, and vp2Container is never looked up.
    missingId: {
      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vp2Container;
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      id = R.id.zztvRankName;
      RenraLixTextView zztvRankName = ViewBindings.findChildViewById(rootView, id);
      if (zztvRankName == null) {
        break missingId;
      }

      return new FragmentRankBinding((LinearLayout) rootView, ivStatusbar, tlTitle, vp2Container,
          zztvRankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
