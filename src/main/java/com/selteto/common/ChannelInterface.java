/*
 * Contract for a channel integration: it is set up with the Application, reports login, logout and
 * authorization through callbacks, takes role data, and receives forwarded activity events and
 * exit.
 */
package com.selteto.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.selteto.common.model.RoleInfo;

public interface ChannelInterface {
    void onInit(Application app, OnInitCallback callback);
    void showFloatBall(boolean show);
    void onLogin(OnLoginCallback callback);
    void onLogout(OnSwitchAccountCallback callback);
    void userAuth(OnUserAuthCallback authCallback);
    void submitRole(RoleInfo model);
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void activityCreate(Activity activity);

    void onNewIntent(Intent intent);

    void onExit();

}
