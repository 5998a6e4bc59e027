/*
 * Initializes the Pangle ad SDK and loads express banner ads into a container the caller supplies.
 * init must be called first, and the SDK must finish its asynchronous start before showBannerAd is
 * used. showBannerAd creates a new TTAdNative for each call and asks for one ad sized from the
 * given pixel dimensions. When an ad loads, it is rendered, and on successful rendering the
 * container's children are replaced by the rendered view. Load failures and empty results reach
 * the listener through onAdError; click, show and render-failure events are only logged.
 */
package com.renralix.advertisie.joint.pangle

import android.Manifest.permission
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.ZZL
import kotlin.LazyThreadSafetyMode

class PangleManager {
    private val PERMISSIONS = mutableListOf(
        permission.INTERNET,
        permission.ACCESS_NETWORK_STATE,
        permission.READ_PHONE_STATE,
        permission.WRITE_EXTERNAL_STORAGE,
        permission.ACCESS_WIFI_STATE,
        permission.ACCESS_COARSE_LOCATION,
        permission.ACCESS_FINE_LOCATION,
        permission.WAKE_LOCK,
        permission.QUERY_ALL_PACKAGES
    )

    /**
     * With asyncInit(true), init returns before the SDK is ready, and the callback only logs the
     * outcome, so callers get no signal of success or failure.
     */
    fun init(appContext: Context) {
        ZZL.d("===PangleManager===")
        val config: TTAdConfig = TTAdConfig.Builder()
            .appId(PangleConstants.APP_ID)
            .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //示是否支持多进程
            .asyncInit(true) //是否异步加载SDK，异步可以提升SDK初始化效率
            .build()

        //需要确保SDK初始化成功后才能掉广告
        TTAdSdk.init(
            appContext, config,
            object : TTAdSdk.InitCallback {
                override fun success() {
                    ZZL.d("===success===")
                }

                override fun fail(code: Int, msg: String?) {
                    ZZL.d("===fail===" + code + ":" + msg)
                }
            }
        )
    }

    /**
     * 请求 banner 广告
     */
    fun showBannerAd(context: Context, posId: String, containerView: ViewGroup,widthPx:Int,heightPx:Int,listener: BannerAdListener) {
        // A new TTAdNative is created for each request and bound to the given context; nothing is
        // cached between calls.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Width and height are passed through DipUtil.px2dip before use as the accepted express
        // size, so callers supply pixels.
        ttAdNative.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(posId) //广告id
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(
                    DipUtil.px2dip(context,widthPx.toFloat()),
                    DipUtil.px2dip(context, heightPx.toFloat())
                )
                .setAdLoadType(TTAdLoadType.LOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    ZZL.d("===pangle===onError===" + message+"===")
                    listener.onAdError()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    ZZL.d("===onNativeExpressAdLoad===")
                    // A null or empty result is reported the same way as a load error, so the
                    // listener hears of every load that yields no ad.
                    if (ads == null || ads.isEmpty()) {
                        listener.onAdError()
                        return
                    }
                    // Only the first ad is used, which matches the single-ad request above.
                    val ad = ads.get(0)
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(p0: View?, p1: Int) {
                            ZZL.d("===onAdClicked===")
                        }

                        override fun onAdShow(p0: View?, p1: Int) {
                            ZZL.d("===onAdShow===")
                        }

                        // A render failure is only logged: the listener is not called and the
                        // container keeps whatever it held.
                        override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                            ZZL.d("===onRenderFail===")
                        }

                        override fun onRenderSuccess(p0: View?, p1: Float, p2: Float) {
                            ZZL.d("===onRenderSuccess===")
                            // Clearing first means repeated calls on the same container leave only
                            // the newest banner; p0 is the rendered ad view.
                            containerView.removeAllViews()
                            containerView.addView(p0)
                        }
                    })
                    // Nothing reaches the container until rendering completes and onRenderSuccess
                    // runs.
                    ad.render()
                }
            })
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses build a single shared instance.
         */
        val INSTANCE: PangleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleManager()
        }
    }
}
