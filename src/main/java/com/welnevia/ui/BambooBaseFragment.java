/*
 * Builds each SDK screen in two steps: onCreateView inflates the shared frame, keeps it, then
 * passes it to the subclass's onChildCreate as the container, and showProgressBar later toggles
 * that frame's progress bar.
 */
package com.welnevia.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.welnevia.R;

/**
 * Frame for the SDK screens shown in bamboo_core_sdk_base_view: the child builds its content
 * into the frame in onChildCreate; tapping the frame hides the soft keyboard.
 */
public abstract class BambooBaseFragment extends Fragment {
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not this method, adds the frame to
        // container.
        FrameLayout rootLayout = (FrameLayout) inflater.inflate(R.layout.bamboo_core_sdk_base_fragment, container, false);
        mRootView = rootLayout;
        rootLayout.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // The returned view is ignored; the child must attach its own views into rootLayout.
        onChildCreate(inflater, rootLayout, savedInstanceState);
        return rootLayout;
    }

    public abstract View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Needs onCreateView to have set mRootView first.
     */
    void showProgressBar(boolean isShow) {
        mRootView.findViewById(R.id.bamboo_core_pb).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
