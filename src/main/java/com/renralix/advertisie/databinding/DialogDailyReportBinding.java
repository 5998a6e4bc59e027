/*
 * Binds the dialog_daily_report layout, which holds three included sections and one read action
 * view under a FrameLayout root. inflate creates the tree and calls bind. bind finds each included
 * section and immediately wraps it in its own nested binding class. It then finds zztvRead and
 * passes the three nested bindings and that view to the private constructor, or throws naming the
 * first view it could not find.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixTextView;

/**
 * Callers reach the included sections' views through the nested binding fields rather than through
 * flat references.
 */
public final class DialogDailyReportBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeUuHotFeedBinding includeUuFeed;

  @NonNull
  public final IncludeUuHotGameBinding includeUuGame;

  @NonNull
  public final IncludeUuPkBinding includeUuPk;

  @NonNull
  public final RenraLixTextView zztvRead;

  /**
   * Private, so every instance comes from bind with all three nested bindings already built.
   */
  private DialogDailyReportBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeUuHotFeedBinding includeUuFeed, @NonNull IncludeUuHotGameBinding includeUuGame,
      @NonNull IncludeUuPkBinding includeUuPk, @NonNull RenraLixTextView zztvRead) {
    this.rootView = rootView;
    this.includeUuFeed = includeUuFeed;
    this.includeUuGame = includeUuGame;
    this.includeUuPk = includeUuPk;
    this.zztvRead = zztvRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's result the layout root that bind expects; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.dialog_daily_report, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Includes are checked and wrapped in order feed, game, pk, then zztvRead. Example: if
    // includeUuPk is absent, the feed and game nested bindings have already been built, id is
    // R.id.includeUuPk at the break, and the exception names that ID.
    missingId: {
      id = R.id.includeUuFeed;
      View includeUuFeed = ViewBindings.findChildViewById(rootView, id);
      if (includeUuFeed == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the included layout's own children are bound
      // before the next sibling is searched for.
      IncludeUuHotFeedBinding binding_includeUuFeed = IncludeUuHotFeedBinding.bind(includeUuFeed);

      id = R.id.includeUuGame;
      View includeUuGame = ViewBindings.findChildViewById(rootView, id);
      if (includeUuGame == null) {
        break missingId;
      }
      IncludeUuHotGameBinding binding_includeUuGame = IncludeUuHotGameBinding.bind(includeUuGame);

      id = R.id.includeUuPk;
      View includeUuPk = ViewBindings.findChildViewById(rootView, id);
      if (includeUuPk == null) {
        break missingId;
      }
      IncludeUuPkBinding binding_includeUuPk = IncludeUuPkBinding.bind(includeUuPk);

      id = R.id.zztvRead;
      RenraLixTextView zztvRead = ViewBindings.findChildViewById(rootView, id);
      if (zztvRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout, which this layout's
      // root is.
      return new DialogDailyReportBinding((FrameLayout) rootView, binding_includeUuFeed,
          binding_includeUuGame, binding_includeUuPk, zztvRead);
    }
    // Converts the saved ID to a readable name; an ID missing from these resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
