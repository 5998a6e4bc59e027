package com.renralix.advertisie.joint.adsdk.listener

/**
 * Callbacks a banner loader uses to report its outcome.
 */
interface BannerAdListener {
    fun onAdShow()
    fun onFinish()
    fun onAdError()
    fun onNoAd()
    fun onOtherError()
}
