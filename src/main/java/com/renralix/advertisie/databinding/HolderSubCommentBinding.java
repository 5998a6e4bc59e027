/*
 * Gives typed access to the views of the holder_sub_comment layout. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up each required child by ID, checks that none
 * is missing, and stores them in final public fields. bind can also be called on a view tree
 * inflated elsewhere. The root must be a LinearLayout, and the same root object is exposed both
 * through getRoot and through rlRoot.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderSubCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final LinearLayout llRoot;

    /**
     * Not found by ID: bind stores the root view itself here, so rlRoot and getRoot() return one
     * object.
     */
    @NonNull
    public final LinearLayout rlRoot;

    @NonNull
    public final TextView tvDateAndSite;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvReplyName;

    @NonNull
    public final TextView tvWords;

    private HolderSubCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvator,
            @NonNull LinearLayout llRoot, @NonNull LinearLayout rlRoot,
            @NonNull TextView tvDateAndSite, @NonNull TextView tvNickName,
            @NonNull TextView tvReplyName, @NonNull TextView tvWords) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.llRoot = llRoot;
        this.rlRoot = rlRoot;
        this.tvDateAndSite = tvDateAndSite;
        this.tvNickName = tvNickName;
        this.tvReplyName = tvReplyName;
        this.tvWords = tvWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSubCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent. Attaching is done by addView instead, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.holder_sub_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSubCommentBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // A failed lookup breaks out of this block with id holding the ID just searched. For
        // example, if ivAvator is found but llRoot is not, id is R.id.llRoot and the exception
        // names that view.
        missingId: {
            id = R.id.ivAvator;
            ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.llRoot;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, before the
            // remaining lookups run.
            LinearLayout rlRoot = (LinearLayout) rootView;

            id = R.id.tvDateAndSite;
            TextView tvDateAndSite = ViewBindings.findChildViewById(rootView, id);
            if (tvDateAndSite == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvReplyName;
            TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyName == null) {
                break missingId;
            }

            id = R.id.tvWords;
            TextView tvWords = ViewBindings.findChildViewById(rootView, id);
            if (tvWords == null) {
                break missingId;
            }

            return new HolderSubCommentBinding((LinearLayout) rootView, ivAvator, llRoot, rlRoot,
                    tvDateAndSite, tvNickName, tvReplyName, tvWords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
