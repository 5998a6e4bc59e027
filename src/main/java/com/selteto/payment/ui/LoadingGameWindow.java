/*
 * Loading window that fills the base container with a progress layout tinted in the SDK's main
 * color, and hides that bar when closed. It ignores saved window data and clicks.
 */
package com.selteto.payment.ui;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selteto.payment.R;

import java.util.HashMap;

/**
 * 显示加载提示
 */
public class LoadingGameWindow extends GameWindow {
    public LoadingGameWindow(GameWindowManager manager) {
        super(manager);
    }

    @Override
    View onShow(HashMap<String, Object> windowDataMap, LayoutInflater inflater, ViewGroup container) {
        // With the container as root, the layout is attached and the container itself is returned,
        // so the lookup below searches the whole window.
        View view = inflater.inflate(R.layout.renralix_payment_sdk_progress, container);
        ProgressBar progress = view.findViewById(R.id.renralix_game_sdk_progress_bar);
        progress.getIndeterminateDrawable().setColorFilter(container.getResources().getColor(R.color.renralix_game_sdk_main), PorterDuff.Mode.SRC_IN);
        return view;
    }

    @Override
    void onClose() {
        if (getView() != null) {
            View view = getView().findViewById(R.id.renralix_game_sdk_progress_bar);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
