package com.renralix.advertisie.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object SystemUtil {

    /**
     * FileProvider authority the manifest declares for handing downloaded APKs to the installer.
     */
    private fun fileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"

    /**
     * Opens the system installer for the APK. A missing file is only logged.
     */
    fun installApk(context: Context, file: File) {
        if (!file.exists()) {
            ErrLoggerUtil.showErrLogger(context, "installApk: 文件不存在 ${file.absolutePath}")
            return
        }
        val uri = FileProvider.getUriForFile(context, fileProviderAuthority(context), file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrLoggerUtil.showErrLogger(context, "installApk: 没有可安装的应用")
        }
    }

    /**
     * Opens a QQ chat with the given number; without QQ installed the user is told so.
     */
    fun skip2QQChat(context: Context, qq: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            T.showMessage("请先安装QQ")
        }
    }
}
