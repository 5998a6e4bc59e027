/*
 * Binds the include_game_rank layout, a FrameLayout root with one ImageView and three TextViews.
 * The inflate overloads build the tree and defer to bind. bind finds the four children by ID in
 * order and reports the first absent one through a NullPointerException. Otherwise it casts the
 * root and constructs the instance.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeGameRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGameIcon;

    /**
     * Typed as TextView, so the view found under R.id.ivGameName must be a TextView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView ivGameName;

    @NonNull
    public final TextView tvGameScore;

    @NonNull
    public final TextView tvRank;

    private IncludeGameRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameIcon,
            @NonNull TextView ivGameName, @NonNull TextView tvGameScore, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.ivGameName = ivGameName;
        this.tvGameScore = tvGameScore;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGameRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned. The optional attach is done by
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_game_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameRankBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // On a null lookup, control jumps past this block with id still set. For example, id is
        // R.id.tvGameScore when ivGameIcon and ivGameName exist but tvGameScore does not.
        missingId: {
            id = R.id.ivGameIcon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.ivGameName;
            TextView ivGameName = ViewBindings.findChildViewById(rootView, id);
            if (ivGameName == null) {
                break missingId;
            }

            id = R.id.tvGameScore;
            TextView tvGameScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGameScore == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // Only reached with all four children present; a root that is not a FrameLayout fails
            // at this cast.
            return new IncludeGameRankBinding((FrameLayout) rootView, ivGameIcon, ivGameName,
                    tvGameScore, tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
