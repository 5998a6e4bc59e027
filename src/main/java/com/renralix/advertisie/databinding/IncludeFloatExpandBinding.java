/*
 * Binds the include_float_expand layout: a FrameLayout root with five ImageViews found by ID. The
 * inflate overloads create the layout and pass its root to bind. bind casts the root first, then
 * looks up ivClose, ivLogo, ivRecord, ivScreenshot and ivShare in turn, and throws on the first
 * one missing. The root is reachable both through getRoot and through flExpandRoot.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class IncludeFloatExpandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the root view itself, not a child looked up by ID.
     */
    @NonNull
    public final FrameLayout flExpandRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final ImageView ivShare;

    private IncludeFloatExpandBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flExpandRoot, @NonNull ImageView ivClose,
            @NonNull ImageView ivLogo, @NonNull ImageView ivRecord,
            @NonNull ImageView ivScreenshot, @NonNull ImageView ivShare) {
        this.rootView = rootView;
        this.flExpandRoot = flExpandRoot;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivRecord = ivRecord;
        this.ivScreenshot = ivScreenshot;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFloatExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFloatExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root. addView attaches it
        // afterwards only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.include_float_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFloatExpandBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any missing child could be reported. id needs no value yet
            // because nothing breaks before the next assignment.
            FrameLayout flExpandRoot = (FrameLayout) rootView;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ivScreenshot;
            ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenshot == null) {
                break missingId;
            }

            // ivShare is checked last, so it is named only when the four earlier views are all
            // present.
            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            return new IncludeFloatExpandBinding((FrameLayout) rootView, flExpandRoot, ivClose,
                    ivLogo, ivRecord, ivScreenshot, ivShare);
        }
        // id here is always the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
