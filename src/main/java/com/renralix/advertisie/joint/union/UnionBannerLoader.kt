/*
 * Loads a GDT unified banner into the container passed to the constructor and reports no-ad, show
 * and close events to a BannerAdListener. loadReal replaces the container's children with a new
 * banner view at the given size and starts the request, and arrival marks the loader loaded. A
 * normal load goes to showReal on arrival, while a preload waits for a later show call. onDestory
 * clears the container and destroys the view.
 */
package com.renralix.advertisie.joint.union

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.renralix.advertisie.joint.adsdk.base.BaseBannerAdLoader
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.util.ZZL

class UnionBannerLoader : BaseBannerAdLoader {

    /**
     * Null until an ad arrives; show treats null as false.
     */
    private var mIsLoaded:Boolean? = null
    private var mIsPreLoad:Boolean? = null
    private var mBannerView: UnifiedBannerView?= null
    private var mContext: Context?=null
    private var mListener: BannerAdListener?=null

    constructor(context: Context, flContainer: ViewGroup?, listener: BannerAdListener?) : super(flContainer){
        ZZL.d("===UnionBannerLoader===")
        mContext = context
        mListener = listener
    }

    override fun loadReal(adPosId: String, width: Int?, height: Int?, isPreLoad: Boolean) {
        // A missing context, container or size reports onOtherError and skips the request
        // entirely.
        if(mContext == null || mFlContainer==null || width==null || height==null){
            mListener?.onOtherError()
            return
        }
        mIsPreLoad = isPreLoad
        val listener = object :UnifiedBannerADListener{
            override fun onNoAD(p0: AdError?) {
                mListener?.onNoAd()
            }

            override fun onADReceive() {
                mIsLoaded = true
                if(!isPreLoad){
                    showReal()
                }
            }

            override fun onADExposure() {
                mListener?.onAdShow()
            }

            override fun onADClosed() {
                mListener?.onFinish()
            }

            override fun onADClicked() {

            }

            override fun onADLeftApplication() {
            }

        }
        // The cast throws ClassCastException unless the constructor was given an Activity. A
        // MutableContextWrapper (a game page's WebView) is unwrapped first, as the Pangle banner does.
        val activity = mContext.let { if (it is MutableContextWrapper) it.baseContext else it }
        mBannerView = UnifiedBannerView(activity as Activity, adPosId, listener)
        // Old views are removed so the container holds only this banner, sized width by height
        // pixels.
        mFlContainer?.removeAllViews()
        mFlContainer?.addView(mBannerView, FrameLayout.LayoutParams(width, height))
        mBannerView?.loadAD()
    }

    override fun show() {

        // Elvis binds tighter than &&, so this reads (preload or false) and (loaded or false), and
        // a valid view is still required.
        if(mIsPreLoad?:false && mIsLoaded?:false){
            if(mBannerView?.isValid == true){
                showReal()
            }
        }
    }

    private fun showReal(){

    }

    override fun onDestory() {
        mFlContainer?.removeAllViews()
        mBannerView?.destroy()
        mBannerView = null
    }
}
