/*
 * Binds the include_ads_to_play layout under a RelativeLayout root. It exposes an ImageView, two
 * TextViews and the two custom views ProgressButton and FlikerProgressBar. The inflate overloads
 * build the tree and hand its root to bind. bind finds each child by ID, throws on the first
 * absent one, and only when all are present builds the instance.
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
import com.renralix.advertisie.view.FlikerProgressBar;
import com.renralix.advertisie.view.ProgressButton;

public final class IncludeAdsToPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGamePic;

    /**
     * Declared as ProgressButton, and bind assigns the looked-up view to this type. A view with ID
     * pb of another class therefore fails with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final ProgressButton pb;

    @NonNull
    public final FlikerProgressBar pbLoading;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvStarNum;

    private IncludeAdsToPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGamePic,
            @NonNull ProgressButton pb, @NonNull FlikerProgressBar pbLoading,
            @NonNull TextView tvGameName, @NonNull TextView tvStarNum) {
        this.rootView = rootView;
        this.ivGamePic = ivGamePic;
        this.pb = pb;
        this.pbLoading = pbLoading;
        this.tvGameName = tvGameName;
        this.tvStarNum = tvStarNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAdsToPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAdsToPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the layout root, not the parent, comes back. A parent
        // is required whenever attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.include_ads_to_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAdsToPlayBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Each step records the ID before searching, so on break id names the absent view. With
        // ivGamePic and pb present but pbLoading absent, the message names R.id.pbLoading.
        missingId: {
            id = R.id.ivGamePic;
            ImageView ivGamePic = ViewBindings.findChildViewById(rootView, id);
            if (ivGamePic == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressButton pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            FlikerProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvStarNum;
            TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarNum == null) {
                break missingId;
            }

            // Reached only when all five lookups return non-null; the root cast happens here.
            return new IncludeAdsToPlayBinding((RelativeLayout) rootView, ivGamePic, pb, pbLoading,
                    tvGameName, tvStarNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
