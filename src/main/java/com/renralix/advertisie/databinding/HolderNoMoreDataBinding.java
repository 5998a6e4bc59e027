/*
 * Binds the holder_no_more_data layout: a RelativeLayout root with one required TextView child,
 * tv. inflate creates the tree and passes its root to bind. bind either returns the binding or
 * throws NullPointerException naming tv.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding exposes; it is never null once bind returns.
   */
  @NonNull
  public final TextView tv;

  private HolderNoMoreDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attaching is done
    // below.
    View root = inflater.inflate(R.layout.holder_no_more_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNoMoreDataBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after tv is found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new HolderNoMoreDataBinding((RelativeLayout) rootView, tv);
    }
    // Reached only when tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
