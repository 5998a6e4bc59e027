/*
 * Gives typed access to the views of the holder_sub_comment_header layout, which the inflate
 * overloads create and bind wires up. bind searches under the given root for six views by ID in a
 * fixed order and stops at the first one absent. Otherwise it casts the root to LinearLayout and
 * passes everything to the private constructor. The fields are final, so one instance always
 * refers to the tree it was bound from.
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

public final class HolderSubCommentHeaderBinding implements ViewBinding {
    /**
     * The inflated or supplied root; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvDateAndSite;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final TextView tvWords;

    private HolderSubCommentHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvator, @NonNull LinearLayout llRoot,
            @NonNull TextView tvDateAndSite, @NonNull TextView tvNickName,
            @NonNull TextView tvReplyCount, @NonNull TextView tvWords) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.llRoot = llRoot;
        this.tvDateAndSite = tvDateAndSite;
        this.tvNickName = tvNickName;
        this.tvReplyCount = tvReplyCount;
        this.tvWords = tvWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSubCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSubCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflater returns the layout root, which bind needs.
        // The caller's flag is honoured by the addView below, and a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.holder_sub_comment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSubCommentHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Leaving this block early means a lookup returned null, and id still holds that view's
        // ID. For example, id is R.id.tvReplyCount when the first four views exist but
        // tvReplyCount does not.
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

            id = R.id.tvReplyCount;
            TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.tvWords;
            TextView tvWords = ViewBindings.findChildViewById(rootView, id);
            if (tvWords == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a root of the wrong type can raise ClassCastException.
            return new HolderSubCommentHeaderBinding((LinearLayout) rootView, ivAvator, llRoot,
                    tvDateAndSite, tvNickName, tvReplyCount, tvWords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
