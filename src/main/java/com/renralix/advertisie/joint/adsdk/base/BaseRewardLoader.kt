/*
 * Base for reward-video loaders. The caller fills in the listener, custom parameters, position id,
 * paid value and log flag, then calls load, which passes straight to the subclass's loadReal.
 */
package com.renralix.advertisie.joint.adsdk.base

import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener

abstract class BaseRewardLoader() {
    var mListener: RewardAdListener? = null
    var mCustomParams: HashMap<String, Any>? = null//扩展属性
    var mPosId: String? = null//广告位置id 广告位置标识符（部分广告平台需要）
    var isLogOpen: Boolean = true//是否开启日志打印
    var mPaid: String? = null

    /**
     * No view is involved here, so unlike the banner and splash bases the request starts at once.
     */
    fun load(adPosId: String, isPreLoad: Boolean) {
        loadReal(adPosId,isPreLoad)
    }

    fun load(adPosId: String) {
        load(adPosId, false)
    }

    /**
     * 加载广告
     *
     * @param adPosId   广告平台id
     * @param isPreLoad 是否预加载 此属性是平台广告特有属性
     */
    abstract
    fun loadReal(adPosId: String, isPreLoad: Boolean)

    fun setRewardAdListener(listener: RewardAdListener?) {
        mListener = listener
    }


    /**
     * 调用此方法展示广告
     */
    abstract fun show()

    abstract fun onDestory()
}
