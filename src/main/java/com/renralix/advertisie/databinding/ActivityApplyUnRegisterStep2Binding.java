/*
 * Binds the second unregister step's layout, which has only two required children, includeTitle
 * and zztvNext. inflate creates the view tree and passes it to bind. bind finds both views by ID,
 * wraps the include in IncludeTitleBinding and returns the binding, or throws a
 * NullPointerException naming the ID that was missing.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityApplyUnRegisterStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RenraLixTextView zztvNext;

  private ActivityApplyUnRegisterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RenraLixTextView zztvNext) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.zztvNext = zztvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyUnRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_un_register_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyUnRegisterStep2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // includeTitle is checked first, so a layout lacking both views reports includeTitle, and
    // zztvNext is never searched.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.zztvNext;
      RenraLixTextView zztvNext = ViewBindings.findChildViewById(rootView, id);
      if (zztvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityApplyUnRegisterStep2Binding((LinearLayout) rootView, binding_includeTitle,
          zztvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
