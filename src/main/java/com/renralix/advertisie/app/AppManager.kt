/*
 * Tracks live activities in a static stack shared by every AppManager instance, and finishes them
 * one at a time, by exact class, by group or all at once. addActivity pushes each activity at most
 * once, and greys its window first when mIsGreyApp is set. The class-based finish methods remove
 * each match through the stack's iterator before finishing it. The lookups report the top entry,
 * the first match for a class, whether MainActivity is present, and a BaseActivity's page state.
 */
package com.renralix.advertisie.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.mall.ConfirmOrderActivity
import com.renralix.advertisie.activity.mall.ExchangeSuccActivity
import com.renralix.advertisie.activity.mall.MallProductDetailActivity
import com.renralix.advertisie.activity.mall.MallRecordActivity
import com.renralix.advertisie.constants.StateConstant
import com.renralix.advertisie.iview.special.UnRegisterView
import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
class AppManager
private constructor() {

    var mIsAppBackground: Boolean = false

    private var mIsGreyApp: Boolean = false

    /**
     * 添加商城需要关闭的页面
     */
    private val mMallActivityContainer: MutableList<Class<out BaseActivity>> by lazy {
        // Exact classes closed by finishMallActivity; a subclass of one of these does not match,
        // because the check is list membership of javaClass.
        mutableListOf(
            MallRecordActivity::class.java
            , ConfirmOrderActivity::class.java
            , ExchangeSuccActivity::class.java
            , MallProductDetailActivity::class.java
        )
    }

    /**
     * 将页面置灰
     */
    private fun updateGrey(activity: Activity?) {
        if (activity == null)
            return
        val decorView = activity.window.decorView
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 maps every color to its grey luminance, so a red button draws in grey; the
        // filter covers the whole decor view through the paint of a hardware layer.
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity?) {
        // Duplicate adds are ignored, so an activity appears in the stack at most once and is
        // greyed only on its first add.
        if (!activityStack.contains(activity)) {
            if (mIsGreyApp)
                updateGrey(activity)
            activityStack.add(activity)
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    @Deprecated("用isTopActivity方法")
    val topActivity: Activity
        get() {
            // Stack.lastElement throws NoSuchElementException when the stack is empty;
            // finishTopActivity behaves the same way.
            return activityStack.lastElement()
        }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishTopActivity() {
        val activity = activityStack.lastElement()
        finishActivity(activity)
    }

    /**
     * 结束商城相关页面
     */
    fun finishMallActivity() {
        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            val currActivity = activity as BaseActivity
            if (mMallActivityContainer.contains(currActivity.javaClass)) {
                // Removal goes through the iterator; calling activityStack.remove here would make
                // the next it.next() throw ConcurrentModificationException.
                it.remove()
                currActivity.finish()
            }
        }
    }

    /**
     * 结束UnRegisterView
     */
    fun finishUnRegisterView() {
        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            // Matches by interface, unlike the class-equality checks elsewhere, so any activity
            // implementing UnRegisterView is finished.
            if (activity is UnRegisterView) {
                val baseActivity = activity as BaseActivity
                baseActivity.finish()
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // A null argument is ignored, and remove does nothing when the activity was never
            // added.
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            // Exact class equality: passing a superclass such as BaseActivity matches none of its
            // subclasses.
            if (activity.javaClass == cls) {
                it.remove()
                activity.finish()
            }
        }
    }

    fun finishAfterTransitionActivity(cls: Class<*>) {
        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            if (activity.javaClass == cls) {
                it.remove()
                // Same matching as finishActivity(cls), but each activity may play its exit
                // transition before it closes.
                activity.finishAfterTransition()
            }
        }
    }


    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        var i = 0
        // The size is read once and the stack is cleared only after the loop, so the indices 0 to
        // size-1 stay valid while each activity finishes.
        val size: Int = activityStack.size
        while (i < size) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
            i++
        }

        activityStack.clear()
    }

    /**
     * 基础activity，除了mainActivity，其他都关掉
     */
    fun closeOtherWithoutMainActivity() {
        val it: MutableIterator<Activity> = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            // Every MainActivity entry is kept, duplicates included; all other entries are removed
            // and finished.
            if (activity.javaClass != MainActivity::class.java) {
                it.remove()
                activity.finish()
            }

        }
    }

    /**
     * 主页是否开启了
     */
    fun mainIsRunning(): Boolean {
        var result = false
        // Scans the whole stack without stopping early; a single MainActivity entry anywhere is
        // enough to return true.
        for (i in activityStack.indices) {
            val activity = activityStack[i] as BaseActivity
            if (activity.javaClass == MainActivity::class.java) {
                result = true
            }
        }
        return result
    }

    fun closeRoomActivities() {}

    /**
     * 结束所有Activity 除去 MainActivity
     */
    fun finishAllActivityExceptMain() {}

    /**
     * 退出应用程序
     */
    fun appExit() {
        try {
            finishAllActivity()
            System.exit(0)
        } catch (e: Exception) {
        }

    }

    /**
     * 获取指定类名的Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        // Stack iterates from bottom to top, so with two instances of cls the oldest one is
        // returned.
        for (activity in activityStack) {
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    fun isVisibleActivity(context: Context): Boolean? {
        if (context is BaseActivity) {
            val activity = context as BaseActivity
            // onPause still counts as visible here, while isForegroundActivity accepts only
            // onResume; a context that is not a BaseActivity, such as the Application, gives
            // false.
            return (activity.pageStatus == StateConstant.PAGE_STATUS.onResume
                    || activity.pageStatus == StateConstant.PAGE_STATUS.onPause)

        }
        return false
    }

    fun isForegroundActivity(context: Context): Boolean? {
        if (context is BaseActivity) {
            val activity = context as BaseActivity
            return activity.pageStatus == StateConstant.PAGE_STATUS.onResume
        }
        return false
    }

    fun isCurrProcess(context: Context): Boolean {
        var result = false
        // Finds this process by pid among the running app processes and compares its name to a
        // fixed string; if the pid is not listed, the result stays false.
        val pid = android.os.Process.myPid()
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (procInfo in activityManager.runningAppProcesses) {
            if (procInfo.pid == pid) {
                result = procInfo.processName == "com.zhuzigame.plat"
                break
            }
        }
        return result
    }

    companion object {
        private var instance: AppManager? = null

        /**
         * Activity堆栈
         */
        val activityStack: Stack<Activity>

        /**
         * 单一实例
         */
        fun getInstance(): AppManager? {
            if (instance == null) {
                instance = AppManager()
            }
            return instance
        }

        init {
            // Created once with the companion object, so the stack outlives any single AppManager
            // instance.
            activityStack = Stack()
        }

    }
}
