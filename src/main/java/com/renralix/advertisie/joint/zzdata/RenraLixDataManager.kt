package com.renralix.advertisie.joint.zzdata

import android.content.Context
import com.mibelix.analytics.BamBooAnalyticsSDK
import com.renralix.advertisie.joint.zzdata.old.AdsDataConstant
import com.renralix.advertisie.joint.zzdata.old.AdsSdkManager
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.ZZL
import com.selteto.common.AppConfig
import com.selteto.common.Common
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

/**
 * 自己通用的数据打点: the app's own events go to the BamBoo analytics SDK, configured by app_config.json
 * (ba_app_key, ba_server_url). Started after the user agreed to the privacy terms.
 */
class RenraLixDataManager private constructor() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RenraLixDataManager() }
    }

    private var mContext: Context? = null
    private var mInited = false

    /**
     * Without a configured app key nothing is sent, as in the SDK's own start-up. An SDK already started
     * by the game SDK is reused rather than started twice.
     */
    fun init(context: Context) {
        mContext = context.applicationContext
        val config = AppConfig.getInstance()
        config.init(context)
        val appKey = config.baAppKey
        if (appKey.isNullOrEmpty()) {
            ZZL.d("===RenraLixDataManager===no ba_app_key===")
            return
        }
        val sdk = BamBooAnalyticsSDK.shareInstance()
        if (sdk.context == null) {
            Common.get().acceptAgreement()
            val channelProps = JSONObject()
            channelProps.put("source_channel", AppUtil.getChannel(context))
            channelProps.put("media_source", config.mediaSource ?: "")
            channelProps.put("ad_position", AppUtil.getAdPosition(context))
            sdk.init(context, appKey, config.baServerUrl ?: "", channelProps)
        }
        mInited = true
    }

    /**
     * Events tracked before init, or without analytics configured, are only logged.
     */
    fun track(eventName: String, properties: JSONObject) {
        if (!mInited) {
            ZZL.d("===RenraLixDataManager===not inited===$eventName")
            return
        }
        BamBooAnalyticsSDK.shareInstance().track(eventName, properties)
    }

    /**
     * Reports the game-addiction attribution event (a second, different game was played) to the ad
     * platform's match service.
     */
    fun channelTrace() {
        val context = mContext ?: return
        AdsSdkManager.INSTANCE.trace(context, AdsDataConstant.Event.GAME_ADDCTION)
    }
}
