/*
 * Helpers that ask the PackageManager about other apps: whether a package is installed, and
 * starting one through its launch intent.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo

object ApkUtil {
    /**
     * 判断某第三方应用程序是否已安装
     * @param context 上下文
     * @param pkgName 应用程序的包名
     * @return true 为已安装
     */
    fun isInstalledApp(context: Context, pkgName: String): Boolean {
        if (pkgName.isEmpty()) {
            return false
        }
        var info: PackageInfo? = null
        try {
            // Flags 0 asks for basic info only; a missing package throws, and the catch turns that
            // into a false result.
            info = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return info != null
    }


    /**
     * 启动某app
     * @param context
     * @param packageName
     */
    fun launchApp(context: Context, packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        try {
            //拿到启动对应app的意图
            val intent: Intent? = context.getPackageManager()?.getLaunchIntentForPackage(packageName + "")
            // The intent is null when the package is absent or has no launchable activity, and
            // then nothing starts.
            if (intent != null) {
                context.startActivity(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
