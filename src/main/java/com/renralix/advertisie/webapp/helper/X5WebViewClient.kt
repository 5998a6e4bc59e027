/*
 * Passes page events from the SDK's WebView on to an optional X5Listener and, when interception is
 * on, serves resources through ResourceCacheManager. The interception flag starts from the stored
 * LAND_MODE value and can be changed later through mShouldIntercept. The listener may be null and
 * is replaced through setX5Listener. Each finished page also has JavaScriptLibManager set up its
 * ads library on that view. Most logging depends on isOpenLog, which starts false.
 */
package com.renralix.advertisie.webapp.helper

import android.content.Context
import android.graphics.Bitmap
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.webapp.cache.ResourceCacheManager
import com.renralix.advertisie.webapp.common.jslib.JavaScriptLibManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class X5WebViewClient(context: Context, listener: X5Listener?) : WebViewClient() {

    private var mListener: X5Listener? = null
    /**
     * Read on every resource request; when it is false, both shouldInterceptRequest overloads hand
     * off straight to the base class.
     */
    var mShouldIntercept = false
    private val mContext = context
    private var isOpenLog = false

    init {
        mListener = listener
        initStatus()
    }

    private fun initStatus() {
        // Interception is on exactly when LAND_MODE is not "1": for example, "0" gives true and
        // "1" gives false.
        mShouldIntercept = !("1" == SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.LAND_MODE, "1"))
    }

    fun setX5Listener(listener: X5Listener?) {
        this.mListener = listener
    }

    override fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {

        ZZL.d(this.isOpenLog, "onReceivedSslError url=${error?.url}")
        // A null listener gives null, which, like false, falls back to the base class; only an
        // explicit true lets the page proceed past the error.
        val value= mListener?.onReceivedSslError(webView, handler, error)

        if (value == true) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(webView, handler, error)
        }
    }

    override fun onPageStarted(webView: WebView?, url: String, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        ZZL.d(this.isOpenLog, "onPageStarted url=$url")
        mListener?.onPageStarted(webView, url, bitmap)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (webView != null) {
            // Runs for every finished page before the listener is told, so listener code sees a
            // page where the ads library setup has already been called.
            JavaScriptLibManager.INSTANCE.initAdsLib(this.mContext, webView)
        }
        ZZL.d("onPageFinished url=$url")
        mListener?.onPageFinished(webView, url)
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError
    ) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)
        // Only main-frame failures are passed to the listener; errors from images, scripts and
        // other subresources are only logged.
        if (webResourceRequest.isForMainFrame) {
            mListener?.onReceivedError(webView, webResourceRequest, webResourceError)
        }

        ZZL.d(
            this.isOpenLog,
            "onReceivedError url=${webResourceRequest.url} errorCode=${webResourceError.errorCode} description=${webResourceError.description}"
        )

    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        ZZL.d(this.isOpenLog, "shouldOverrideUrlLoading url=${url}")
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // 广告资源拦截
        if (!mShouldIntercept) {
            return super.shouldInterceptRequest(view, url)
        }
        val time = System.currentTimeMillis()
        var wr: WebResourceResponse? = null
        // The page URL is read on Dispatchers.Main because WebView methods belong to the UI
        // thread. runBlocking keeps the request thread waiting until the cache lookup finishes and
        // wr has been set.
        runBlocking {
            val job1 = launch {
                val pageUrl = withContext(Dispatchers.Main) { view?.getUrl() }
                ZZL.d(
                    this@X5WebViewClient.isOpenLog,
                    "===shouldInterceptRequest===1===p0:" + pageUrl + "===p1:" + url + "==="
                )
                wr = ResourceCacheManager.INSTANCE.getRes(mContext, pageUrl, url)
            }
            job1.join()
        }
        ZZL.d(this.isOpenLog, "wr==null:" + (wr == null))
        ZZL.d(this.isOpenLog, "diff:" + (System.currentTimeMillis() - time))
        // A null cache result falls back to the base class, which loads the resource the normal
        // way.
        return wr ?: super.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // 广告资源拦截
        if (!mShouldIntercept) {
            ZZL.d(this.isOpenLog, "!mShouldIntercept")
            return super.shouldInterceptRequest(view, request)
        }
        val time = System.currentTimeMillis()
        var wr: WebResourceResponse? = null
        runBlocking {
            val job1 = launch {
                // A null view gives a null pageUrl, which is passed to the cache lookup unchanged.
                val pageUrl = withContext(Dispatchers.Main) { view?.getUrl() }
                ZZL.d(
                    this@X5WebViewClient.isOpenLog,
                    "===shouldInterceptRequest===2===p0:" + pageUrl + "===p1:" + request?.getUrl() + "==="
                )
                // Same lookup as the String overload. A null request becomes the text "null" here,
                // because toString is called on the nullable URL.
                wr =
                    ResourceCacheManager.INSTANCE.getRes(mContext, pageUrl, request?.getUrl().toString())
            }
            job1.join()
        }
        ZZL.d(this.isOpenLog, "wr==null:" + (wr == null))
        ZZL.d(this.isOpenLog, "diff:" + (System.currentTimeMillis() - time))
        return wr ?: super.shouldInterceptRequest(view, request)
    }

}
