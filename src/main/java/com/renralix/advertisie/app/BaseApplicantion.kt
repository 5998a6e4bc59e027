/*
 * Application subclass that does its setup only in the process that isCurrProcess accepts; any
 * other process runs just the superclass hooks. Android calls attachBaseContext before onCreate.
 * The attach step stores the instance, runs AppInit's attach hook, installs MyCrashHandler on the
 * calling thread, and records the main looper, a Handler and the thread. onCreate then runs
 * AppInit.onCreate and registers the activity lifecycle callbacks.
 */
package com.renralix.advertisie.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.welnevia.WelneViaApplication
import com.renralix.advertisie.util.MyCrashHandler
import com.renralix.advertisie.util.ZZL

/**
 * 自定义Application
 */
class BaseApplicantion : WelneViaApplication() {
    override fun onCreate() {
        super.onCreate()
        ZZL.d("WelneViaApplication===onCreate===" + this)
        if (null != AppManager.getInstance() && AppManager.getInstance()!!.isCurrProcess(this)) {
            ZZL.d("WelneViaApplication===onCreate===" + this)
            mBaseApplication = this
            AppInit.onCreate(this)
            registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        }
    }

    /**
     * Logs the current call stack several ways, including through a NullPointerException that is
     * thrown and caught on purpose; no exception leaves the method.
     */
    fun throwException() {
        Log.d("ThrowableUtil", Log.getStackTraceString(Throwable()))
        val e = Exception("this is a log")
        e.printStackTrace()
        val stackTrace = Thread.currentThread().stackTrace
        for (stackTraceElement in stackTrace) {
            Log.i("ThrowableUtil", stackTraceElement.toString())
        }
        val stackTrace1 = RuntimeException()
        stackTrace1.fillInStackTrace()
        Log.i("ThrowableUtil", "stackTrace", stackTrace1)
        try {
            Log.i("ThrowableUtil", "--------------------------------NullPointerException-----------1")
            throw NullPointerException()
        } catch (ex: NullPointerException) {
            Log.i("ThrowableUtil", "--------------------------------NullPointerException")
            Log.e("ThrowableUtil", Log.getStackTraceString(ex))
            Log.i("ThrowableUtil", "--------------------------------NullPointerException-----------end")
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (null != AppManager.getInstance() && AppManager.getInstance()!!.isCurrProcess(this)) {
            mBaseApplication = this
            AppInit.onApplicationAttachBaseContext(this)
            val handler = MyCrashHandler.getInstance()!!
            handler.init(this)
            // Sets the handler on the current thread only, which during attachBaseContext is the
            // main thread; it does not become the default handler for other threads.
            Thread.currentThread().uncaughtExceptionHandler = handler
            mMainThreadLooper = mainLooper
            // The no-argument Handler binds to the current thread's looper, so anything posted to
            // it runs on the main thread.
            mMainThreadHandler = Handler()
            mMainThread = Thread.currentThread()
        }
    }

    companion object {
        var mBaseApplication: BaseApplicantion? = null
            private set
        var mMainThread: Thread? = null
        var mMainThreadHandler: Handler? = null
        var mMainThreadId: Int = 0
        private var mMainThreadLooper: Looper? = null
    }
}
