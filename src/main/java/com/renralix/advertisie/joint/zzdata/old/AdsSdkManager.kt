/*
 * Collects device fields into a shared config map once and attaches them to every ad match
 * request. init fills the map, including an OAID that arrives later through a callback. trace
 * builds the event name and time, copies in the device fields and sends the map through
 * AdsMatchIteractor, whose outcome is only logged.
 */
package com.renralix.advertisie.joint.zzdata.old

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.renralix.advertisie.iteractor.bamboo.AdsMatchIteractor
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.manager.guide.ChannelManager
import com.selteto.common.model.DeviceInfo
import com.renralix.advertisie.util.DtoGenUtil
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class AdsSdkManager private constructor() {
    /**
     * log 开关
     */
    private val isLogOpen = true

    /**
     * Created through DtoGenUtil on first use and kept for the life of the singleton, so device
     * fields written by init stay available to trace.
     */
    private val mAdsConfig by lazy {
        DtoGenUtil.toDto(AdsConfigBean::class.java)
    }

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdsSdkManager()
        }
    }

    fun init(context: Context) {
        initCommMap(context)
    }

    private fun initCommMap(context: Context) {
        with(mAdsConfig.deviceMap) {
            this["channel"] = AppUtil.getChannel(context)
            this["ad_position"] = AppUtil.getAdPosition(context) ?: ""
            this["distinct_id"] = DeviceInfo.getDistinctId()
            this["os"] = "0" // 操作系统 0=android
            this["imei"] = DeviceID.getUniqueID(context) ?: ""
            this["idfa"] = "0"   // IOS的IDFA
            this["ip"] = AppUtil.getIPAddress(true) ?: ""
            this["model"] = DeviceUtil.phoneModel()
            this["ua"] = DeviceUtil.getWebviewUa(context)
            this["app_id"] = "YOUR_ADS_APP_ID"// 广告侧分配
            this["game_id"] = ChannelManager.INSTANCE.getGamePlatId(context)
            // The OAID is filled in only when the callback runs, falling back to "0" for null; on
            // error the key stays absent, so earlier or failed traces go out without it.
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(s: String?) {
                    mAdsConfig.deviceMap["oaid"] = s ?: "0"
                }

                override fun onOAIDGetError(e: Exception?) {

                }
            })
        }
    }

    fun trace(context: Context, eventName: String) {
        val map = HashMap<String, String>()
        with(map) {
            this["event_name"] = eventName
            this["event_time"] = System.currentTimeMillis().toString()
        }
        // Device fields are copied after the event fields, and trace sends no device fields if
        // init has not run.
        map.putAll(mAdsConfig.deviceMap)
        AdsMatchIteractor().conn(context, map, object : NetAction<Any> {
            override fun succ(data: Any?) {
                ZZL.d(isLogOpen, "===succ===")
            }

            override fun fail(code: Int, message: String) {
                ZZL.d(isLogOpen, "===fail===")
            }
        })
    }

}
