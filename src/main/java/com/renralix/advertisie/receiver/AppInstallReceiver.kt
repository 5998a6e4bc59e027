/*
 * Logs every broadcast it receives and reports newly added packages to ApkDownManager.
 */
package com.renralix.advertisie.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.util.ZZL

class AppInstallReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        ZZL.d("app 安装")

        if (intent?.action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            // For a data URI like package:com.example.app the scheme-specific part is
            // com.example.app; a null action fails the equals check.
            ApkDownManager.INSTANCE.onInstalled(intent?.data?.schemeSpecificPart)
        }
    }


}
