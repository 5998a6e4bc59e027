/*
 * Defers the real banner request until the container has been laid out, so subclasses receive its
 * measured size. load registers a one-shot global-layout listener on the container, and that
 * listener calls loadReal with the width, height and preload flag. show and onDestory are left to
 * subclasses. With a null container, nothing is requested.
 */
package com.renralix.advertisie.joint.adsdk.base

import android.view.ViewGroup
import android.view.ViewTreeObserver

abstract class BaseBannerAdLoader(var mFlContainer: ViewGroup?) {

    fun load(adPosId: String, isPreLoad: Boolean) {
        mFlContainer?.apply {
            val viewTreeObserver: ViewTreeObserver? =
                this.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself before loading, so each load call leads to
                        // at most one loadReal.
                        mFlContainer?.getViewTreeObserver()
                            ?.removeOnGlobalLayoutListener(this)
                        loadReal(
                            adPosId,
                            mFlContainer?.getWidth(),
                            mFlContainer?.getHeight(),
                            isPreLoad
                        )
                    }
                })
        }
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
