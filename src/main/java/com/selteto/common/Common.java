/*
 * Single entry point that starts the shared SDK pieces and routes lifecycle events. init keeps the
 * application context, loads AppConfig, starts the network listener, hands the Application to the
 * ActivityManager and sets up device info, all under one lock and at most once. The lifecycle
 * methods forward each call straight to that ActivityManager. acceptAgreement sets up the distinct
 * id separately from init, and the current user is kept here for other code to read.
 */
package com.selteto.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selteto.common.helper.NetworkHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.model.UserInfo;

public class Common {

    /**
     * Set only after every init step has finished; later init calls return immediately.
     */
    private boolean mIsInit = false;

    private static Common mInstance = null;
    private Context mContext;

    private final ActivityManager mActivityManager = new ActivityManager();
    private UserInfo mUserInfo;

    private String mDistinctId;

    /**
     * Lazily creates the one instance; later calls share its context, user info and
     * ActivityManager.
     */
    public static Common get() {
        if(mInstance == null) {
            mInstance = new Common();
        }
        return mInstance;
    }

    public void init(Context context) {
        if (mIsInit) {
            return;
        }
        SDKLog.i("Common", "INIT Version:2.2.23");
        // The application context is kept in preference to an Activity, so this long-lived
        // instance doesn't pin a screen in memory.
        if (context.getApplicationContext() != null) {
            mContext = context.getApplicationContext();
        } else {
            mContext = context;
        }
        synchronized (Common.class) {

            AppConfig.getInstance().init(mContext);

            NetworkHelper.listener(context);

            // Covers both an Application passed in directly and any other context whose
            // application context is an Application; if neither applies, no Application is
            // registered.
            if (context instanceof Application) {
                mActivityManager.setApplication((Application)context);
            } else {
                Context application = context.getApplicationContext();
                if (application != null && application instanceof Application) {
                    mActivityManager.setApplication((Application)application);
                }
            }

            DeviceInfo.initDeviceInfo();

            mIsInit = true;
        }
    }

    public void acceptAgreement(){
        DeviceInfo.initDistinctId();
    }

    public Context getContext() {
        return mContext;
    }
    // --------------------------------------------------------------------
    // Activity Life Cycle
    // --------------------------------------------------------------------
    public ActivityManager getActivityManager() {
        return mActivityManager;
    }

    public void registerLifecycleCallback(ActivityLifecycleCallback callback) {
        mActivityManager.registerLifecycleCallback(callback);
    }

    public void unregisterLifecycleCallback(ActivityLifecycleCallback callback) {
        mActivityManager.unregisterLifecycleCallback(callback);
    }

    // --------------------------------------------------------------------
    // Application Life Cycle
    // --------------------------------------------------------------------
    public void onApplicationCreate(Application application) {
        // Replaces the stored context and the registered Application even after init has run.
        mContext = application;

        mActivityManager.setApplication(application);
    }

    // --------------------------------------------------------------------
    // Activity Life Cycle
    // --------------------------------------------------------------------
    public void onActivityRestarted(Activity activity) {
        mActivityManager.onActivityRestarted(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mActivityManager.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity,
                                 int requestCode,
                                 int resultCode,
                                 Intent data) {
        mActivityManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mActivityManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void setUserInfo(UserInfo info) {
        this.mUserInfo = info;
    }

    public UserInfo getUserInfo() {
        return this.mUserInfo;
    }

    /**
     * Read from DeviceInfo on each call rather than cached here.
     */
    public String getDistinctId() {
        return DeviceInfo.getDistinctId();
    }

}
