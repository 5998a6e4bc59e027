/*
 * Loads a Pangle express banner and places its rendered view into the container held by the base
 * class. loadReal moves to the UI thread, requests one ad sized in dp converted from pixels, and
 * renders the first ad returned. On render success the view goes into the container at once; for a
 * preload it waits in mBannerView until show() is called. Failures and shows are reported to the
 * BannerAdListener, and onDestory releases the ad and empties the container.
 */
package com.renralix.advertisie.joint.pangle

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renralix.advertisie.joint.adsdk.base.BaseBannerAdLoader
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.ZZL

class PangleBannerLoader(context: Context, flContainer: ViewGroup?, listener: BannerAdListener?) : BaseBannerAdLoader(flContainer) {

    /**
     * Null until the first load runs; show() acts only when this is true.
     */
    private var mIsPreLoad: Boolean?=null
    private var mTTAdNative: TTAdNative? = null
    private var mTTNativeExpressAd: TTNativeExpressAd? = null
    private lateinit var mContext: Context;
    internal var mListener: BannerAdListener? = null
    internal var mBannerView:View?=null

    init {
        ZZL.d("===PangleBannerLoader===")
        mContext = context
        mListener = listener
    }



    override fun loadReal(adPosId: String, width: Int?, height: Int?,isPreLoad:Boolean) {

        // After unwrapping a MutableContextWrapper, the context must be an Activity, because the
        // cast fails for any other context and runOnUiThread needs an Activity.
        var context = mContext
        if (context is MutableContextWrapper) {
            context = context.baseContext
        }

        (context as Activity).runOnUiThread(Runnable {
            loadRealReal(adPosId,width,height,isPreLoad)
        })
    }

    private fun loadRealReal(adPosId: String, width: Int?, height: Int?, isPreLoad: Boolean) {
        // Missing setup is reported through onOtherError, while SDK load and render failures go to
        // onAdError.
        if (mContext == null || mFlContainer == null||width==null||height==null) {
            mListener?.onOtherError()
            return
        }

        // Stored so that show() can later tell whether the view is waiting for it.
        mIsPreLoad = isPreLoad
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // Only one ad is requested, and the load callback uses only the first element.
        val adSlotBuilder =  AdSlot.Builder()
            .setCodeId(adPosId)
            .setAdCount(1)
        // The width and height arrive in pixels and pass through DipUtil.px2dip before being set
        // as the accepted express size.
        val expressWidth = DipUtil.px2dip(mContext,width)
        adSlotBuilder.setExpressViewAcceptedSize(expressWidth, DipUtil.px2dip(mContext,height))
        if(isPreLoad){
            adSlotBuilder.setAdLoadType(TTAdLoadType.PRELOAD)
        }else{
            adSlotBuilder.setAdLoadType(TTAdLoadType.LOAD)
        }
        mTTAdNative?.loadBannerExpressAd(adSlotBuilder.build(),object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                ZZL.d("===pangle===onError===$message===")
                mListener?.onAdError()

            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                ZZL.d("===banner===nNativeExpressAdLoad===")
                // A null or empty result is treated as a load error.
                if(ads==null||ads.size==0){
                    mListener?.onAdError()
                    return
                }

                mTTNativeExpressAd = ads.get(0)
                mTTNativeExpressAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    // Clicks are only logged and are not forwarded to the listener.
                    override fun onAdClicked(p0: View?, p1: Int) {
                        ZZL.d("===banner===onAdClicked===")
                    }

                    override fun onAdShow(p0: View?, p1: Int) {
                        ZZL.d("===banner===onAdShow===")
                        mListener?.onAdShow()
                    }

                    override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                        ZZL.d("===banner===onRenderFail===")
                        mListener?.onAdError()
                    }

                    override fun onRenderSuccess(childView: View?, p1: Float, p2: Float) {
                        // Kept so that showReal and onDestory can reach the view after this
                        // callback.
                        mBannerView =  childView
                        ZZL.d("===banner=onRenderSuccess===")

                        // A normal load shows the view at once. A preload only keeps mBannerView
                        // until show().
                        if(!isPreLoad){
                            showReal()
                        }
                    }
                })
                // The view becomes available only later, through onRenderSuccess or onRenderFail
                // on the listener set above.
                mTTNativeExpressAd?.render()
            }
        })
    }

    internal fun showReal() {
        // Does nothing until a render has succeeded, and does nothing after onDestory has cleared
        // the view.
        if (mFlContainer == null || mBannerView == null) {
            return
        }

        // Earlier content is removed first, so repeated calls leave only this banner in the
        // container.
        mFlContainer?.removeAllViews()
        mFlContainer?.addView(mBannerView)

    }

    override fun show() {
        // For a normal load the view was already added on render, so show() adds nothing.
        if(mIsPreLoad==true){
            showReal()
        }

    }

    override fun onDestory() {
        // The SDK ad is destroyed and the references are dropped. mIsPreLoad is kept, but show()
        // finds no view afterwards.
        mTTNativeExpressAd?.destroy()
        mTTNativeExpressAd = null
        mTTAdNative = null
        mFlContainer?.removeAllViews()
        mBannerView = null
    }

}
