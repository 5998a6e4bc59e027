/*
 * Base type for receivers of activity and application events; every hook has an empty body, so a
 * subclass that overrides nothing ignores every event. Hooks with an Activity parameter name the
 * activity the event came from, while onConfigurationChanged, onLowMemory and onKeyDown carry
 * none.
 */
package com.selteto.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Receiver of the events ActivityManager fans out. Every method does nothing, so a subclass
 * overrides only the ones it needs.
 */
public abstract class ActivityLifecycleCallback {

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityRestarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onLowMemory() {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns nothing, so a receiver cannot mark the key event as consumed.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
