/*
 * View binding for the dialog_blink_guide_start layout. It holds the RelativeLayout root with
 * ivFlash, ivScale and tvCancel. Bind finds the three children by id and builds the binding only
 * if all are present; otherwise it throws and names the one that is missing.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

/**
 * Binding for dialog_blink_guide_start.
 */
public final class DialogBlinkGuideStartBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView tvCancel;

  private DialogBlinkGuideStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivScale, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivScale = ivScale;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlinkGuideStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlinkGuideStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root; with attachToParent
    // true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_blink_guide_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlinkGuideStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it identifies the absent view.
      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivScale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only after ivFlash, ivScale and tvCancel were all found, which is what makes the
      // @NonNull fields hold.
      return new DialogBlinkGuideStartBinding((RelativeLayout) rootView, ivFlash, ivScale,
          tvCancel);
    }
    // The message carries the full name, for example com.renralix.advertisie:id/ivScale, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
