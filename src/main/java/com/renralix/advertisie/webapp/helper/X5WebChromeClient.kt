/*
 * Forwards X5 browser-chrome events to an optional, swappable X5Listener and logs them, while
 * settling JavaScript dialogs itself. For most events the default handling runs first, then the
 * listener, then the log line. A null listener only skips forwarding. Alerts and confirms are
 * answered at once, without any dialog.
 */
package com.renralix.advertisie.webapp.helper

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.util.ZZL

class X5WebChromeClient(listener: X5Listener?) : WebChromeClient() {

    private var mListener: X5Listener? = listener

    /**
     * The new listener receives the next event, and passing null stops forwarding.
     */
    fun setX5Listener(listener: X5Listener?) {
        this.mListener = listener
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        ZZL.d("onShowFileChooser")
        // When a listener is set, its answer is always used. super is asked only when no listener
        // is set, because the listener's Boolean is never null.
        return mListener?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: super.onShowFileChooser(
            webView,
            filePathCallback,
            fileChooserParams
        )
    }

    override fun onReceivedIcon(webView: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(webView, icon)
        mListener?.onReceivedIcon(webView, icon)
        ZZL.d("onReceivedIcon")
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)
        mListener?.onReceivedTitle(webView, title)
        ZZL.d("onReceivedTitle title=$title")
    }

    override fun onProgressChanged(webView: WebView?, i: Int) {
        super.onProgressChanged(webView, i)
        mListener?.onProgressChanged(webView, i)
        ZZL.d("onProgressChanged i=$i")
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        mListener?.onShowCustomView(view, callback)
        ZZL.d("onShowCustomView")
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        mListener?.onHideCustomView()
        ZZL.d("onHideCustomView")
    }

    override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Confirming and returning true dismisses the alert without any UI, so the page's alert()
        // returns immediately.
        result?.confirm()
        return true
    }

    override fun onJsConfirm(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Cancelling makes every JavaScript confirm() evaluate to false, as if Cancel had been
        // pressed.
        result?.cancel()
        return true
    }

}
