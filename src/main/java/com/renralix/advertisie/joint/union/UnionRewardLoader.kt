/*
 * Loads a GDT rewarded video and forwards click, finish, close and error events to the inherited
 * RewardAdListener. loadReal builds the ad with a callback object, attaches server-side
 * verification options when custom params exist, and then requests the ad. On a normal load the
 * video plays as soon as onADLoad fires. A preload only marks the ad loaded, so a later show call
 * can play it if it is still valid.
 */
package com.renralix.advertisie.joint.union

import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.adsdk.base.BaseRewardLoader
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL

class UnionRewardLoader : BaseRewardLoader {

    private var mIsLoaded: Boolean? = null
    private var mIsPreLoad: Boolean? = null
    private var mContext: Context? = null

    private var mRewardVideoAD: RewardVideoAD? = null

    constructor(context: Context, listener: RewardAdListener?) : super() {
        ZZL.d("===UnionRewardLoader===")
        mContext = context
        mListener = listener
    }

    override fun loadReal(adPosId: String, isPreLoad: Boolean) {
        // Without a context nothing is requested, and the listener gets onOtherError instead.
        if (mContext == null) {
            mListener?.onOtherError()
            return
        }
        mIsPreLoad = isPreLoad

        mRewardVideoAD = RewardVideoAD(
            mContext, adPosId,
            object : RewardVideoADListener {
                override fun onADLoad() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onADLoad===")
                    mIsLoaded = true
                    // isPreLoad is captured from this call, so each load's own mode decides
                    // whether it plays on arrival.
                    if (!isPreLoad) {
                        mRewardVideoAD?.showAD()
                    }
                }

                override fun onVideoCached() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onVideoCached===")
                }

                override fun onADShow() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onADShow===")
                }

                override fun onADExpose() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onADExpose===")
                }

                // The reward callback only logs, and completion reaches the listener through
                // onVideoComplete as onFinish.
                override fun onReward(p0: MutableMap<String, Any>?) {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onReward===")
                }

                override fun onADClick() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onADClick===")
                    mListener?.onAdClick()
                }

                override fun onVideoComplete() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onVideoComplete===")
                    mListener?.onFinish()
                }

                override fun onADClose() {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onADClose===")
                    // A null position id or mPaid is sent as an empty string, so onClose always
                    // gets non-null values.
                    mListener?.onClose(mPosId ?:"", mPaid ?:"")
                }

                override fun onError(p0: AdError?) {
                    ZZL.d(isLogOpen, "===UnionRewardLoader===onError===")
                    ZZL.d(isLogOpen, "===AdError:${p0?.errorCode}===${p0?.errorMsg}===")
                    mListener?.onError()
                }

            })
        // Verification options are set only when custom params exist: the params go as JSON custom
        // data and the stored platform uid as the user id.
        if(mCustomParams != null){
            val optionBuilder = ServerSideVerificationOptions.Builder()
            optionBuilder.setCustomData( GsonUtil.gson.toJson(mCustomParams))
            val userId = SpUtils.getParam(SpConstant.PLAT_UID, "") as String
            optionBuilder.setUserId(userId)
            mRewardVideoAD?.setServerSideVerificationOptions(optionBuilder.build())
            ZZL.d("===UnionRewardLoader===mCustomParams:"+GsonUtil.gson.toJson(mCustomParams))
        }

        // The verification options are already attached when the request starts.
        mRewardVideoAD?.loadAD()
    }


    override fun show() {
        // Plays only an ad that was preloaded, has loaded and is still valid; null flags count as
        // false.
        if (mIsPreLoad ?: false && mIsLoaded ?: false) {
            if (mRewardVideoAD?.isValid == true) {
                mRewardVideoAD?.showAD()
            }
        }
    }

    override fun onDestory() {
        // Only drops the reference, and the next load builds a fresh ad object.
        mRewardVideoAD = null
    }


}
