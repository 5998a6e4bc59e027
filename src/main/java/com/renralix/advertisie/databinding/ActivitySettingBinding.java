/*
 * Binds activity_setting: a LinearLayout root with nine SettingItemView rows and a logout
 * TextView, and no title include. Both inflate overloads pass the tree to bind. bind looks up all
 * ten children by ID in a fixed order and builds the object only when every one is present. The
 * first absent child ends bind with a NullPointerException naming its resource. Because nine
 * fields share one type, only the ID each was found under tells them apart, so argument order
 * between bind and the constructor matters.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.SettingItemView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other eight SettingItemView rows, this is a direct child lookup with no nested
   * binding.
   */
  @NonNull
  public final SettingItemView sivAbout;

  @NonNull
  public final SettingItemView sivAccount;

  @NonNull
  public final SettingItemView sivCache;

  @NonNull
  public final SettingItemView sivCity;

  @NonNull
  public final SettingItemView sivContact;

  @NonNull
  public final SettingItemView sivPermission;

  @NonNull
  public final SettingItemView sivUnRegister;

  @NonNull
  public final SettingItemView sivUser;

  @NonNull
  public final SettingItemView sivVersion;

  /**
   * The only child not of the SettingItemView type. It is checked last in bind.
   */
  @NonNull
  public final TextView tvLogout;

  /**
   * Parameter order must match the call in bind. Nine same-typed rows mean a swapped pair would
   * compile and silently bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView sivAbout, @NonNull SettingItemView sivAccount,
      @NonNull SettingItemView sivCache, @NonNull SettingItemView sivCity,
      @NonNull SettingItemView sivContact, @NonNull SettingItemView sivPermission,
      @NonNull SettingItemView sivUnRegister, @NonNull SettingItemView sivUser,
      @NonNull SettingItemView sivVersion, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.sivAbout = sivAbout;
    this.sivAccount = sivAccount;
    this.sivCache = sivCache;
    this.sivCity = sivCity;
    this.sivContact = sivContact;
    this.sivPermission = sivPermission;
    this.sivUnRegister = sivUnRegister;
    this.sivUser = sivUser;
    this.sivVersion = sivVersion;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent. If attachToParent is true,
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in alphabetical order, so when several rows are missing, for example
    // sivCache and sivVersion, the exception names sivCache.
    missingId: {
      id = R.id.sivAbout;
      SettingItemView sivAbout = ViewBindings.findChildViewById(rootView, id);
      if (sivAbout == null) {
        break missingId;
      }

      id = R.id.sivAccount;
      SettingItemView sivAccount = ViewBindings.findChildViewById(rootView, id);
      if (sivAccount == null) {
        break missingId;
      }

      id = R.id.sivCache;
      SettingItemView sivCache = ViewBindings.findChildViewById(rootView, id);
      if (sivCache == null) {
        break missingId;
      }

      id = R.id.sivCity;
      SettingItemView sivCity = ViewBindings.findChildViewById(rootView, id);
      if (sivCity == null) {
        break missingId;
      }

      id = R.id.sivContact;
      SettingItemView sivContact = ViewBindings.findChildViewById(rootView, id);
      if (sivContact == null) {
        break missingId;
      }

      id = R.id.sivPermission;
      SettingItemView sivPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivPermission == null) {
        break missingId;
      }

      id = R.id.sivUnRegister;
      SettingItemView sivUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (sivUnRegister == null) {
        break missingId;
      }

      id = R.id.sivUser;
      SettingItemView sivUser = ViewBindings.findChildViewById(rootView, id);
      if (sivUser == null) {
        break missingId;
      }

      id = R.id.sivVersion;
      SettingItemView sivVersion = ViewBindings.findChildViewById(rootView, id);
      if (sivVersion == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the bound root is any other view
      // type.
      return new ActivitySettingBinding((LinearLayout) rootView, sivAbout, sivAccount, sivCache,
          sivCity, sivContact, sivPermission, sivUnRegister, sivUser, sivVersion, tvLogout);
    }
    // Only reached through a break. id still holds the child whose lookup failed, converted to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
