/*
 * Binds the third unregister step's layout, with five required children: ctvAgree, includeTitle,
 * tvProtocol, zztvConfirm and zztvQuit. inflate builds the tree from
 * activity_apply_un_register_step3 and hands it to bind. bind searches for each child by ID in
 * that order and returns a binding holding all of them, or throws a NullPointerException carrying
 * the resource name of the first missing ID. The two RenraLixTextView fields are separate views
 * found by separate IDs, so both must exist for the binding to succeed.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityApplyUnRegisterStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvAgree;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final RenraLixTextView zztvConfirm;

  @NonNull
  public final RenraLixTextView zztvQuit;

  /**
   * Every argument is already non-null when bind calls this, because bind breaks out before
   * reaching it on any missing view.
   */
  private ActivityApplyUnRegisterStep3Binding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvAgree, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView tvProtocol, @NonNull RenraLixTextView zztvConfirm,
      @NonNull RenraLixTextView zztvQuit) {
    this.rootView = rootView;
    this.ctvAgree = ctvAgree;
    this.includeTitle = includeTitle;
    this.tvProtocol = tvProtocol;
    this.zztvConfirm = zztvConfirm;
    this.zztvQuit = zztvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyUnRegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_apply_un_register_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is updated before each search, so a break leaves it at the failing ID. If only zztvQuit
    // is missing, the four earlier views are found and the message names zztvQuit.
    missingId: {
      id = R.id.ctvAgree;
      CheckedTextView ctvAgree = ViewBindings.findChildViewById(rootView, id);
      if (ctvAgree == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.zztvConfirm;
      RenraLixTextView zztvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (zztvConfirm == null) {
        break missingId;
      }

      id = R.id.zztvQuit;
      RenraLixTextView zztvQuit = ViewBindings.findChildViewById(rootView, id);
      if (zztvQuit == null) {
        break missingId;
      }

      return new ActivityApplyUnRegisterStep3Binding((LinearLayout) rootView, ctvAgree,
          binding_includeTitle, tvProtocol, zztvConfirm, zztvQuit);
    }
    // getResourceName resolves the numeric ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
