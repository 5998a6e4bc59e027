/*
 * Binds the fragment_community layout, whose root is a LinearLayout. inflate builds the tree, and
 * bind looks up ivAddFeed, ivStatusbar, the tlTitle TabLayout and the vp2Container ViewPager2, in
 * that order. The first missing id ends binding with a NullPointerException. When all are found
 * they are kept in final fields. Nothing here links the tabs to the pager or sets a pager adapter;
 * that is left to whoever uses the binding.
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

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFeed;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vp2Container;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddFeed,
      @NonNull ImageView ivStatusbar, @NonNull TabLayout tlTitle, @NonNull ViewPager2 vp2Container) {
    this.rootView = rootView;
    this.ivAddFeed = ivAddFeed;
    this.ivStatusbar = ivStatusbar;
    this.tlTitle = tlTitle;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflating, not by the inflater. A true value
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that after a break it names the first missing view. If
    // tlTitle and vp2Container are both absent, the message reports tlTitle.
    missingId: {
      id = R.id.ivAddFeed;
      ImageView ivAddFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFeed == null) {
        break missingId;
      }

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
      // The ViewPager2 is the last required view. Reaching the constructor below means all four
      // lookups succeeded.
      ViewPager2 vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws a ClassCastException when the layout's root
      // has another type.
      return new FragmentCommunityBinding((LinearLayout) rootView, ivAddFeed, ivStatusbar, tlTitle,
          vp2Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
