/*
 * Keeps prebuilt RenraLixWebview instances so a page can get a view without waiting for
 * construction. Each view is built on a MutableContextWrapper. obtain points that wrapper at the
 * caller's context, then queues an idle-time build of the next spare. Calls need a thread with a
 * Looper.
 */
package com.renralix.advertisie.webapp.helper

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.webapp.x5webview.X5WvManager

class WebViewCacheManager {

    private val mWebviewCache = mutableListOf<WebView>()
    private var mContext : Context? = null

    fun initData(context: Context){
        mContext = context

        prepare(context)
        ZZL.d("===WebViewCacheManager===initData===")
    }

    private fun create(context: Context) : WebView{
        return  RenraLixWebview(context)
    }

    fun obtain(context: Context) : WebView {
        if (mWebviewCache.isEmpty()) {
            // With no spare ready, a view is built synchronously here.
            mWebviewCache.add(create(MutableContextWrapper(context)))
        }
        val webview = mWebviewCache.removeFirst()
        val mutableContextWrapper = webview.context as MutableContextWrapper
        mutableContextWrapper.baseContext = context
        // The next spare is built on the application context, so an idle view does not keep the
        // caller's Activity.
        prepare(context.applicationContext)
        return webview
    }

    /**
     * 销毁WebView
     * @param webView
     */
    fun destory(webView: WebView){
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            X5WvManager.INSTANCE.destory(webView)
            false
        })
    }

    private fun prepare(context: Context){
        if (mWebviewCache.isEmpty()) {
            // The handler returns false, so it runs once. Emptiness is checked when the handler is
            // queued, not when it runs.
            Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
                mWebviewCache.add(create(MutableContextWrapper(context)))
                false
            })
        }
    }

    companion object {
        val INSTANCE: WebViewCacheManager by lazy { WebViewCacheManager() }
    }
}
