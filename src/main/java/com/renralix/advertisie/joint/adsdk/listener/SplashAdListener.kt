/*
 * Splash-ad callbacks for load, show, skip, timeout and errors; onFinish ends the whole flow.
 */
package com.renralix.advertisie.joint.adsdk.listener

interface SplashAdListener {

    fun onAdLoaded()

    /**
     * 广告展示
     */
    fun onAdShow()

    /**
     * 广告跳过
     */
    fun onAdSkip()

    /**
     * 开屏跳过
     */
    fun onAdTimeOver()

    /**
     * 广告异常
     */
    fun onOtherError()

    /**
     * 广告异常
     */
    fun onAdError()

    /**
     * 整个流程结束
     */
    fun onFinish()
}
