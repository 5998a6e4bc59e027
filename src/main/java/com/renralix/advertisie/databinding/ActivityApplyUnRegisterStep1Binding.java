/*
 * Binds the first unregister step's layout. bind looks up ctvAgree, includeTitle, tvProtocol and
 * zztvNext by ID, in that order, and builds the binding only if all four are found; otherwise it
 * throws a NullPointerException with the missing ID. inflate produces the view tree from
 * activity_apply_un_register_step1 and delegates to bind, and getRoot hands back the root
 * LinearLayout.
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

public final class ActivityApplyUnRegisterStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckedTextView keeps its own checked state; the binding only exposes the view and reads
   * nothing from it.
   */
  @NonNull
  public final CheckedTextView ctvAgree;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final RenraLixTextView zztvNext;

  private ActivityApplyUnRegisterStep1Binding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvAgree, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView tvProtocol, @NonNull RenraLixTextView zztvNext) {
    this.rootView = rootView;
    this.ctvAgree = ctvAgree;
    this.includeTitle = includeTitle;
    this.tvProtocol = tvProtocol;
    this.zztvNext = zztvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyUnRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: there is no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_un_register_step1, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here after inflation
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // When any lookup returns null, the break skips the constructor and id still holds that
    // lookup's ID, which becomes the exception message.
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

      id = R.id.zztvNext;
      RenraLixTextView zztvNext = ViewBindings.findChildViewById(rootView, id);
      if (zztvNext == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new ActivityApplyUnRegisterStep1Binding((LinearLayout) rootView, ctvAgree,
          binding_includeTitle, tvProtocol, zztvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
