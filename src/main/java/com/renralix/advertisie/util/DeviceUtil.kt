package com.renralix.advertisie.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.webkit.WebSettings

object DeviceUtil {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Vibrates once for the given milliseconds; nothing happens for 0 or less, or without a vibrator.
     */
    @Suppress("DEPRECATION")
    fun vibratMobile(context: Context, milliseconds: Long) {
        if (milliseconds <= 0) {
            return
        }
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds)
        }
    }

    fun phoneModel(): String {
        return Build.MODEL ?: ""
    }

    /**
     * The system WebView's default user agent, or the VM's http.agent when there is none.
     */
    fun getWebviewUa(context: Context): String {
        return try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent") ?: ""
        }
    }

    /**
     * Puts the text on the clipboard; false when there is no text or no clipboard.
     */
    fun copyText(context: Context, text: String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }
}
