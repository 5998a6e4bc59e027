/*
 * Holds typed references to the views of the activity_order_address layout so callers do not
 * repeat lookups. Both inflate overloads create the view tree and pass it to bind. bind finds each
 * required child by ID, wraps the included title in its own binding and then builds the object. If
 * any child is absent, bind throws a NullPointerException naming that child's resource. All fields
 * are final and set once, so an instance always points at the tree it was bound to.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class ActivityOrderAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so any other root type fails with a ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQQ;

  /**
   * A nested binding built from the view with ID includeTitle, not a raw view, so the title's
   * inner views are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final RenraLixTextView zztvSave;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityOrderAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetailAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etQQ, @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvArea,
      @NonNull RenraLixTextView zztvSave) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etQQ = etQQ;
    this.includeTitle = includeTitle;
    this.tvArea = tvArea;
    this.zztvSave = zztvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params. Attaching is done
    // by hand below, and when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etDetailAddress;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = ViewBindings.findChildViewById(rootView, id);
      if (etQQ == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // Checks run in a fixed order, so if both tvArea and zztvSave are missing, the exception
      // names tvArea.
      id = R.id.zztvSave;
      RenraLixTextView zztvSave = ViewBindings.findChildViewById(rootView, id);
      if (zztvSave == null) {
        break missingId;
      }

      return new ActivityOrderAddressBinding((LinearLayout) rootView, etDetailAddress, etName,
          etPhone, etQQ, binding_includeTitle, tvArea, zztvSave);
    }
    // Reached only through a break. At that point id still holds the resource whose lookup failed,
    // and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
