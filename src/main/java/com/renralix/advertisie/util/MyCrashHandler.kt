/*
 * Installs a process-wide handler for uncaught exceptions that records crash details and then
 * passes the exception on. getInstance returns one shared instance. init must be called with a
 * Context before a crash so that package info can be read, and it saves the default handler that
 * was in place so it can be chained. On a crash, uncaughtException first runs handleException,
 * which logs the throwable and fills a map with device, package, CPU and stack-trace fields. It
 * then hands control to the saved handler, or kills the process if no handler was saved.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date

class MyCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * The default handler from before init. If it is null, uncaughtException ends the process
     * itself.
     */
    private var mDefaultHandler:Thread.UncaughtExceptionHandler?=null
    private var context: Context? =null
    private var flag=true
    companion object {
        private var myCrashHandler:MyCrashHandler?=null

        /**
         * Synchronized so that two threads calling at once cannot each create an instance. The
         * instance is created on the first call.
         */
        @Synchronized fun getInstance():MyCrashHandler{
            if (myCrashHandler==null) {
                myCrashHandler=MyCrashHandler()
            }
            return myCrashHandler!!
        }
    }

    fun init(context: Context?) {
        this.context = context
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The identity check stops a second init call from saving this instance as its own
        // predecessor, which would make uncaughtException call itself without end.
        if (previous !== this) mDefaultHandler = previous
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread:Thread, ex:Throwable) {
        // Details are gathered before delegating, because the next handler may end the process.
        handleException(ex)
        val previous = mDefaultHandler
        if (previous != null) {
            previous.uncaughtException(thread, ex)
        } else {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

   /**
    * Returns false only for a null throwable. It returns true otherwise, even if collecting the
    * details failed partway.
    */
   private fun handleException(exception:Throwable?):Boolean {
        if (exception == null) {
            return false
        }
        // Any exception thrown while collecting is swallowed, so the crash path still reaches
        // delegation.
        try {
            ZZL.e("出现错误啦",exception)
            val pm= context?.packageManager
            // If init was never called, context is null and the safe call skips this lookup, so pi
            // and the fields read from it are null.
            val pi= pm?.getPackageInfo(context!!.packageName, 0)
            val info=HashMap<String, String?>()
            info["exType"] =""
            info["exGrentime"] =SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
            info["exThead"] =""
            info["exViewHierarchy"] =""
            info["deviceModel"] =Build.MODEL
            info["systemVer"] =Build.VERSION.RELEASE
            info["romVer"] =""
            info["bundleId"] =pi?.packageName
            info["app"] =pi?.versionName
            info["gitVer"] =""
            // Reads Build's declared fields by reflection and keeps those whose names start with
            // "CPU". get(null) reads them as static fields, giving text such as "CPU_ABI = <value>
            // ".
            val fields=Build::class.java.declaredFields
            val stringBuilder = StringBuilder()
            for (filed in fields){
                    filed.setAccessible(true)
                    var k=filed.name
                    if(k.startsWith("CPU")){
                        stringBuilder.append("$k = ")
                        var v=filed.get(null).toString()
                        stringBuilder.append("$v ")
                    }
            }
            info["cpu"] =stringBuilder.toString()
            ZZL.e(exception.stackTraceToString())
            info["exMsg"] =exception.stackTraceToString()
             info["exUpdateTime"] =SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
            val versionName="程序的版本号为"+(pi?.versionName ?: "null")
            val appName="程序的包名为"+(pi?.packageName?:"null")
            val machine="机型为"+Build.MODEL
            val sdk="SDK版本为"+Build.VERSION.SDK
            val vers="系统版本为"+Build.VERSION.RELEASE
            if (flag) {
                flag=false
            }
        } catch (e:Exception) {
        }
        return true
    }


}
