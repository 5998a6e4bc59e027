/*
 * Requests a Pangle splash ad through TTAdSdk, places its view in the container handed to
 * BaseSplashAdLoader and relays load, show, skip and finish events to a SplashAdListener. loadReal
 * checks its inputs, turns the pixel size into dp, builds an AdSlot and starts the request with a
 * 3500 ms timeout. When the load succeeds, a normal request is shown at once by showReal, while a
 * preload is only stored until show() is called. showReal clears the container, attaches the
 * interaction listener and adds the splash view; onDestory drops the references and empties the
 * container.
 */
package com.renralix.advertisie.joint.pangle

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.renralix.advertisie.joint.adsdk.base.BaseSplashAdLoader
import com.renralix.advertisie.joint.adsdk.listener.SplashAdListener
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.ZZL

class PangleSplashLoader(context: Context, flContainer: ViewGroup?, listener: SplashAdListener?): BaseSplashAdLoader(flContainer) {

    private var mContext: Context? = null
    private var mListener: SplashAdListener? = null
    private var mTTAdNative: TTAdNative? = null
    private var mTTSplashAd: TTSplashAd? = null
    /**
     * Null until loadReal runs, so show() does nothing before a load; afterwards it records
     * whether the stored ad waits for show().
     */
    private var mIsPreLoad: Boolean? = null

    init {
        ZZL.d("===PangleSplashLoader===")
        mContext = context
        mListener = listener
    }

    override fun loadReal(adPosId: String, width: Int?, height: Int?, isPreLoad: Boolean) {
        // Any missing context, container, width or height ends the call with onOtherError and no
        // ad request.
        if (mContext == null || mFlContainer == null || width == null || height == null) {
            mListener?.onOtherError()
            return
        }
        mIsPreLoad = isPreLoad
        // The dp values are logged and used to size the slot below.
        val widthDp = DipUtil.px2dip(mContext!!, width).toFloat()
        val heightDp = DipUtil.px2dip(mContext!!, height).toFloat()
        ZZL.d("widthDp:$widthDp")
        ZZL.d("heightDp:$heightDp")
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val slotBuilder = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(widthDp, heightDp)
        if (isPreLoad) {
            slotBuilder.setAdLoadType(TTAdLoadType.PRELOAD)
        } else {
            slotBuilder.setAdLoadType(TTAdLoadType.LOAD)
        }
        // The last argument, 3500, is the load timeout in milliseconds; when it passes, onTimeout
        // reports onAdError just as a load error does.
        mTTAdNative?.loadSplashAd(slotBuilder.build(), object : TTAdNative.SplashAdListener {
            override fun onError(p0: Int, p1: String?) {
                ZZL.d("===onError===")
                ZZL.d("p0:$p0")
                ZZL.d("p1:$p1")
                mListener?.onAdError()
            }

            override fun onTimeout() {
                ZZL.d("===onTimeout===")
                mListener?.onAdError()
            }

            // For a normal load showReal runs before onAdLoaded, so the view is already added, or
            // onOtherError already sent, when the listener hears of the load; a null ad makes
            // showReal report onOtherError.
            override fun onSplashAdLoad(p0: TTSplashAd?) {
                ZZL.d("===onSplashAdLoad===")
                mTTSplashAd = p0
                if (!isPreLoad) {
                    showReal()
                }
                mListener?.onAdLoaded()
            }
        }, 3500)
    }

    private fun showReal() {
        val view = mTTSplashAd?.splashView
        // mContext must be an Activity here, since it is cast to read isFinishing.
        if (view == null || mFlContainer == null || mContext == null || (mContext as Activity).isFinishing) {
            mListener?.onOtherError()
            return
        }
        mFlContainer?.removeAllViews()
        mTTSplashAd?.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(p0: View?, p1: Int) {
                ZZL.d("===onAdClicked===")
            }

            override fun onAdShow(p0: View?, p1: Int) {
                ZZL.d("===onAdShow===")
                mListener?.onAdShow()
                addLogoView()
            }

            override fun onAdSkip() {
                ZZL.d("===onAdSkip===")
                mListener?.onAdSkip()
            }

            override fun onAdTimeOver() {
                ZZL.d("===onAdTimeOver===")
                mListener?.onFinish()
            }
        })
        mFlContainer?.addView(view)
    }

    override fun show() {
        if (mIsPreLoad == true && mTTSplashAd != null) {
            showReal()
        }
    }

    override fun onDestory() {
        mContext = null
        mTTAdNative = null
        mFlContainer?.removeAllViews()
        mTTSplashAd = null
    }

    private fun addLogoView() {

    }
}
