/*
 * Starts a splash ad request sized to its container. load uses the container's current width and
 * height when both are positive. Otherwise it waits for the next global layout, drops its one-shot
 * listener and calls loadReal with the laid-out size. That size may still be zero, or null if the
 * container was cleared meanwhile.
 */
package com.renralix.advertisie.joint.adsdk.base

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.renralix.advertisie.util.ZZL

abstract class BaseSplashAdLoader(var mFlContainer: ViewGroup?) {

    fun load(adPosId: String, isPreLoad: Boolean) {
        val w = mFlContainer?.width?:0
        val h = mFlContainer?.height?:0
        // Example: a 1080x1920 container calls loadReal(adPosId, 1080, 1920, isPreLoad) at once,
        // while a 0x0 one, usual before first layout, defers.
        if (w > 0 && h > 0) {
            loadReal(adPosId, w, h, isPreLoad)
            return
        } else {
            //多数情况下，View在onCreate里无法获取正确宽高，此处通过监听位于视图树顶层的ViewTreeObserver的事件变化来获取
            mFlContainer?.apply {
                val viewTreeObserver: ViewTreeObserver?
                viewTreeObserver = this.getViewTreeObserver()
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        ZZL.d("===onGlobalLayout===")
                        mFlContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        loadReal(
                            adPosId,
                            mFlContainer?.width,
                            mFlContainer?.height,
                            isPreLoad
                        )
                    }
                })
            }
        }
        // Reached only on the deferred path, since the sized path returns first; a container left
        // GONE would get no size from layout.
        mFlContainer?.visibility = View.VISIBLE
    }

    fun load(adPosId: String) {
        load(adPosId, false)
    }

    abstract fun loadReal(
        adPosId: String,
        width: Int?,
        height: Int?,
        isPreLoad: Boolean
    )

    abstract fun show()

    abstract fun onDestory()
}
