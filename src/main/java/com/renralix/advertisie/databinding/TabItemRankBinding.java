/*
 * Binds the tab_item_rank layout: it inflates the layout or wraps a root that is already inflated,
 * finds the title TextView and the RenraLixTextView child by id, and keeps typed references to
 * them. Both inflate overloads end in bind. Bind is the only caller of the private constructor, so
 * every instance holds views that were all found.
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
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class TabItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llItemmRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RenraLixTextView zztvIndicate;

  private TabItemRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemmRoot,
      @NonNull TextView tvTitle, @NonNull RenraLixTextView zztvIndicate) {
    this.rootView = rootView;
    this.llItemmRoot = llItemmRoot;
    this.tvTitle = tvTitle;
    this.zztvIndicate = zztvIndicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not the parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.tab_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemRankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout llItemmRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zztvIndicate;
      RenraLixTextView zztvIndicate = ViewBindings.findChildViewById(rootView, id);
      if (zztvIndicate == null) {
        break missingId;
      }

      return new TabItemRankBinding((LinearLayout) rootView, llItemmRoot, tvTitle, zztvIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
