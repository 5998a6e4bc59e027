/*
 * Declares the page and browser-chrome events a WebView host can observe, gathered into one
 * interface. X5WebChromeClient forwards its title, icon, progress, custom-view and file-chooser
 * events here. The page start and finish, error and SSL methods are not called from it.
 */
package com.renralix.advertisie.webapp.helper

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

interface X5Listener {
    fun onHideCustomView()

    fun onPageFinished(webView: WebView?, url: String?)

    fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?)

    fun onProgressChanged(webView: WebView?, progress: Int?)

    fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError
    )

    fun onReceivedIcon(webView: WebView?, icon: Bitmap?)

    /**
     * This returns a nullable Boolean, unlike onShowFileChooser, so an implementation may give no
     * answer.
     */
    fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) : Boolean?

    fun onReceivedTitle(webView: WebView?, title: String?)

    fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?)

    /**
     * The non-null result becomes X5WebChromeClient's own answer, so the listener decides whether
     * the chooser is handled.
     */
    fun onShowFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ) : Boolean

}
