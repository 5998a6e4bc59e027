/*
 * Shows the anti-addiction notice and handles its two buttons. Confirm reports an
 * "addiction_confirm" action, then sends the user to the home screen and ends the process.
 * Switch-account clears the SDK session, notifies the logout callback, closes every SDK fragment,
 * opens the account login window and then reports "addiction_switch_account". Both actions are
 * sent as the "bamboo_anti_addiction" event with the action under the "action" key.
 */
package com.renralix.gamesdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.GamesdkImpl;
import com.renralix.gamesdk.R;
import com.selteto.common.helper.JSONHelper;

public class AntiAddictionGameView extends BaseFragment implements View.OnClickListener {
    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null root, inflate attaches the layout to container and returns container
        // itself, so the buttons are looked up inside the base fragment's content frame.
        View view = inflater.inflate(R.layout.renralix_game_sdk_anti_addiction,container);
        view.findViewById(R.id.game_sdk_anti_addiction_confirm).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_anti_addiction_switch_account).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Stays empty only if the clicked view is neither button, in which case the event is still
        // sent with an empty action.
        String event = "";
        if (v.getId() == R.id.game_sdk_anti_addiction_confirm){
            event = "addiction_confirm";
            // exit ends the process, so for confirm the event is sent before exit.
            JSONHelper confirmParams = new JSONHelper();
            confirmParams.put("action",event);
            GamesdkImpl.sentEvent("bamboo_anti_addiction",confirmParams);
            try {
                //  forceQuit
                exit(getView().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }else if (v.getId() == R.id.game_sdk_anti_addiction_switch_account){
            event = "addiction_switch_account";
            // The session is cleared before the logout callback runs, so the game sees a
            // logged-out SDK when it handles onSuccess.
            Gamesdk.getInstance().getImpl().clear();
            Gamesdk.LogoutCallback logoutCallback = Gamesdk.getInstance().getImpl().getLogoutCallback();
            if (logoutCallback != null){
                logoutCallback.onSuccess();
            }
            // All SDK fragments are closed first so that the login window is the only one left
            // showing.
            removeAll();
            getWindowManager().showAccountLogin();
        }
        JSONHelper params = new JSONHelper();
        params.put("action",event);
        GamesdkImpl.sentEvent("bamboo_anti_addiction",params);
    }


    /**
     * Brings the launcher forward and then kills the current process. FLAG_ACTIVITY_NEW_TASK lets
     * ctx be any Context, not only an Activity.
     */
    public static void exit(Context ctx) {
        Intent intent1 = new Intent("android.intent.action.MAIN");
        intent1.addCategory("android.intent.category.HOME");
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent1);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
