/*
 * Binds the activity_my_task layout, a FrameLayout root, to an included title bar, two
 * RecyclerViews, three TextViews and a custom RenraLixFrameLayout. inflate produces the tree and
 * passes its root to bind. bind checks the seven children one after another and keeps the id of
 * each attempt, so the exception can name the first absent view. A returned instance therefore
 * holds a non-null reference in every public field.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixFrameLayout;

public final class ActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvDailyMission;

  @NonNull
  public final RecyclerView rvDailySign;

  @NonNull
  public final TextView tvDailyCoin;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvTotalCoin;

  /**
   * The view under this id must be a RenraLixFrameLayout; the typed assignment in bind fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final RenraLixFrameLayout zzflToMall;

  /**
   * The constructor is private and is reached only after all seven lookups succeed.
   */
  private ActivityMyTaskBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView rvDailyMission,
      @NonNull RecyclerView rvDailySign, @NonNull TextView tvDailyCoin,
      @NonNull TextView tvSignDay, @NonNull TextView tvTotalCoin,
      @NonNull RenraLixFrameLayout zzflToMall) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvDailyMission = rvDailyMission;
    this.rvDailySign = rvDailySign;
    this.tvDailyCoin = tvDailyCoin;
    this.tvSignDay = tvSignDay;
    this.tvTotalCoin = tvTotalCoin;
    this.zzflToMall = zzflToMall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. If attachToParent is true, it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block; for example, a missing tvSignDay skips the
    // tvTotalCoin and zzflToMall checks entirely.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title include is bound as soon as it is found; a later failure discards this binding.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.rvDailyMission;
      RecyclerView rvDailyMission = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyMission == null) {
        break missingId;
      }

      id = R.id.rvDailySign;
      RecyclerView rvDailySign = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySign == null) {
        break missingId;
      }

      id = R.id.tvDailyCoin;
      TextView tvDailyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCoin == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      // Three separate TextViews are looked up here, each checked on its own, so the message names
      // exactly which one is absent.
      id = R.id.tvTotalCoin;
      TextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      id = R.id.zzflToMall;
      RenraLixFrameLayout zzflToMall = ViewBindings.findChildViewById(rootView, id);
      if (zzflToMall == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout.
      return new ActivityMyTaskBinding((FrameLayout) rootView, binding_includeTitle, rvDailyMission,
          rvDailySign, tvDailyCoin, tvSignDay, tvTotalCoin, zzflToMall);
    }
    // id holds the view that was not found; getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
