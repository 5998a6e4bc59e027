package com.renralix.advertisie.webapp.x5webview

import android.view.ViewGroup
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.app.BaseApplicantion
import com.renralix.advertisie.util.ZZL

/**
 * Starts the X5 (TBS) web core and tears web views down.
 */
class X5WvManager private constructor() {

    companion object {
        val INSTANCE: X5WvManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { X5WvManager() }
    }

    /**
     * Initialises the X5 core for the application; the system web view stands in until it is ready.
     */
    fun init() {
        val context = BaseApplicantion.mBaseApplication ?: return
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                ZZL.d("===X5===onCoreInitFinished===")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                ZZL.d("===X5===onViewInitFinished===$isX5")
            }
        })
    }

    /**
     * Detaches the web view from its parent, stops it, clears its page and history, and destroys it.
     */
    fun destory(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
