/*
 * Picks and drives a banner loader for one app-level ad position. load looks up the position's
 * config in the ad list held by AdSdkManager and reports a banner event. It then builds the
 * platform loader matching the config's adUnion and starts it in the given container. show and
 * onDestory forward to whichever loader the latest load created, and do nothing before any load.
 */
package com.renralix.advertisie.joint.adsdk.loader

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.adsdk.AdUtil
import com.renralix.advertisie.joint.adsdk.base.BaseBannerAdLoader
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.joint.pangle.PangleBannerLoader
import com.renralix.advertisie.joint.union.UnionBannerLoader
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ZZL

class AdSdkBannerAdLoader(
        context: Context,
        flContainer: ViewGroup,
        listener: BannerAdListener?
) {
    private val mContext: Context = context
    private val mFlContainer: ViewGroup = flContainer
    private val mListener: BannerAdListener? = listener
    private var mLoader: BaseBannerAdLoader? = null

    fun load(platAdPosId: Int) {
        load(platAdPosId, false)
    }

    fun load(platAdPosId: Int, isPreLoad: Boolean) {
        val adList = AdSdkManager.INSTANCE.getAdList()
        val posItem = AdUtil.getAdConfig(adList, platAdPosId)
        val item = posItem
        // A missing config or ad id ends here with onOtherError and no event report, and mLoader
        // keeps any earlier loader.
        if (item == null || item.adId == null) {
            mListener?.onOtherError()
            return
        }

        ZZL.d(item.toString())
        //事件上报
        RenraLixEventManager.INSTANCE.bannerAds(platAdPosId.toString(), item.paid)

        // adUnion selects the platform: "CSJ" uses PangleBannerLoader and "YLH" uses
        // UnionBannerLoader. Any other value, including null, gets onOtherError and no new loader.
        if ("CSJ" == item.adUnion) {
            mLoader = PangleBannerLoader(mContext, mFlContainer, mListener)
            item.adId?.let { mLoader?.load(it, isPreLoad) } ?: mListener?.onOtherError()
        } else if ("YLH" == item.adUnion) {
            mLoader = UnionBannerLoader(mContext, mFlContainer, mListener)
            item.adId?.let { mLoader?.load(it, isPreLoad) } ?: mListener?.onOtherError()
        } else {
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
