/*
 * Bridges calls from page JavaScript in a RenraLixWebview to native reward and banner ads,
 * vibration, a debug flag and PK score handling. callHandler is the entry point. dispatch moves
 * each call onto the UI thread of the Activity wrapped by the context and routes it by method
 * name. Each handler answers the page through JsUtil.callBack2Js, passing the original method and
 * callbackId back so the page can match the reply. The reward-ad path shares state: addParam
 * builds mRewardAdLoader with mCustomParams, playRewardAds attaches a listener and starts it, and
 * mIsPlayRewardAd blocks overlapping plays until the ad closes or fails.
 */
package com.renralix.advertisie.webapp.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.renralix.advertisie.bean.bean.GamePkScoreBean
import com.renralix.advertisie.bean.vo.webapp.VibrateLevelBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.util.PkDialogUtil
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.adsdk.AdUtil
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.joint.adsdk.loader.RewardAdLoader
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.guide.PlatManager
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.renralix.advertisie.webapp.WebAppActivity
import com.renralix.advertisie.webapp.helper.HandlerAction
import com.renralix.advertisie.webapp.helper.JsUtil
import com.renralix.advertisie.webapp.helper.RenraLixWebview

/**
 * context is expected to be a MutableContextWrapper whose baseContext is an Activity, and webView
 * receives every callback and supplies the banner container.
 */
class BambooJsAdsInterface(private val context: Context, private val webView: RenraLixWebview) {
    /**
     * Chooses between two reward-ad modes: a cached one (initRewardAdCache, then show() on play)
     * and an on-demand one (showRewardAdSoon, then load(..., false) on play).
     */
    private var IS_PRELOAD = false

    /**
     * Parameters handed to every RewardAdLoader; user_id comes from the stored PLAT_UID string
     * after conversion by NumberUtil, and addParam adds further keys.
     */
    private val mCustomParams = HashMap<String, Any>().also {
        it.clear()
        val params = SpUtils.getParam(SpConstant.PLAT_UID, "") as String

        it["user_id"] = NumberUtil.toLongSafeDefalutZero(params)
    }
    private var mRewardAdLoader: RewardAdLoader? = null

    /**
     * 是否正在播放视频广告
     */
    private var mIsPlayRewardAd: Boolean = false

    /**
     * 初始化现在的广告缓存
     */
    private fun initRewardAdCache() {
        // Clearing the flag here is what lets the next playRewardAds run after a close or an
        // error.
        mIsPlayRewardAd = false
        // Outside preload mode the current loader is kept, and nothing is requested until the next
        // play.
        if (!IS_PRELOAD) {
            return
        }
        mIsPlayRewardAd = false
        mRewardAdLoader = RewardAdLoader(context, null)
        mRewardAdLoader?.setParams(mCustomParams)
        // The true flag here, against false in playRewardAds, is the only difference between the
        // preload request and the on-demand one.
        mRewardAdLoader?.load(1004, true)
    }

    /**
     * 立即播放视频广告，需要广告现场去缓存，然后进行播放
     */
    private fun showRewardAdSoon() {
        // Only builds a fresh loader with the current params; loading waits until playRewardAds.
        mIsPlayRewardAd = false
        mRewardAdLoader = RewardAdLoader(context, null)
        mRewardAdLoader?.setParams(mCustomParams)
    }

    /**
     * 添加参数
     */
    fun addParam(key: String, value: Any) {
        // Every call replaces the loader so the new parameter takes effect; any listener on the
        // old loader is dropped with it.
        mCustomParams[key] = value
        if (IS_PRELOAD) {
            initRewardAdCache()
        } else {
            showRewardAdSoon()
        }
    }

    /**
     * 是否正在播放激励视频广告
     */
    fun hasPlayingRewardAd(): Boolean {
        // True from the start of playRewardAds until onClose or onError of the third-party ad
        // resets it through initRewardAdCache.
        return mIsPlayRewardAd
    }

    @JavascriptInterface
    fun callHandler(method: String, params: String, callbackId: String) {
        ZZL.d("method:$method")
        ZZL.d("params:$params")
        ZZL.d("callbackId:$callbackId")
        dispatch(method, params, callbackId)
    }

    /**
     * 转发
     */
    private fun dispatch(
        method: String,
        params: String,
        callbackId: String
    ) {
        // With any other context the call is dropped and the page gets no reply; the cast throws
        // if baseContext is not an Activity.
        if (context is MutableContextWrapper) {
            val mContext = context.baseContext as Activity
            mContext.runOnUiThread {
                // Names are compared with CallHandlerConstant; unmatched names, including
                // SHOW_GUIDE_DIALOG, get no reply.
                if (CallHandlerConstant.PLAY_REWARD_ADS == method) {
                    playRewardAds(method, params, callbackId)
                } else if (CallHandlerConstant.PLAY_BANNER_ADS == method) {
                    playBannerAds(method, params, callbackId)
                } else if (CallHandlerConstant.CLEAR_BANNER_ADS == method) {
                    clearBannerAds(method, params, callbackId)
                } else if (CallHandlerConstant.APP_ENV_IS_DEBUG == method) {
                    appEnvIsDebug(method, params, callbackId)
                } else if (CallHandlerConstant.VIBRATE_LEVEL == method) {
                    vibreteFromH5(method, params, callbackId)
                } else if (CallHandlerConstant.GAME_PK_SCORE == method) {
                    // gamePkScore true maps to code 200, and false maps to 100001.
                    if (gamePkScore(method, params, callbackId)) {
                        JsUtil.callBack2Js(webView, "200", "成功", method, params, callbackId)
                    } else {
                        JsUtil.callBack2Js(webView, "100001", "失败", method, params, callbackId)
                    }
                }
            }
        }
    }

    /**
     * js触发震动
     */
    private fun vibreteFromH5(method: String, params: String, callbackId: String) {
        var vibr: VibrateLevelBean? = null
        // A parse failure leaves vibr null, and the finally block still replies 200 before
        // vibrating.
        try {
            vibr = GsonUtil.gson.fromJson(params, VibrateLevelBean::class.java)
        } catch (ae: Exception) {
        } finally {
            JsUtil.callBack2Js(
                webView,
                "200",
                "成功",
                method,
                GsonUtil.gson.toJson(params),
                callbackId
            )
        }

        // Runs after the reply, with a duration taken from vTime through NumberUtil.
        DeviceUtil.vibratMobile(context, NumberUtil.toLongSafeDefalutZero(vibr?.vTime))
    }

    /**
     * 播放banner广告
     */
    private fun playBannerAds(
        method: String,
        params: String,
        callbackId: String
    ) {
        val container = webView.getBannerContainer()
        // Without a banner container the page gets no reply.
        if (null != container) {
            JsCallHandlerUtil.playBannerAds(context, container, object : HandlerAction {

                override fun callback(code: Int, message: String) {
                    // Forwards the code and message from JsCallHandlerUtil unchanged.
                    JsUtil.callBack2Js(webView, code.toString(), message, method, params, callbackId)
                }

            })
        }
    }

    /**
     * 播放视频广告
     */
    private fun playRewardAds(
        method: String,
        params: String,
        callbackId: String
    ) {
        ZZL.d("===playRewardAds===mIsPlayRewardAd:${mIsPlayRewardAd}=====")
        // A second request while an ad is playing is ignored and gets no reply.
        if (mIsPlayRewardAd) {
            return
        }
        mIsPlayRewardAd = true
        // Captured by the listener; onSkipAd sets it so that onClose reports a skip and not a
        // reward.
        var hasSkip = false
        mRewardAdLoader?.setRewardAdListener(object : RewardAdListener {
            override fun onFinish() {
            }

            override fun onClose(posId: String, paid: String) {
                // Resets mIsPlayRewardAd first, and in preload mode requests the next ad, before
                // the page is told the result.
                initRewardAdCache()
                if (hasSkip) {
                    // The third argument marks the outcome for the event log: "0" when skipped,
                    // "1" when watched.
                    RenraLixEventManager.INSTANCE.rewardAds(posId, paid, "0", )
                    ZZL.d("====跳过了广告====")
                    JsUtil.callBack2Js(
                        webView,
                        "100001",
                        "跳过了广告",
                        method,
                        params,
                        callbackId
                    )
                } else {
                    RenraLixEventManager.INSTANCE.rewardAds(posId, paid, "1", )
                    ZZL.d("====观看广告成功====")
                    JsUtil.callBack2Js(webView, "200", "成功", method, params, callbackId)
                    // The extra event is sent only for a completed view.
                    AdsEventManager.INSTANCE.rewardAdsTwice(context)
                }
            }

            override fun onError() {
                initRewardAdCache()
                ZZL.d("====error====")
                // When both checks pass, the self-hosted reward video is shown instead. Only its
                // onClose replies to the page, with success.
                if (AdUtil.checkHasSelfAds() && AdUtil.checkedOpenPx(context)) {
                    // 三方广告出错时改播本地激励视频
                    AdSdkManager.INSTANCE.showSelfRewardVideo(context, object : RewardAdListener {
                        override fun onFinish() {
                        }

                        override fun onClose(posId: String, paid: String) {
                            RenraLixEventManager.INSTANCE.rewardAds(posId, paid, "1", )
                            ZZL.d("====观看广告成功====")
                            JsUtil.callBack2Js(webView, "200", "成功", method, params, callbackId)
                            AdsEventManager.INSTANCE.rewardAdsTwice(context)
                        }

                        override fun onError() {

                        }

                        override fun onOtherError() {
                        }

                        override fun onAdClick() {
                        }

                        override fun onSkipAd() {
                        }

                        override fun onCacheReady() {
                        }
                    })
                } else {
                    // No fallback is available, so the user sees a toast and the page gets 100001.
                    T.showMessage("暂无广告~请稍后再试~")
                    JsUtil.callBack2Js(webView, "100001", "广告错误", method, params, callbackId)

                }

            }

            override fun onOtherError() {
            }

            override fun onAdClick() {
                // The click event is sent only when the wrapped Activity is one of the two web-app
                // activities; the game id may be null.
                when (val mContext = context) {
                    is MutableContextWrapper -> {
                        when (val tContext = mContext.baseContext) {
                            is WebAppActivity -> {
                                RenraLixEventManager.INSTANCE.adsVideoClicked(tContext.mGameInfo?.gid, )
                            }
                            is LandScopeWebAppActivity -> {
                                RenraLixEventManager.INSTANCE.adsVideoClicked(tContext.mGameInfo?.gid, )
                            }
                        }
                    }
                }

            }

            override fun onSkipAd() {
                hasSkip = true
            }

            override fun onCacheReady() {
            }

        })
        // Preload mode plays the cached ad, while on-demand mode loads now with the listener above
        // already attached.
        if (IS_PRELOAD) {
            mRewardAdLoader?.show()
        } else {
            mRewardAdLoader?.load(1004, false)
        }

    }

    /**
     * 清除banner广告
     */
    private fun clearBannerAds(
        method: String,
        params: String,
        callbackId: String
    ) {
        val container = webView.getBannerContainer()
        if (null != container) {
            JsCallHandlerUtil.clearBannerAds(container, object : HandlerAction {

                override fun callback(code: Int, message: String) {
                    // Always replies 200, whatever code JsCallHandlerUtil reports.
                    JsUtil.callBack2Js(webView, "200", "成功", method, params, callbackId)
                }

            })
        }
    }

    /**
     * 判断是否是JS调试模式
     */
    private fun appEnvIsDebug(
        method: String,
        params: String,
        callbackId: String
    ) {
        val data = HashMap<String, Any>()
        // The flag is fixed at "0", and the map is sent as JSON in the params slot of the reply.
        data["isDebug"] = "0"
        JsUtil.callBack2Js(
            webView,
            "200",
            "成功",
            method,
            GsonUtil.gson.toJson(data),
            callbackId
        )
    }

    /**
     * 游戏结束给出pk结果
     */
    private fun gamePkScore(
        method: String,
        params: String,
        callbackId: String
    ): Boolean {
        ZZL.d("params:$params")
        var data: GamePkScoreBean? = null
        try {
            data = GsonUtil.gson.fromJson(params, GamePkScoreBean::class.java)
        } catch (ae: Exception) {
        }


        // Unparsable params end as false, so the page gets 100001.
        if (null == data) {
            return false
        }
        val score = NumberUtil.toIntSafeDefalutZero(data.score)
        // Only negatives are rejected here; a score of 0 goes on to be reported.
        if (score < 0) {
            //只能正数分
            return false
        }
        val pkItem = PkManager.INSTANCE.getSelectedPkItem()
        // isPositive "1" reports with the opponent uid, "0" reports with the revenge report id,
        // and no PK item reports with the hosting activity's game id; any other value sends no
        // report.
        if (pkItem?.isPositive == "1") {
            //我是挑战者,需要开启数据上报监听
            PkManager.INSTANCE.gameScoreReport(
                context,
                "${pkItem.gameInfo.gid}",
                "${score}",
                null,
                pkItem.userInfo.uid,
            )
        } else if (pkItem?.isPositive == "0") {

            //我是复仇者,需要开启数据上报监听
            PkManager.INSTANCE.gameScoreReport(
                context,
                "${pkItem.gameInfo.gid}",
                "${score}",
                pkItem?.revengeReportId,
                null,
            )
        } else if (pkItem == null) {
            //无pkitem
            when (val mContext = context) {
                is ContextWrapper -> {
                    when (val baseContext = mContext.baseContext) {
                        is WebAppActivity -> {
                            PkManager.INSTANCE.gameScoreReport(
                                context,
                                "${baseContext?.mGameInfo?.gid}",
                                "${score}",
                                null,
                                null
                            )
                        }
                        is LandScopeWebAppActivity -> {
                            PkManager.INSTANCE.gameScoreReport(
                                context,
                                "${baseContext?.mGameInfo?.gid}",
                                "${score}",
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
        // When plat mode is not open yet but can be, the dialog is posted to the main looper with
        // zero delay, so it runs after the current UI task. Returning true here skips the PK
        // dialog.
        if (!PlatManager.INSTANCE.hasOpen(context) && PlatManager.INSTANCE.canOpenPlatMode(context)) {
            val uid = SpUtils.getParam(SpConstant.PLAT_UID, "") as String
            Handler(Looper.getMainLooper()).postDelayed({
                when (val mContext = context) {
                    is ContextWrapper -> {
                        when (val baseContext = mContext.baseContext) {
                            is WebAppActivity -> {
                                PkDialogUtil.showBlingMessageFromWebApp(
                                    baseContext,
                                    baseContext?.mGameInfo?.gid,
                                    score.toString(),
                                    uid
                                )
                            }
                            is LandScopeWebAppActivity -> {
                                PkDialogUtil.showBlingMessageFromWebApp(
                                    baseContext,
                                    baseContext?.mGameInfo?.gid,
                                    score.toString(),
                                    uid
                                )
                            }
                        }
                    }
                }
            }, 0)
            return true
        }

        // A plain game without a PK item is done after its report.
        if (null == pkItem) {
            return true
        }

        val curScore = NumberUtil.toLongSafeDefalutZero(score.toString())
        val memberScore = NumberUtil.toLongSafeDefalutZero(pkItem?.score)

        // A zero score returns false after the report was already sent; for example, score "0"
        // passes the check at the negative test, is reported, then yields 100001.
        if (curScore == 0L) {
            return false
        }


        // The last argument tells the dialog whether this user is the challenger.
        PkDialogUtil.showPkDialog(
            context,
            score.toString(),
            pkItem!!.isPositive == "1"
        )
        return true
    }


    /**
     * 销毁
     */
    fun destory() {
        // Only drops the loader reference; a later addParam builds a new one.
        mRewardAdLoader = null
    }
}
