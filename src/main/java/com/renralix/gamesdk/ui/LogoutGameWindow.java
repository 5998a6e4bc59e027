/*
 * Asks the player to confirm leaving the game. Cancel reports onCancel and returns to the previous
 * screen, while exit clears the SDK implementation's state, reports onSuccess and closes the
 * window.
 */
package com.renralix.gamesdk.ui;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;

public class LogoutGameWindow extends BaseFragment implements View.OnClickListener {

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.renralix_game_sdk_exit, container);
        view.findViewById(R.id.game_sdk_exit_exit).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_exit_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_sdk_exit_cancel) {
            Gamesdk.LogoutCallback callback = getWindowManager().getLogoutCallback();
            if (callback != null) {
                callback.onCancel();
            }

            // If a back stack entry is named after this class's simple name, it is popped to
            // return to the screen beneath; otherwise the window is closed.
            FragmentManager fm = getFragmentManager();
            boolean lg = false;
            int size = getFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < size; i++) {
                if (fm.getBackStackEntryAt(i).getName().equals(getClass().getSimpleName())) {
                    lg = true;
                    break;
                }
            }

            if (lg) {
                popBackStack();
            } else {
                close();
            }
        } else if (v.getId() == R.id.game_sdk_exit_exit) {
            // State is cleared before any callback runs. The window manager's logout callback is
            // preferred and the SDK implementation's is the fallback, so one is notified when
            // either is set.
            Gamesdk.getInstance().getImpl().clear();
            Gamesdk.LogoutCallback logoutCallback = getWindowManager().getLogoutCallback();
            if (logoutCallback == null) {
                logoutCallback = Gamesdk.getInstance().getImpl().getLogoutCallback();
            }
            if (logoutCallback != null) {
                logoutCallback.onSuccess();
            }
            close();
        }
    }
}
