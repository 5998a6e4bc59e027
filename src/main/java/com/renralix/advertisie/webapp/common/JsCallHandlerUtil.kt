/*
 * Bridges banner-ad requests from the web page to the ad loader and reports each outcome through
 * an optional HandlerAction. playBannerAds builds an AdSdkBannerAdLoader on the given container
 * and starts it. clearBannerAds detaches that container from its parent.
 */
package com.renralix.advertisie.webapp.common

import android.content.Context
import android.widget.FrameLayout
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.joint.adsdk.loader.AdSdkBannerAdLoader
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.webapp.helper.HandlerAction
import com.renralix.advertisie.webapp.helper.JsCallHandelrCode

object JsCallHandlerUtil {


    fun playBannerAds(context: Context, bannerContainer: FrameLayout, action: HandlerAction?){
        var hasRetBanner = false
        // Each failure callback replies CODE_ERROR with its own name as the message. Only onAdShow
        // replies CODE_SUCC, and onFinish sends nothing. A null action means no reply is sent.
        val loader = AdSdkBannerAdLoader(context, bannerContainer, object : BannerAdListener {
            override fun onAdError() {
                hasRetBanner = true
                action?.callback(JsCallHandelrCode.CODE_ERROR, "onAdError")
            }

            override fun onNoAd() {
                hasRetBanner = true
                action?.callback(JsCallHandelrCode.CODE_ERROR, "onNoAd")
            }

            override fun onOtherError() {
                hasRetBanner = true
                action?.callback(JsCallHandelrCode.CODE_ERROR, "onOtherError")
            }

            override fun onAdShow() {
                hasRetBanner = true
                action?.callback(JsCallHandelrCode.CODE_SUCC, "onAdShow")
            }

            override fun onFinish() {

            }
        })
        loader.load(1006)
    }

    /**
     * The reply is always CODE_SUCC, because the outcome of the removal is not checked.
     */
    fun clearBannerAds(bannerContainer: FrameLayout, action: HandlerAction?){
        ViewUtil.removeSelfFromParent(bannerContainer)
        action?.callback(JsCallHandelrCode.CODE_SUCC, "清理成功")
    }
}
