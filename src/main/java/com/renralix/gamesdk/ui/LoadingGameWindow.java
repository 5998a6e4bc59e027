/*
 * Loading overlay that shows an indeterminate progress spinner tinted with the SDK's main color.
 * It hides the spinner when the window closes and ignores clicks.
 */
package com.renralix.gamesdk.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renralix.gamesdk.R;

import java.util.HashMap;

public class LoadingGameWindow extends GameWindow {

    public LoadingGameWindow(GameWindowManager windowManager) {
        super(windowManager);
    }

    @Override
    View onShow(HashMap<String, Object> objectHashMap, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup as the root attaches the layout to it and returns viewGroup itself, so
        // the lookup below searches that container.
        View view = layoutInflater.inflate(R.layout.renralix_game_sdk_progress, viewGroup);
        ProgressBar progressBar = view.findViewById(R.id.renralix_game_sdk_progress_bar);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape but repaints it in the main color.
        drawable.setColorFilter(viewGroup.getResources().getColor(R.color.renralix_game_sdk_main), PorterDuff.Mode.SRC_IN);
        return view;
    }

    @Override
    void onClose() {
        // The view can be absent if the window closes before onShow has run.
        if (getView() != null) {
            getView().findViewById(R.id.renralix_game_sdk_progress_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
