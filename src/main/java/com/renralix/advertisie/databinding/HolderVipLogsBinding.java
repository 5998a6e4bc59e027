/*
 * Binds the holder_vip_logs layout: a RelativeLayout root holding the two TextViews tvMonth and
 * tvVipNum, inflated by the inflate overloads and resolved by bind.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renralix.advertisie.R;

public final class HolderVipLogsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvVipNum;

    private HolderVipLogsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMonth,
            @NonNull TextView tvVipNum) {
        this.rootView = rootView;
        this.tvMonth = tvMonth;
        this.tvVipNum = tvVipNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderVipLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderVipLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root. addView then
        // attaches it if asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.holder_vip_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderVipLogsBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // tvMonth is checked before tvVipNum, so when both are missing only R.id.tvMonth appears
        // in the exception.
        missingId: {
            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvVipNum;
            TextView tvVipNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVipNum == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs last, so a root of another type passes the lookups
            // and then throws ClassCastException.
            return new HolderVipLogsBinding((RelativeLayout) rootView, tvMonth, tvVipNum);
        }
        // Converts the ID left in id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
