/*
 * Binds the include_feed_keyboard layout. Its RelativeLayout root contains an EditText, a Switch,
 * TextViews, an ImageView, two nested RelativeLayouts and the custom RenraLixLinearLayout and
 * RenraLixTextView. The inflate overloads create the tree, and bind resolves nine children by ID
 * in declaration order. The root is exposed twice, as getRoot and as flRoot. Any absent child ends
 * bind with a NullPointerException naming that child's resource; otherwise the private constructor
 * stores every reference in a final field.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;
import com.renralix.advertisie.view.common.RenraLixLinearLayout;
import com.renralix.advertisie.view.common.RenraLixTextView;

public final class IncludeFeedKeyboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etMessage;

    /**
     * Same object as the root; bind assigns it by cast rather than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout flRoot;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RelativeLayout rlInputKeyboard;

    @NonNull
    public final RelativeLayout rlOpenKeyboard;

    @NonNull
    public final Switch switchRecommond;

    @NonNull
    public final TextView tvAnonMode;

    @NonNull
    public final TextView tvReply;

    /**
     * Typed as RenraLixLinearLayout, so the view found under R.id.zzllAnonMode must be of that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RenraLixLinearLayout zzllAnonMode;

    @NonNull
    public final RenraLixTextView zztvComment;

    private IncludeFeedKeyboardBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etMessage, @NonNull RelativeLayout flRoot, @NonNull ImageView ivCover,
            @NonNull RelativeLayout rlInputKeyboard, @NonNull RelativeLayout rlOpenKeyboard,
            @NonNull Switch switchRecommond, @NonNull TextView tvAnonMode,
            @NonNull TextView tvReply, @NonNull RenraLixLinearLayout zzllAnonMode,
            @NonNull RenraLixTextView zztvComment) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.flRoot = flRoot;
        this.ivCover = ivCover;
        this.rlInputKeyboard = rlInputKeyboard;
        this.rlOpenKeyboard = rlOpenKeyboard;
        this.switchRecommond = switchRecommond;
        this.tvAnonMode = tvAnonMode;
        this.tvReply = tvReply;
        this.zzllAnonMode = zzllAnonMode;
        this.zztvComment = zztvComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFeedKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFeedKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here so that the layout root is returned for
        // bind. The real attach is the addView that follows, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.include_feed_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFeedKeyboardBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // A null lookup breaks to the code after this block with id unchanged. If etMessage exists
        // but ivCover does not, id is R.id.ivCover and that name is reported.
        missingId: {
            id = R.id.etMessage;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            // The root cast happens after only etMessage has been checked. A missing etMessage is
            // reported first; with etMessage present, a non-RelativeLayout root throws
            // ClassCastException here.
            RelativeLayout flRoot = (RelativeLayout) rootView;

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.rlInputKeyboard;
            RelativeLayout rlInputKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (rlInputKeyboard == null) {
                break missingId;
            }

            id = R.id.rlOpenKeyboard;
            RelativeLayout rlOpenKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenKeyboard == null) {
                break missingId;
            }

            id = R.id.switchRecommond;
            Switch switchRecommond = ViewBindings.findChildViewById(rootView, id);
            if (switchRecommond == null) {
                break missingId;
            }

            id = R.id.tvAnonMode;
            TextView tvAnonMode = ViewBindings.findChildViewById(rootView, id);
            if (tvAnonMode == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.zzllAnonMode;
            RenraLixLinearLayout zzllAnonMode = ViewBindings.findChildViewById(rootView, id);
            if (zzllAnonMode == null) {
                break missingId;
            }

            id = R.id.zztvComment;
            RenraLixTextView zztvComment = ViewBindings.findChildViewById(rootView, id);
            if (zztvComment == null) {
                break missingId;
            }

            // The root passed here and flRoot are the same instance.
            return new IncludeFeedKeyboardBinding((RelativeLayout) rootView, etMessage, flRoot,
                    ivCover, rlInputKeyboard, rlOpenKeyboard, switchRecommond, tvAnonMode, tvReply,
                    zzllAnonMode, zztvComment);
        }
        // Resolves the failing ID to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
