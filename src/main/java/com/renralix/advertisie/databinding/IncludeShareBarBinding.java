/*
 * Binds R.layout.include_share_bar, a LinearLayout root holding four LinearLayout entries, each
 * found by id. inflate produces the view tree, and bind looks the entries up in the order
 * llMoment, llQq, llWechat, llWeibo. bind returns a binding only if all four are present, and
 * casts the root to LinearLayout only after those lookups.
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

/**
 * 模板-分享View绑定类
 */
public final class IncludeShareBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  /**
   * Private, so every instance comes from bind with all four entries non-null.
   */
  private IncludeShareBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoment,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWeibo) {
    this.rootView = rootView;
    this.llMoment = llMoment;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters match its type. attachToRoot stays
    // false so inflate returns the new root rather than parent.
    View root = inflater.inflate(R.layout.include_share_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareBarBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still holding the id of the entry that
    // was not found. For example, a layout lacking llWechat fails with that resource name after
    // llMoment and llQq were found.
    missingId: {
      id = R.id.llMoment;
      LinearLayout llMoment = ViewBindings.findChildViewById(rootView, id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.llQq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWeibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      return new IncludeShareBarBinding((LinearLayout) rootView, llMoment, llQq, llWechat, llWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
