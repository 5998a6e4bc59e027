/*
 * Loads a GDT splash ad into the given container and reports dismissal, failure, display and load
 * to a SplashAdListener. A preload only fetches the ad and waits for show, which displays it in
 * the container once it has loaded and is still valid. A normal load fetches and shows in one
 * step. onDestory empties the container.
 */
package com.renralix.advertisie.joint.union

import android.content.Context
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.renralix.advertisie.joint.adsdk.base.BaseSplashAdLoader
import com.renralix.advertisie.joint.adsdk.listener.SplashAdListener
import com.renralix.advertisie.util.ZZL

class UnionSplashLoader : BaseSplashAdLoader {

    private var mIsLoaded: Boolean?= null
    private var mIsPreLoad: Boolean?= null
    private var mSplashAD: SplashAD?= null
    private var mContext: Context? = null
    private var mListener: SplashAdListener?=null

    constructor(context: Context, flContainer: ViewGroup?, listener: SplashAdListener?) : super(flContainer){
        ZZL.d("===UnionSplashLoader===")
        mContext = context
        mListener = listener
    }

    override fun loadReal(adPosId: String, width: Int?, height: Int?, isPreLoad: Boolean) {
        // A missing context, container or size ends with onOtherError; width and height are only
        // checked and are not passed to the SDK.
        if(mContext == null || mFlContainer==null || width==null || height==null){
            mListener?.onOtherError()
            return
        }
        mIsPreLoad = isPreLoad
        mSplashAD = SplashAD(mContext, adPosId,object : SplashADListener{
            override fun onADDismissed() {
                ZZL.d("===onADDismissed===")
                mListener?.onFinish()
            }

            // A missing ad is reported through onAdError.
            override fun onNoAD(p0: AdError?) {
                ZZL.d("===onNoAD===")
                mListener?.onAdError()
            }

            override fun onADPresent() {
                ZZL.d("===onADPresent===")
                mListener?.onAdShow()
            }

            override fun onADClicked() {
                ZZL.d("===onADClicked===")
            }

            override fun onADExposure() {
                ZZL.d("===onADExposure===")
            }

            // Marks the ad loaded, which show needs before it displays a preloaded splash.
            override fun onADLoaded(p0: Long) {
                ZZL.d("===onADLoaded===")
                mIsLoaded = true
                mListener?.onAdLoaded()
            }

            override fun onADTick(p0: Long) {

            }

        })
        // A preload calls fetchAdOnly, while a normal load uses fetchAndShowIn to draw the ad
        // straight into the container.
        if(isPreLoad){
            mSplashAD?.fetchAdOnly()
        }else{
            mSplashAD?.fetchAndShowIn(mFlContainer)
        }
    }

    override fun show() {

        if(mIsPreLoad?:false && mIsLoaded ?: false){
            if(mSplashAD?.isValid == true){
                mSplashAD?.showAd(mFlContainer)
            }
        }
    }
    override fun onDestory() {
        mFlContainer?.removeAllViews()
    }


}
