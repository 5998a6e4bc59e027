/*
 * Tracks the most recent activity and whether any activity is visible, and fans each lifecycle,
 * configuration and low-memory event out to registered ActivityLifecycleCallback listeners.
 * setApplication registers this object with the Application, after which the platform drives the
 * overridden callbacks. Restart, new-intent, activity-result, permission and key events have no
 * platform hook here and reach listeners only when code calls those methods directly. Listeners
 * live in a copy-on-write list, so they can register or unregister during a dispatch.
 */
package com.selteto.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    private static final String TAG = "ActivityManager";
    private Application application;
    /**
     * Updated on create, start, restart and resume, and left unchanged on pause, stop and destroy;
     * callers can test the returned activity with isValid.
     */
    private Activity mCurrentActivity;
    /**
     * Counts activities that have started but not yet stopped. For example, A starts, B starts and
     * A stops, leaving 1, so isForeground is true.
     */
    private int mShowActivityCount;

    /**
     * Each loop iterates over a snapshot, so a listener that unregisters itself mid-dispatch does
     * not disturb the loop, and registration from another thread is allowed.
     */
    private final CopyOnWriteArrayList<ActivityLifecycleCallback> mCallbackList = new CopyOnWriteArrayList<ActivityLifecycleCallback>();

    public Activity getActivity(){
        return mCurrentActivity;
    }

    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public boolean isForeground() {
        return mShowActivityCount > 0;
    }

    /**
     * Each Application is registered once; a later, different Application (Common.onApplicationCreate)
     * is registered as well, so the current activity always belongs to the live one.
     */
    public void setApplication(Application app) {
        // Reference equality skips a repeat call with the same instance, which would otherwise
        // register this object again and deliver every event twice. Switching to a new Application
        // leaves the previous one's registration in place.
        if (application == app) {
            return;
        }
        application = app;
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    public void registerLifecycleCallback(ActivityLifecycleCallback callback) {
        // Null and duplicate listeners (by equals) are ignored, so each listener receives each
        // event once.
        if (callback != null && !mCallbackList.contains(callback)) {
            mCallbackList.add(callback);
        }
    }

    public void unregisterLifecycleCallback(ActivityLifecycleCallback callback) {
        // Removing a listener that was never added does nothing.
        if (callback != null) {
            mCallbackList.remove(callback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SDKLog.i(TAG, "onActivityCreated");
        // The current activity is set before the listeners run, so getActivity already returns the
        // new activity inside their callbacks.
        mCurrentActivity = activity;

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SDKLog.i(TAG, "onActivityStarted");
        mCurrentActivity = activity;

        mShowActivityCount++;
        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityStarted(activity);
        }
    }

    public void onActivityRestarted(Activity activity) {
        SDKLog.i(TAG, "onActivityRestarted");
        mCurrentActivity = activity;

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityRestarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SDKLog.i(TAG, "onActivityResumed");
        mCurrentActivity = activity;

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SDKLog.i(TAG, "onActivityPaused");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SDKLog.i(TAG, "onActivityStopped");

        // Pairs with the increment in onActivityStarted. When switching from one activity to
        // another, the new one starts before the old one stops, so the count does not drop to zero
        // in between.
        mShowActivityCount--;
        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        SDKLog.i(TAG, "onActivitySaveInstanceState");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SDKLog.i(TAG, "onActivityDestroyed");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKLog.i(TAG, "onConfigurationChanged");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Like the methods below, this dispatches only on explicit calls, since no platform callback
     * routes here.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onLowMemory() {
        SDKLog.i(TAG, "onLowMemory");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onLowMemory();
        }
    }

    /**
     * Protected, so only this package or subclasses can forward new intents and activity results.
     */
    protected void onNewIntent(Activity activity, Intent intent) {
        SDKLog.i(TAG, "onNewIntent");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onNewIntent(activity, intent);
        }
    }

    protected void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SDKLog.i(TAG, "onActivityResult");

        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Nothing is returned, so whoever forwards a key here cannot tell whether any listener handled
     * it.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        SDKLog.i(TAG, "onKeyDown");
        for (ActivityLifecycleCallback callback : mCallbackList) {
            callback.onKeyDown(keyCode, event);
        }
    }
}
