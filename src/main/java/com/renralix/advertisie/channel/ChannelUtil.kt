/*
 * Answers whether the app runs as the platform app and in platform mode; only the mode check reads
 * saved state.
 */
package com.renralix.advertisie.channel

import android.content.Context
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils

object ChannelUtil {
    /**
     * 根据applicationId确定是否是打包平台app
     */
    fun isPlatApp(): Boolean {
        return "com.zhuzigame.plat" == "com.zhuzigame.plat"
    }

    /**
     * 检查平台模式是否开启
     */
    fun isPlatMode(context: Context): Boolean {
        // Reads the saved land mode from the app file, defaulting to "0"; the cast throws if a
        // non-String value was saved under this key.
        val landMode = SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            context,
            SpConstant.LAND_MODE,
            "0"
        ) as String
        val isLandMode = landMode == "3"
        return isLandMode
    }

    /**
     * 检查是否开启了开平台之路
     */
    fun isOpenPlat(): Boolean {
        val hasOpenPlat = true
        return hasOpenPlat
    }
}
