/*
 * Turns the user-detail layout into a holder of 22 typed references plus the root. Either inflate
 * method builds the tree from the layout resource and hands its root to bind. bind looks up each
 * required view in turn, storing the last attempted ID, and leaves the labeled block at the first
 * missing one to throw a NullPointerException naming it. Seven of the lookups find an included
 * subtree as a plain View and wrap it with that layout's own bind, so the result nests further
 * holders. The root is cast to FrameLayout, and every field is final and set once by the private
 * constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This field and the next six hold nested holders instead of views. Each is built in bind by the
   * matching class's bind call on the included view, so reaching a view inside an include goes
   * through that holder.
   */
  @NonNull
  public final UiBtnAddFollowBinding includeAddFollow;

  @NonNull
  public final UiBtnVipBinding includeBtnVip;

  @NonNull
  public final UiBtnEachFollowBinding includeEachFollow;

  @NonNull
  public final UiBtnHasFollowBinding includeHasFollow;

  /**
   * includeNoData and includeNoPlayList share the type IncludeNoDateBinding. One binding class
   * wraps two different subtrees, told apart only by their IDs, and each gets its own instance.
   */
  @NonNull
  public final IncludeNoDateBinding includeNoData;

  @NonNull
  public final IncludeNoDateBinding includeNoPlayList;

  @NonNull
  public final IncludeUserSocialBarNewBinding includeSocialBar;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStatusbar;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvLastGame;

  @NonNull
  public final RecyclerView rvPlay;

  @NonNull
  public final SwipeRefreshLayout swRoot;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixFrameLayout zzflInfoCard;

  @NonNull
  public final RenraLixFrameLayout zztvAvatar;

  @NonNull
  public final RenraLixTextView zztvLogin;

  /**
   * Several parameters share a type: two FrameLayouts, five ImageViews, three RecyclerViews, two
   * IncludeNoDateBindings and two RenraLixFrameLayouts. Swapping two of them in the call from bind
   * would still compile but would attach fields to the wrong views, so the argument order must
   * match the parameter order.
   */
  private ActivityUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull UiBtnAddFollowBinding includeAddFollow,
      @NonNull UiBtnVipBinding includeBtnVip, @NonNull UiBtnEachFollowBinding includeEachFollow,
      @NonNull UiBtnHasFollowBinding includeHasFollow, @NonNull IncludeNoDateBinding includeNoData,
      @NonNull IncludeNoDateBinding includeNoPlayList,
      @NonNull IncludeUserSocialBarNewBinding includeSocialBar, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull ImageView ivStatusbar,
      @NonNull ImageView ivTitleBg, @NonNull NestedScrollView nsvRoot,
      @NonNull RecyclerView rvGame, @NonNull RecyclerView rvLastGame,
      @NonNull RecyclerView rvPlay, @NonNull SwipeRefreshLayout swRoot,
      @NonNull TextView tvUserName, @NonNull RenraLixFrameLayout zzflInfoCard,
      @NonNull RenraLixFrameLayout zztvAvatar, @NonNull RenraLixTextView zztvLogin) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeAddFollow = includeAddFollow;
    this.includeBtnVip = includeBtnVip;
    this.includeEachFollow = includeEachFollow;
    this.includeHasFollow = includeHasFollow;
    this.includeNoData = includeNoData;
    this.includeNoPlayList = includeNoPlayList;
    this.includeSocialBar = includeSocialBar;
    this.ivAvator = ivAvator;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivStatusbar = ivStatusbar;
    this.ivTitleBg = ivTitleBg;
    this.nsvRoot = nsvRoot;
    this.rvGame = rvGame;
    this.rvLastGame = rvLastGame;
    this.rvPlay = rvPlay;
    this.swRoot = swRoot;
    this.tvUserName = tvUserName;
    this.zzflInfoCard = zzflInfoCard;
    this.zztvAvatar = zztvAvatar;
    this.zztvLogin = zztvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root and not the parent. bind needs that
    // root for its FrameLayout cast, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, and id then names that view. For
    // example, if every lookup through rvPlay succeeds but swRoot is absent, id holds swRoot's ID.
    // tvUserName and the later views are not looked up, and the message ends with swRoot's
    // resource name.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeAddFollow;
      // An include is found as a plain View by the ID of the included root. Its typed holder comes
      // from the bind call on the next line, which runs only after the null check, so it is never
      // passed null.
      View includeAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeAddFollow == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception it throws propagates
      // unchanged from here, and views further down are never checked.
      UiBtnAddFollowBinding binding_includeAddFollow = UiBtnAddFollowBinding.bind(includeAddFollow);

      id = R.id.includeBtnVip;
      View includeBtnVip = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnVip == null) {
        break missingId;
      }
      UiBtnVipBinding binding_includeBtnVip = UiBtnVipBinding.bind(includeBtnVip);

      id = R.id.includeEachFollow;
      View includeEachFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeEachFollow == null) {
        break missingId;
      }
      UiBtnEachFollowBinding binding_includeEachFollow = UiBtnEachFollowBinding.bind(includeEachFollow);

      id = R.id.includeHasFollow;
      View includeHasFollow = ViewBindings.findChildViewById(rootView, id);
      if (includeHasFollow == null) {
        break missingId;
      }
      UiBtnHasFollowBinding binding_includeHasFollow = UiBtnHasFollowBinding.bind(includeHasFollow);

      id = R.id.includeNoData;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The same class's bind is used here and again for includeNoPlayList. Two separate calls
      // produce two holders over different subtrees.
      IncludeNoDateBinding binding_includeNoData = IncludeNoDateBinding.bind(includeNoData);

      id = R.id.includeNoPlayList;
      View includeNoPlayList = ViewBindings.findChildViewById(rootView, id);
      if (includeNoPlayList == null) {
        break missingId;
      }
      IncludeNoDateBinding binding_includeNoPlayList = IncludeNoDateBinding.bind(includeNoPlayList);

      id = R.id.includeSocialBar;
      View includeSocialBar = ViewBindings.findChildViewById(rootView, id);
      if (includeSocialBar == null) {
        break missingId;
      }
      IncludeUserSocialBarNewBinding binding_includeSocialBar = IncludeUserSocialBarNewBinding.bind(includeSocialBar);

      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivStatusbar;
      ImageView ivStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusbar == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // Lookup is by ID among rootView's descendants, so moving nsvRoot or swRoot deeper or
      // shallower in the layout does not affect this code, as long as the ID stays unique in the
      // tree.
      id = R.id.nsvRoot;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rvLastGame;
      RecyclerView rvLastGame = ViewBindings.findChildViewById(rootView, id);
      if (rvLastGame == null) {
        break missingId;
      }

      id = R.id.rvPlay;
      RecyclerView rvPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvPlay == null) {
        break missingId;
      }

      id = R.id.swRoot;
      SwipeRefreshLayout swRoot = ViewBindings.findChildViewById(rootView, id);
      if (swRoot == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zzflInfoCard;
      // findChildViewById returns a generic type, so assigning to RenraLixFrameLayout inserts a
      // cast. A view of another class under this ID fails with ClassCastException here rather than
      // at the null check.
      RenraLixFrameLayout zzflInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (zzflInfoCard == null) {
        break missingId;
      }

      id = R.id.zztvAvatar;
      RenraLixFrameLayout zztvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zztvAvatar == null) {
        break missingId;
      }

      id = R.id.zztvLogin;
      RenraLixTextView zztvLogin = ViewBindings.findChildViewById(rootView, id);
      if (zztvLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is another type fails with
      // ClassCastException even though all children were found.
      return new ActivityUserDetailBinding((FrameLayout) rootView, flContainer,
          binding_includeAddFollow, binding_includeBtnVip, binding_includeEachFollow,
          binding_includeHasFollow, binding_includeNoData, binding_includeNoPlayList,
          binding_includeSocialBar, ivAvator, ivBack, ivSetting, ivStatusbar, ivTitleBg, nsvRoot,
          rvGame, rvLastGame, rvPlay, swRoot, tvUserName, zzflInfoCard, zztvAvatar, zztvLogin);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its
    // "package:type/entry" form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
