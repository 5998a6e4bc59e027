/*
 * Chooses and runs a reward-video loader for one app-level ad position. The caller may set custom
 * parameters and the listener before load. load picks a config from AdSdkManager's ad list and
 * records its paid value in the parameters. It then hands the shared map, position id and paid to
 * a platform loader and starts it. show and onDestory forward to the loader made by the latest
 * load, so before any load they do nothing.
 */
package com.renralix.advertisie.joint.adsdk.loader

import android.content.Context

import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.adsdk.AdUtil
import com.renralix.advertisie.joint.adsdk.base.BaseRewardLoader
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.joint.pangle.PangleRewardLoader
import com.renralix.advertisie.joint.union.UnionRewardLoader
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.ZZL

class RewardAdLoader(context: Context, listener: RewardAdListener?) {
    private val mContext: Context = context

    private var mListener: RewardAdListener? = listener
    /**
     * Created on first use and handed by reference to each platform loader, so later setParams or
     * load changes reach that loader too.
     */
    private val mCustomParams by lazy { HashMap<String, Any>() }
    private var mLoader: BaseRewardLoader? = null

    var isLogOpen = true  //是否开启日志打印

    fun setRewardAdListener(listener: RewardAdListener?) {
        mListener = listener
        // Also updates the already created platform loader, so a listener swapped after load still
        // receives its callbacks.
        mLoader?.setRewardAdListener(listener)
    }

    fun setParams(map: HashMap<String, Any>) {
        mCustomParams.clear()
        mCustomParams.putAll(map)
    }


    companion object {
        /**
         * 传入UID
         */
        const val USER_ID = "user_id"

        /**
         * 传入games_id
         */
        const val GID = "gid"
        const val POS_ID = "paid"
    }


    fun load(platAdPosId: Int) {
        load(platAdPosId, false)
    }

    fun load(platAdPosId: Int, isPreLoad: Boolean) {
        val adList = AdSdkManager.INSTANCE.getAdList()
        val posItem =
                if(AdUtil.checkedOpenPx(mContext))AdUtil.getAdConfigVertical(adList, platAdPosId)
                else AdUtil.getAdConfigNoSelf(adList, platAdPosId)

        ZZL.d(isLogOpen, "RewardAdLoader===posItem:" + GsonUtil.gson.toJson(posItem))
        if (posItem == null || posItem.adId == null) {
            mListener?.onOtherError()
            return
        }
        // paid is stored under "paid" as a Long via toLongSafeDefalutZero, while mPaid below keeps
        // the raw string.
        mCustomParams.put(POS_ID, NumberUtil.toLongSafeDefalutZero(posItem.paid))
        if ("CSJ" == posItem.adUnion) {
            mLoader = PangleRewardLoader(mContext, mListener)
            mLoader?.mPosId = platAdPosId.toString()
            mLoader?.mPaid = posItem.paid
            mLoader?.mCustomParams = mCustomParams
            posItem.adId?.let { mLoader?.load(it, isPreLoad) } ?: mListener?.onOtherError()
        } else if ("YLH" == posItem.adUnion) {
            mLoader = UnionRewardLoader(mContext, mListener)
            mLoader?.mPosId = platAdPosId.toString()
            mLoader?.mPaid = posItem.paid
            mLoader?.mCustomParams = mCustomParams
            posItem.adId?.let { mLoader?.load(it, isPreLoad) } ?: mListener?.onOtherError()
        } else if("YSXYX" == posItem.adUnion){
            AdSdkManager.INSTANCE.showSelfRewardVideo(mContext, mListener)
        }
        else {
            mListener?.onOtherError()
        }
    }

    fun show() {
        if(mLoader is PangleRewardLoader) ZZL.d("===show===PangleRewardLoader===")
        else if(mLoader is UnionRewardLoader) ZZL.d("===show===UnionRewardLoader===")
        mLoader?.show()
    }



    fun onDestory() {
        mLoader?.onDestory()
    }

}
