/*
 * Resolves a platform id from the install channel reported by the channel SDK. getChannelBySdk
 * supplies a channel that always contains CHANNEL_FLAG, getGamePlatId keeps the part before it,
 * and isPlatPackage compares that id with one fixed value.
 */
package com.renralix.advertisie.util.manager.guide

import android.content.Context

import com.bytedance.hume.readapk.HumeSDK

class ChannelManager private constructor() {


    private val CHANNEL_FLAG = "_zzyoushan_"

    /**
     * Returns "1" only when the resolved id equals "1023003" and "0" otherwise, as a string rather
     * than a Boolean.
     */
    fun isPlatPackage(context: Context): String {
        if (getGamePlatId(context) == "1023003") {
            return "1"
        } else {
            return "0"
        }
    }

    fun getGamePlatId(context: Context): String {
        var channelBySdk = getChannelBySdk(context)
        if (channelBySdk != "" && channelBySdk.contains(CHANNEL_FLAG)) {
            // Example: "1023003_zzyoushan_77" gives "1023003". With no SDK channel the fallback
            // gives "1023002".
            return channelBySdk.split(CHANNEL_FLAG)[0]
        } else {
            return "1023001"
        }
    }

    private fun getChannelBySdk(context: Context): String {
        // A null, empty or flagless channel is replaced by a fixed fallback that contains the
        // flag, so callers can always split on it.
        return HumeSDK.getChannel(context).let {
            if (it == null || it == "" || !it.contains(CHANNEL_FLAG)) {
                "1023002" + CHANNEL_FLAG + "1313"
            } else {
                it
            }
        }
    }

    companion object {
        val INSTANCE: ChannelManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChannelManager()
        }
    }
}
