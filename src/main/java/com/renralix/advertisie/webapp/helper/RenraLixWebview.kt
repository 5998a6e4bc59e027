/*
 * Sets up a WebView for pages that call into an ads bridge. Each constructor builds a
 * BambooJsAdsInterface tied to this view and then runs initConfig. initConfig sets the page
 * options, picks a cache mode from the stored LAND_MODE flag, installs an X5WebViewClient and
 * X5WebChromeClient with no listener, and exposes the bridge to page scripts as BambooAds. Later
 * calls act on those installed clients: setX5Listener gives them a listener and
 * shouldInterceptRequest turns resource interception on or off. destroy tears down the bridge and
 * empties any bound banner container.
 */
package com.renralix.advertisie.webapp.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.webapp.common.BambooJsAdsInterface

class RenraLixWebview : WebView {

    /**
     * Layout the host supplies for banner views. It stays null until bindBannerContainer is
     * called, and destroy only removes its children without unbinding it.
     */
    private var mBannerContainer: FrameLayout? = null
    /**
     * Created in both constructors before initConfig runs, because initConfig registers this same
     * instance with the page.
     */
    private val mJsBridge: BambooJsAdsInterface
    private val mContext: Context = context

    constructor(context: Context) : super(context) {
        mJsBridge = BambooJsAdsInterface(mContext, this)
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mJsBridge = BambooJsAdsInterface(mContext, this)
        initConfig()
    }

    fun getBannerContainer(): FrameLayout? {
        return mBannerContainer
    }

    fun bindBannerContainer(fl: FrameLayout?) {
        this.mBannerContainer = fl
    }

    fun addParam(key: String, value: Any) {
        mJsBridge.addParam(key, value)
    }

    /**
     * Only reaches clients that are still the ones initConfig installed; if a different client has
     * been set since, that client silently gets no listener. Both installed clients start with a
     * null listener, so their callbacks reach nobody until this is called.
     */
    fun setX5Listener(listener: X5Listener) {
        val webViewClient = super.getWebViewClient()
        if (webViewClient is X5WebViewClient) {
            webViewClient.setX5Listener(listener)
        }
        val webChromeClient = super.getWebChromeClient()
        if (webChromeClient is X5WebChromeClient) {
            webChromeClient.setX5Listener(listener)
        }

    }

    private fun initConfig() {
        val settings = this.settings
        if (settings != null) {
            settings.setJavaScriptEnabled(true)
        }

        if (settings != null) {
            settings.setSupportZoom(true)
        } //WebView是否支持手势变焦
        if (settings != null) {

            settings.setUseWideViewPort(true)
        } //自适应屏幕
        if (settings != null) {

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        } //自适应屏幕
        if (settings != null) {

            settings.setLoadWithOverviewMode(true)
        } //缩放至屏幕大小
        if (settings != null) {

            settings.setBuiltInZoomControls(false)
        } //隐藏缩放按钮
        if (settings != null) {

            settings.setDefaultFontSize(14)
        } //默认字体大小
        if (settings != null) {
            settings.setTextZoom(100)
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true)
        } //允许DOM存储
        // When LAND_MODE is "1", the page uses cached data before going to the network. Any other
        // value turns the cache off, which matches X5WebViewClient turning interception on in that
        // same case.
        if ("1" == SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.LAND_MODE, "1")) {

            if (settings != null) {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            } //缓存模式
        } else {
            if (settings != null) {

                settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            } //缓存模式
        }

        if (settings != null) {

            settings.setAllowFileAccess(true)
        } //允许访问文件
        if (settings != null) {

            settings.setAppCacheEnabled(false)
        }

        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false)
        settings.setAllowContentAccess(true)
        if (settings != null) {
            settings.setUseWideViewPort(true)
        }
        if (settings != null) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true)
        }
        // The current agent string is read first so the marker is appended to it instead of
        // replacing it.
        val ua = settings?.getUserAgentString()
        if (settings != null) {
            settings?.setUserAgentString("$ua&&android17youshan&&")
        } //UserAgent
        ZZL.d(settings?.getUserAgentString().toString())
        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(false)
        }
        super.setWebViewClient(X5WebViewClient(mContext, null))
        super.setWebChromeClient(X5WebChromeClient(null))
        // 广告js接口对象
        this.addJavascriptInterface(mJsBridge, "BambooAds")

    }


    fun hasPlayingRewardAd(): Boolean {
        return mJsBridge.hasPlayingRewardAd()
    }

    /**
     * Overrides the starting value that X5WebViewClient takes from LAND_MODE when it is built. It
     * does nothing if the installed client has been replaced.
     */
    fun shouldInterceptRequest(flag: Boolean) {
        val webViewClient = super.getWebViewClient()
        if (webViewClient is X5WebViewClient) {
            webViewClient.mShouldIntercept = flag
        }
    }

    /**
     * The base teardown runs first, then the bridge is released, the BambooAds name is removed
     * from the page and any bound banner container is emptied.
     */
    override fun destroy() {
        super.destroy()
        onDestroy()
    }

    private fun onDestroy() {
        mJsBridge?.destory()
        this.removeJavascriptInterface("BambooAds")
        mBannerContainer?.removeAllViews()
    }

}
