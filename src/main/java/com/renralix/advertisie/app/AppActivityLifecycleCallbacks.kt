/*
 * Copies each activity's lifecycle stage into BaseActivity.pageStatus and counts activities that
 * are started but not yet stopped, to detect app-wide transitions. When the count rises to 1, the
 * app has come forward: onAppStart handles the first start and onApp2Foreground handles a return
 * from the background. When the count falls to 0, the app has gone to the background. Each
 * transition writes AppManager's mIsAppBackground flag.
 */
package com.renralix.advertisie.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.constants.StateConstant
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ZZL

class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Started-minus-stopped count; e.g. A starts (1), B starts (2), A stops (1), so moving between
     * activities never reaches 0 and fires no transition.
     */
    var count = 0
    /**
     * Set when the count hits 0, so the next 1 is taken as a return from background rather than a
     * fresh start.
     */
    var isBackGroundStatus = false
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onCreate
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onStart
        ++count
        if (count == 1) {
            if (isBackGroundStatus) {
                isBackGroundStatus = false
                onApp2Foreground(activity)
            } else {
                onAppStart(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onResume
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onPause
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onStop
        --count
        if (count == 0) {
            isBackGroundStatus = true
            onApp2Background(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is BaseActivity) activity.pageStatus = StateConstant.PAGE_STATUS.onDestroy
    }

    /**
     * 应用进入前台运行
     */
    private fun onApp2Foreground(activity: Activity) {
        ZZL.d("===进入前台===")
        AppManager.getInstance()?.mIsAppBackground = false
    }

    /**
     * 应用进入后台运行
     */
    private fun onApp2Background(activity: Activity) {
        ZZL.d("===进入后台===")
        // Tracks "zz_ys_app_exit" each time the last started activity stops.
        RenraLixEventManager.INSTANCE.track("zz_ys_app_exit")
        AppManager.getInstance()?.mIsAppBackground = true
    }

    /**
     * app 刚开启
     */
    private fun onAppStart(activity: Activity) {
        ZZL.d("刚启动")
        AppManager.getInstance()?.mIsAppBackground = false
    }
}
