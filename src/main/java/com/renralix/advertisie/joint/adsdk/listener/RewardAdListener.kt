/*
 * Callbacks a reward-video loader uses to report caching, closing, clicks, skips, completion and
 * errors.
 */
package com.renralix.advertisie.joint.adsdk.listener

interface RewardAdListener {
    //视频广告缓存就绪回调
    fun onCacheReady()
    //视频广告关闭回调
    fun onClose(posId: String, paid: String)
    //视频广告错误或者无广告回调
    fun onError()
    //视频广告点击回调
    fun onAdClick()
    //视频广告跳过回调
    fun onSkipAd()
    //视频广告整体播放完成回调
    fun onFinish()
    fun onOtherError()
}
