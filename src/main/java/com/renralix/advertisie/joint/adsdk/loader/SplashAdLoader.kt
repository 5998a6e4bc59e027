/*
 * Picks a splash-ad backend for a numeric position id from the ad list held by AdSdkManager, then
 * hands loading, showing and teardown to it. load looks up the vertical config, reports
 * onOtherError when the config or its adId is null, records a splash event, and then builds
 * PangleSplashLoader for "CSJ" or UnionSplashLoader for "YLH", keeping it in mLoader. show and
 * onDestory only forward to mLoader, so they do nothing until a load call has built a backend.
 */
package com.renralix.advertisie.joint.adsdk.loader

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.adsdk.AdUtil
import com.renralix.advertisie.joint.adsdk.base.BaseSplashAdLoader
import com.renralix.advertisie.joint.adsdk.listener.SplashAdListener
import com.renralix.advertisie.joint.pangle.PangleSplashLoader
import com.renralix.advertisie.joint.union.UnionSplashLoader
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ZZL

class SplashAdLoader(private val mContext: Context, private val mFlContainer: ViewGroup, private val mListener: SplashAdListener?) {

    /**
     * Null until load meets a known adUnion; each such load replaces it with a new backend
     * instance.
     */
    private var mLoader: BaseSplashAdLoader? = null

    /**
     * Same as a normal, non-preload load with isPreLoad set to false.
     */
    fun load(platAdPosId: Int) {
        load(platAdPosId, false)
    }

    fun load(platAdPosId: Int, isPreLoad: Boolean) {
        val adList = AdSdkManager.INSTANCE.getAdList()
        val adConfigVertical = AdUtil.getAdConfigVertical(adList, platAdPosId)
        ZZL.d("===SplashAdLoader===${adConfigVertical?.adUnion}")
        if (adConfigVertical == null || adConfigVertical.adId == null) {
            mListener?.onOtherError()
            return
        }
        // The event is recorded before the adUnion check, so an unknown adUnion still records it
        // and then reports onOtherError.
        RenraLixEventManager.INSTANCE.splashAds(platAdPosId.toString(), adConfigVertical.paid)

        if ("CSJ" == adConfigVertical.adUnion) {
            mLoader = PangleSplashLoader(mContext, mFlContainer, mListener)
            if (adConfigVertical.adId != null) {
                // A preload calls the backend's two-argument load with true; otherwise the
                // backend's one-argument overload is used.
                if (isPreLoad) {
                    mLoader?.load(adConfigVertical.adId!!, true)
                } else {
                    mLoader?.load(adConfigVertical.adId!!)
                }
            } else {
                mListener?.onOtherError()
            }
        } else if ("YLH" == adConfigVertical.adUnion) {
            mLoader = UnionSplashLoader(mContext, mFlContainer, mListener)
            if (adConfigVertical.adId != null) {
                if (isPreLoad) {
                    mLoader?.load(adConfigVertical.adId!!, true)
                } else {
                    mLoader?.load(adConfigVertical.adId!!)
                }
            } else {
                mListener?.onOtherError()
            }
        } else {
            // Any adUnion other than "CSJ" or "YLH", including null, leaves mLoader unchanged and
            // only reports an error.
            mListener?.onOtherError()
        }
    }

    fun show() {
        mLoader?.show()
    }

    fun onDestory() {
        mLoader?.onDestory()
    }

}
