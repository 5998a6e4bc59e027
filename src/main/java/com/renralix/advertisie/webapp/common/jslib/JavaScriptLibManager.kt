/*
 * Injects bundled JavaScript bridge scripts into a WebView. The instance is a singleton created
 * lazily under synchronization.
 */
package com.renralix.advertisie.webapp.common.jslib

import android.content.Context
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.webapp.helper.JsUtil
import kotlin.LazyThreadSafetyMode

class JavaScriptLibManager {

    companion object {
        val INSTANCE: JavaScriptLibManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { JavaScriptLibManager() }
    }

    fun initAdsLib(context: Context, webView: WebView) {
        // JsUtil reads this asset as text and runs it in the current page as a javascript: URL.
        JsUtil.webViewLoadLocalJs(webView, "jslib/jsbridge.js")
        ZZL.d("===initAdsLib===")
    }

    /**
     * This does the same injection with a different bundled script.
     */
    fun initAdsLib2(context: Context, webView: WebView) {
        JsUtil.webViewLoadLocalJs(webView, "jslib/WebViewJavascriptBridge.js")
    }

}
