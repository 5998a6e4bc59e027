/*
 * Binds the fragment_mine layout to typed fields: plain child views plus five included
 * sub-layouts, each wrapped in its own binding object. The inflate methods inflate the layout and
 * hand its root to bind, which can also be called on a root inflated elsewhere. bind walks the
 * required IDs in a fixed order. For an include, it first finds the include's root view and then
 * immediately calls that sub-layout's bind, so a missing view inside an include fails there before
 * later outer IDs are checked. Only when every lookup succeeds is the binding built around a
 * FrameLayout root.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout; bind casts the view it receives to that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Held as a binding object rather than a View, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeMineTaskBarBinding includeBottomBar;

  /**
   * includeNoLastGame and includeNoPlayList share the IncludeNoDateBinding type but are bound from
   * different IDs, so each refers to its own copy of the included views.
   */
  @NonNull
  public final IncludeNoDateBinding includeNoLastGame;

  @NonNull
  public final IncludeNoDateBinding includeNoPlayList;

  @NonNull
  public final IncludeUserSocialBarNewBinding includeSocialBar;

  @NonNull
  public final IncludeTopMissionBarBinding includeTopMissionBar;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRingMessage;

  @NonNull
  public final ImageView ivRingRed;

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
  public final TextView tvGameCoin;

  @NonNull
  public final TextView tvLoginDays;

  @NonNull
  public final TextView tvSkipAdCoupon;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RenraLixFrameLayout zzflInfoCard;

  @NonNull
  public final RenraLixFrameLayout zztvAvatar;

  @NonNull
  public final RenraLixTextView zztvLogin;

  /**
   * The constructor is private, so instances come only from bind, which has found every argument
   * before calling it.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull IncludeMineTaskBarBinding includeBottomBar,
      @NonNull IncludeNoDateBinding includeNoLastGame,
      @NonNull IncludeNoDateBinding includeNoPlayList,
      @NonNull IncludeUserSocialBarNewBinding includeSocialBar,
      @NonNull IncludeTopMissionBarBinding includeTopMissionBar, @NonNull ImageView ivAvator,
      @NonNull ImageView ivEditAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivRingMessage,
      @NonNull ImageView ivRingRed, @NonNull ImageView ivSetting, @NonNull ImageView ivStatusbar,
      @NonNull ImageView ivTitleBg, @NonNull NestedScrollView nsvRoot, @NonNull RecyclerView rvGame,
      @NonNull RecyclerView rvLastGame, @NonNull RecyclerView rvPlay,
      @NonNull SwipeRefreshLayout swRoot, @NonNull TextView tvGameCoin,
      @NonNull TextView tvLoginDays, @NonNull TextView tvSkipAdCoupon, @NonNull TextView tvUserName,
      @NonNull RenraLixFrameLayout zzflInfoCard, @NonNull RenraLixFrameLayout zztvAvatar,
      @NonNull RenraLixTextView zztvLogin) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeBottomBar = includeBottomBar;
    this.includeNoLastGame = includeNoLastGame;
    this.includeNoPlayList = includeNoPlayList;
    this.includeSocialBar = includeSocialBar;
    this.includeTopMissionBar = includeTopMissionBar;
    this.ivAvator = ivAvator;
    this.ivEditAvatar = ivEditAvatar;
    this.ivGift = ivGift;
    this.ivRingMessage = ivRingMessage;
    this.ivRingRed = ivRingRed;
    this.ivSetting = ivSetting;
    this.ivStatusbar = ivStatusbar;
    this.ivTitleBg = ivTitleBg;
    this.nsvRoot = nsvRoot;
    this.rvGame = rvGame;
    this.rvLastGame = rvLastGame;
    this.rvPlay = rvPlay;
    this.swRoot = swRoot;
    this.tvGameCoin = tvGameCoin;
    this.tvLoginDays = tvLoginDays;
    this.tvSkipAdCoupon = tvSkipAdCoupon;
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
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false: with attach true the inflater would return the parent, but bind
    // needs the layout root. parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflating and only reads an existing tree, so binding the same root again yields
   * a new object pointing at the same views.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up, so on a break id names the first missing
    // view in the order the statements appear.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeBottomBar;
      // The lookup is typed as View because only the include's root is needed here; its contents
      // are resolved by the nested bind on the next step.
      View includeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomBar == null) {
        break missingId;
      }
      // The nested bind runs right after the outer check, so any exception it throws names an ID
      // inside the included layout and stops the outer walk. Later IDs such as includeNoLastGame
      // or ivAvator are then never checked.
      IncludeMineTaskBarBinding binding_includeBottomBar = IncludeMineTaskBarBinding.bind(includeBottomBar);

      id = R.id.includeNoLastGame;
      View includeNoLastGame = ViewBindings.findChildViewById(rootView, id);
      if (includeNoLastGame == null) {
        break missingId;
      }
      // The same IncludeNoDateBinding.bind is used for two different include roots, and each call
      // yields a separate binding.
      IncludeNoDateBinding binding_includeNoLastGame = IncludeNoDateBinding.bind(includeNoLastGame);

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

      id = R.id.includeTopMissionBar;
      // includeTopMissionBar is looked up and bound before any ImageView, so a fault inside that
      // included layout is reported ahead of a missing ivAvator.
      View includeTopMissionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopMissionBar == null) {
        break missingId;
      }
      IncludeTopMissionBarBinding binding_includeTopMissionBar = IncludeTopMissionBarBinding.bind(includeTopMissionBar);

      // From here on, each lookup returns the view itself, stored directly with no nested binding.
      id = R.id.ivAvator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivRingMessage;
      ImageView ivRingMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivRingMessage == null) {
        break missingId;
      }

      id = R.id.ivRingRed;
      ImageView ivRingRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRingRed == null) {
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

      id = R.id.tvGameCoin;
      TextView tvGameCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCoin == null) {
        break missingId;
      }

      id = R.id.tvLoginDays;
      TextView tvLoginDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDays == null) {
        break missingId;
      }

      id = R.id.tvSkipAdCoupon;
      TextView tvSkipAdCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAdCoupon == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.zzflInfoCard;
      RenraLixFrameLayout zzflInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (zzflInfoCard == null) {
        break missingId;
      }

      id = R.id.zztvAvatar;
      // zztvAvatar is declared as RenraLixFrameLayout. If the layout uses another class under this
      // ID, the assignment throws ClassCastException.
      RenraLixFrameLayout zztvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zztvAvatar == null) {
        break missingId;
      }

      id = R.id.zztvLogin;
      // zztvLogin is the last ID checked, so it is reported only when every earlier view and all
      // five includes were found.
      RenraLixTextView zztvLogin = ViewBindings.findChildViewById(rootView, id);
      if (zztvLogin == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the FrameLayout cast of rootView is the
      // last point that can fail, throwing ClassCastException for a root of another class.
      return new FragmentMineBinding((FrameLayout) rootView, flContainer, binding_includeBottomBar,
          binding_includeNoLastGame, binding_includeNoPlayList, binding_includeSocialBar,
          binding_includeTopMissionBar, ivAvator, ivEditAvatar, ivGift, ivRingMessage, ivRingRed,
          ivSetting, ivStatusbar, ivTitleBg, nsvRoot, rvGame, rvLastGame, rvPlay, swRoot,
          tvGameCoin, tvLoginDays, tvSkipAdCoupon, tvUserName, zzflInfoCard, zztvAvatar, zztvLogin);
    }
    // Maps the numeric ID to its resource name, such as com.renralix.advertisie:id/tvGameCoin when
    // that view is absent, so the message identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
