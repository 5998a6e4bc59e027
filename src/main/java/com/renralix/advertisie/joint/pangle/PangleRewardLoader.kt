/*
 * Loads and shows a Pangle rewarded video for one placement and reports events to the inherited
 * mListener. loadReal builds an AdSlot with a stored user id, optional custom parameters as JSON
 * media extra, and a PRELOAD or LOAD type, then requests the ad. Once the video is cached, the ad
 * is stored. A non-preload request is shown at once, while a preload request waits for show(),
 * which posts showReal to the main looper. showReal attaches interaction and download listeners,
 * then plays the ad on the Activity wrapped by a MutableContextWrapper. onDestory clears the
 * context and ad, after which loadReal reports onOtherError.
 */
package com.renralix.advertisie.joint.pangle

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.adsdk.base.BaseRewardLoader
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL

class PangleRewardLoader(context: Context,listener: RewardAdListener?): BaseRewardLoader() {
    /**
     * Null after onDestory. loadReal checks it, and showReal needs it to be a
     * MutableContextWrapper whose base is an Activity.
     */
    private var mContext: Context? = null
    /**
     * Null until the first loadReal; show() acts only when this is true.
     */
    private var mIsPreLoad: Boolean? = null
    private var mTTAdNative:TTAdNative? = null
    /**
     * Set only in the cached callback, and show() treats null as no ad being ready.
     */
    private var mTTRewardVideoAd:TTRewardVideoAd? = null

    init {
        ZZL.d("===PangleRewardLoader===")
        mContext = context
        mListener = listener
    }

    override fun loadReal(adPosId: String, isPreLoad: Boolean) {
        ZZL.d("===PangleRewardLoader===loadReal===")
        if (mContext == null) {
            mListener?.onOtherError()
            return
        }
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val builder:AdSlot.Builder = AdSlot.Builder()
        builder.setCodeId(adPosId)
        // The user id comes from the stored PLAT_UID preference, with an empty-string default.
        builder.setUserID(SpUtils.getParam(SpConstant.PLAT_UID, "") as String)
        builder.setExpressViewAcceptedSize(100.0f,100.0f)
        // Custom parameters are sent as JSON media extra only when present; the same JSON is
        // logged.
        if (mCustomParams != null) {
            ZZL.d("===PangleRewardLoader===mcustomParams:"+GsonUtil.gson.toJson(mCustomParams))
            builder.setMediaExtra(GsonUtil.gson.toJson(mCustomParams))
        }
        if (isPreLoad) {
            builder.setAdLoadType(TTAdLoadType.PRELOAD)
        } else {
            builder.setAdLoadType(TTAdLoadType.LOAD)
        }
        // Kept so that a later show() knows whether it must display the cached ad itself.
        mIsPreLoad = isPreLoad
        mTTAdNative?.loadRewardVideoAd(builder.build(), object :TTAdNative.RewardVideoAdListener{
            override fun onError(p0: Int, p1: String?) {
                ZZL.d("===PangleRewardLoader===onError===p0:"+p0+"===p1:"+p1)
                // Load errors go to onError, while a missing context or a null cached ad go to
                // onOtherError.
                mListener?.onError()
            }

            // These callbacks only log. The ad is kept only once the video is cached, so show()
            // before caching finds no ad.
            override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {
                ZZL.d("===PangleRewardLoader===onRewardVideoAdLoad===")
            }

            override fun onRewardVideoCached() {
                ZZL.d("===PangleRewardLoader===onRewardVideoCached===")
            }

            override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
                ZZL.d("===PangleRewardLoader===onRewardVideoCached===ttAd===")
                if (p0 == null) {
                    mListener?.onOtherError()
                    return
                }
                mTTRewardVideoAd = p0;
                // isPreLoad is loadReal's own parameter captured here, so a non-preload request
                // plays as soon as it is cached.
                if (!isPreLoad) {
                    showReal();
                }
            }
        })
    }

    private fun showReal() {
        ZZL.d("===PangleRewardLoader===showReal===")
        // Listeners are attached at show time, and each showReal call replaces the previous ones.
        mTTRewardVideoAd?.setRewardAdInteractionListener(object :TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
                ZZL.d("===PangleRewardLoader===onAdShow===")
            }

            override fun onAdVideoBarClick() {
                ZZL.d("===PangleRewardLoader===onAdVideoBarClick===")
                mListener?.onAdClick()
            }

            override fun onAdClose() {
                ZZL.d("===PangleRewardLoader===onAdClose===")
                // Empty strings are passed when the inherited mPosId or mPaid is null.
                mListener?.onClose(mPosId ?: "", mPaid ?: "")
            }

            override fun onVideoComplete() {
                ZZL.d("===PangleRewardLoader===onVideoComplete===")
                mListener?.onFinish()
            }

            override fun onVideoError() {
                ZZL.d("===PangleRewardLoader===onVideoError===")
                mListener?.onError()
            }

            // Reward verification and arrival are only logged; the listener's completion signal is
            // onFinish from onVideoComplete.
            override fun onRewardVerify(p0: Boolean, p1: Int, p2: String?, p3: Int, p4: String?) {
                ZZL.d("===PangleRewardLoader===onRewardVerify===rewardVerify:"+p0+"===errorCode:"+p3+"===errorMsg:"+p4)
            }

            override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                ZZL.d("===PangleRewardLoader===onRewardArrived===")
            }

            override fun onSkippedVideo() {
                ZZL.d("===PangleRewardLoader===onSkippedVideo===")
                mListener?.onSkipAd()
            }
        })

        // Download progress for app-install ads is only logged.
        mTTRewardVideoAd?.setDownloadListener(object :TTAppDownloadListener{
            override fun onIdle() {
                ZZL.d("===PangleRewardLoader===onIdle===")
            }

            override fun onDownloadActive(p0: Long, p1: Long, p2: String?, p3: String?) {
                ZZL.d("===PangleRewardLoader===onDownloadActive===")
            }

            override fun onDownloadPaused(p0: Long, p1: Long, p2: String?, p3: String?) {
                ZZL.d("===PangleRewardLoader===onDownloadPaused===")
            }

            override fun onDownloadFailed(p0: Long, p1: Long, p2: String?, p3: String?) {
                ZZL.d("===PangleRewardLoader===onDownloadFailed===")
            }

            override fun onDownloadFinished(p0: Long, p1: String?, p2: String?) {
                ZZL.d("===PangleRewardLoader===onDownloadFinished===")
            }

            override fun onInstalled(p0: String?, p1: String?) {
                ZZL.d("===PangleRewardLoader===onInstalled===")
            }
        })

        // Without a MutableContextWrapper, the listeners are set but the ad is not shown and the
        // listener is not told.
        if (mContext == null || mContext !is MutableContextWrapper) {
            return
        }
        mTTRewardVideoAd?.let {
            // The wrapper's base context must be an Activity; the cast has no fallback.
            val activity:Activity = (mContext as MutableContextWrapper).baseContext as Activity
            it.showRewardVideoAd(activity)
        }
    }

    override fun show() {
        ZZL.d("===PangleRewardLoader===show===")
        // Non-preload requests show themselves from the cached callback, so show() does nothing
        // for them, nor before any loadReal.
        if (mIsPreLoad == true) {
            if (mTTRewardVideoAd != null) {
                // Posting with zero delay runs showReal on the main thread after the current
                // message, whichever thread calls show().
                Handler(Looper.getMainLooper()).postDelayed({
                    showReal();
                }, 0)
            } else {
                // Besides notifying the listener, the user sees a toast saying no ad is available
                // and to try again later.
                mListener?.onError()
                T.showMessage("当前没有广告，请稍后再试")
            }
        }
    }

    /**
     * Dropping the references lets the context and ad be collected. A showReal already posted then
     * finds a null ad and context and does nothing.
     */
    override fun onDestory() {
        mContext = null
        mTTAdNative = null
        mTTRewardVideoAd = null
    }
}
