/*
 * Binds the include_day_task layout, which has no views referenced by ID, so the binding holds
 * only its LinearLayout root.
 */
package com.renralix.advertisie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralix.advertisie.R;

public final class IncludeDayTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private IncludeDayTaskBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeDayTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand when asked; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_day_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDayTaskBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is what stops a null root from being
        // cast to null and stored as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeDayTaskBinding((LinearLayout) rootView);
    }
}
