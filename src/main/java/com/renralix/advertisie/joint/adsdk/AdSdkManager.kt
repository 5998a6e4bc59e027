/*
 * Process-wide singleton that fetches the operator-configured ad list and uses it to prepare the
 * app's own YSXYX reward video. init requests the list once. initYsVideo then finds the first
 * YSXYX item, requests game info for its selfAdJumpVal, keeps the result in mRewardAdBean and
 * passes it to FileDwonManager.updateGameVideo. initAdData skips the request by taking a list that
 * was already fetched. showSelfRewardVideo does nothing until that game info has arrived. mContext
 * must be set by init or initAdData before initYsVideo runs.
 */
package com.renralix.advertisie.joint.adsdk

import android.content.Context

import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.AdListItem
import com.renralix.advertisie.bean.bean.GameInfoGidBean
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.dialog.util.AdSelfDialogUtil
import com.renralix.advertisie.http.download.FileDwonManager
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.ad.AdListIteractor
import com.renralix.advertisie.iteractor.plat.game.GameInfoIteractor
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.util.T

/**
 * 广告管理
 */
class AdSdkManager {

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers share one instance.
         */
        val INSTANCE: AdSdkManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdSdkManager()
        }
    }

    /**
     * mHasInitData guards the list request, and mHasInitLocalVideo guards the own-video setup so
     * that init does not repeat it.
     */
    private var mHasInitData = false
    private var mHasInitLocalVideo = false

    //运营配置广告
    private var mAdListBean: AdListBean? = null
    private lateinit var mContext: Context

    //自己广告视频
    private var mRewardAdBean: GameInfoItem? = null

    fun init(context: Context) {
        //运营配置广告
        if (!mHasInitData) {
            // The flag is set before the request returns, so later init calls do not retry a
            // failed request.
            mHasInitData = true
            mContext = context
            if (mAdListBean == null) {
                val map = HashMap<String, String>()
                map["appId"] = "1023"
                AdListIteractor().conn(context, map, object : NetAction<AdListBean> {
                    override fun succ(data: AdListBean?) {
                        mAdListBean = data
                        if (AppManager.getInstance()?.mainIsRunning() == true) {
                            initYsVideo()
                        }
                    }

                    override fun fail(code: Int, message: String) {
                        T.showMessage(message)
                    }
                })
            }
        }

        // This also runs on the first call, usually before the list has arrived; initYsVideo then
        // finds no item and returns, and the success callback runs it again.
        if (mHasInitData && !mHasInitLocalVideo) {
            if (AppManager.getInstance()?.mainIsRunning() == true) {
                initYsVideo()
            }
        }
    }

    fun initAdData(context: Context, adListBean: AdListBean) {
        mAdListBean = adListBean
        mContext = context
        initYsVideo()
    }

    fun getAdList(): AdListBean? {
        return mAdListBean
    }

    //获取自己视频广告
    private fun getSelfRewardAds(): AdListItem? {
        val list = mAdListBean?.list
        if (list?.isNotEmpty() == true) {
            list.forEach {
                if (it.adUnion == AdSdkCode.Uion.YSXYX) {
                    return it
                }
            }
        }
        return null
    }

    //初始化自己广告视频
    private fun initYsVideo() {
        // Set before the lookup, so a call that finds no self-ad item still counts as done for
        // later init calls.
        mHasInitLocalVideo = true
        val selfAdsItem = getSelfRewardAds() ?: return
        val map = HashMap<String, String>()
        map["gid"] = "${selfAdsItem.selfAdJumpVal}"
        GameInfoIteractor().conn(mContext, map, object : NetAction<GameInfoGidBean> {
            override fun succ(data: GameInfoGidBean?) {
                data?.game?.let {
                    mRewardAdBean = it
                    val list = ArrayList<GameInfoItem>()
                    list.add(it)
                    FileDwonManager.INSTANCE.initData(mContext)
                    FileDwonManager.INSTANCE.updateGameVideo(list)
                }
            }

            override fun fail(code: Int, message: String) {
            }
        })
    }

    fun showSelfRewardVideo(context: Context, listener: RewardAdListener?) {
        val gameInfoItem = mRewardAdBean ?: return
        AdSelfDialogUtil.showRewardAds(context, gameInfoItem, listener)
    }

    fun checkHasSelfAds(): Boolean {
        return false
    }
}
