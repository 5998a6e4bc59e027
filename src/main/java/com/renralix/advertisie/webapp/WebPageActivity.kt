/*
 * Shows one web page in a web view taken from WebViewCacheManager, under a title bar whose back
 * button finishes the activity. loadData reads the "url" and "title" extras, loadUI fills the
 * title bar, and requestData obtains the web view, attaches it, configures it and loads the URL.
 * The binding exists only once getBinding has run; before that, every binding access is null-safe
 * and does nothing. The activity listens to its own web view, and of those callbacks only
 * onReceivedTitle changes anything.
 */
package com.renralix.advertisie.webapp

import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityWebPageBinding
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.webapp.helper.WebViewCacheManager
import com.renralix.advertisie.webapp.helper.X5Listener
import com.renralix.advertisie.webapp.helper.RenraLixWebview
import com.renralix.advertisie.webapp.x5webview.X5WvManager

class WebPageActivity : BaseActivity(),X5Listener{

    /**
     * Assigned only in getBinding; every other read goes through a safe call.
     */
    private var mBinding:ActivityWebPageBinding? = null
    var flContainer : FrameLayout?=null
    private var mTitle:String? = null
    private var mUrl:String? = null
    private var mWebview:RenraLixWebview? = null

    override fun loadData() {
        // Either value is null when the starting intent lacks that extra.
        mUrl = intent.getStringExtra("url")
        mTitle = intent.getStringExtra("title")
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        // Starts with the title from the intent; onReceivedTitle later replaces it with the page's
        // own title.
        mBinding?.includeTitle?.titleName?.text = mTitle
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.transparent))
        mBinding?.includeTitle?.titleBack?.setOnClickListener { this@WebPageActivity.finish() }
        flContainer = mBinding?.flContainer
        immersiveStatusBar(android.R.color.black, false)
    }

    override fun requestData() {

        // Times only the obtain call; the difference is logged in milliseconds.
        val start = System.currentTimeMillis()
        val webView = WebViewCacheManager.INSTANCE.obtain(mContext)
        // If obtain returns a web view that is not a RenraLixWebview, mWebview stays null and every
        // later web view call is skipped.
        if (webView is RenraLixWebview) {
            mWebview = webView
        }
        ZZL.d("===diff:${(System.currentTimeMillis() - start)}ms===")
        // Routes the web view's callbacks to the overrides in this activity.
        mWebview?.setX5Listener(this)
        // -1 is MATCH_PARENT, so the web view fills webViewFl in both directions.
        val params = FrameLayout.LayoutParams(-1, -1)
        ViewUtil.addSelf2Parent(mBinding?.webViewFl, mWebview, params)
        // The same view stored in flContainer serves as the banner container, and setWebViewConfig
        // runs before loadUrl so the no-cache mode already covers the first load.
        mWebview?.bindBannerContainer(mBinding?.flContainer)
        //设置WebView属性
        setWebViewConfig()
        //加载需要显示的网页
        mWebview?.loadUrl(mUrl)
    }

    /**
     * 设置WebView属性
     */
    private fun setWebViewConfig() {
        // settings is null when no web view was obtained, and both settings below are then
        // skipped.
        val settings = mWebview?.settings
        // The cache is bypassed, so resources are loaded from the network.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置内置的缩放控件
        settings?.setBuiltInZoomControls(true)
    }

    override fun getBinding(): ActivityWebPageBinding {
        mBinding = ActivityWebPageBinding.inflate(layoutInflater)
        // Stores the binding for the other methods before returning it.
        return mBinding!!
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        // A null or empty title leaves the current title text unchanged.
        if(!title.isNullOrEmpty()){
            mBinding?.includeTitle?.titleName?.text = title
        }
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {

    }

    override fun onHideCustomView() {

    }

    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
        return true
    }

    override fun onProgressChanged(webView: WebView?, progress: Int?) {

    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(webView: WebView?, url: String?) {

    }

    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {

    }

    override fun onReceivedIcon(webView: WebView?, icon: Bitmap?) {

    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean? {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the web view to X5WvManager, but only when one was obtained.
        mWebview?.let { X5WvManager.INSTANCE.destory(it) }
    }

}
