/*
 * Keeps the home-init data and decides from stored app parameters whether plat mode is active.
 * initData must run first: before it, landMode is null and realPlatMode returns null.
 * "appOpenCount" is raised by addOpenCount and compared with "appOpenCountLimit", which comes from
 * openRound. The "hasOpenPlat" value is set to "1" once the mode turns on, and after that
 * realPlatMode keeps returning true.
 */
package com.renralix.advertisie.util.manager.guide

import android.content.Context

import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL

class PlatManager private constructor() {
    /**
     * Stores landMode, or "1", and openRound, or "1", as the open-count limit, so later reads fall
     * back to these values.
     */
    fun initData(context: Context, data: HomeInitBean) {
        mHomeInitBean = data
        SpUtils.setParam(
            SpUtils.FILE_NAME_APP,
            context,
            SpConstant.LAND_MODE,
            mHomeInitBean?.landMode ?: "1"
        )
        SpUtils.setParam(
            SpUtils.FILE_NAME_APP,
            context,
            "appOpenCountLimit",
            mHomeInitBean?.openRound ?: "1"
        )
    }

    var mHomeInitBean: HomeInitBean? = null
        private set

    /**
     * Returns "1" only for a non-empty gid equal to the init game's gid, and "0" when no init data
     * is held.
     */
    fun isOtherGame(gid: String?): String {
        if (gid == null || gid == "") {
            return "0"
        } else {
            return if (gid == mHomeInitBean?.gameInfo?.gid) {
                "1"
            } else {
                "0"
            }
        }
    }

    fun getGid(): String? {
        return mHomeInitBean?.gameInfo?.gid
    }

    /**
     * Returns null when there is no data or landMode is neither "1" nor "3". "3" turns the mode on
     * straight away and stores the "hasOpenPlat" value.
     */
    fun realPlatMode(context: Context): Boolean? {
        if (mHomeInitBean?.landMode == null) {
            return null
        } else if (mHomeInitBean?.landMode == "3") {
            SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "hasOpenPlat", "1")
            return true
        } else if (mHomeInitBean?.landMode == "1") {
            // Once the "hasOpenPlat" value is set, the open count no longer matters.
            if (SpUtils.getParam(
                    SpUtils.FILE_NAME_APP,
                    context,
                    "hasOpenPlat",
                    "0"
                ) == "1"
            ) {
                return true
            }
            // If no limit is stored yet, openRound or "1" is used instead.
            val openCountLimit = (SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                context,
                "appOpenCountLimit",
                mHomeInitBean?.openRound ?: "1"
            ) as String)
            val openCount = (SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                context,
                "appOpenCount",
                "0"
            ) as String)
            // The count must exceed the limit. With limit "2", count "3" returns true and sets
            // "hasOpenPlat"; count "2" returns false.
            return if (NumberUtil.toLongSafeDefalutZero(openCountLimit) < NumberUtil.toLongSafeDefalutZero(openCount)) {
                SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "hasOpenPlat", "1")
                true
            } else {
                false
            }
        } else {
            return null
        }
    }


    /**
     * Reads the count and writes it back unchanged, so calling this does not advance it.
     */
    fun canOpenPlatMode(context: Context): Boolean {
        val openCountLimit = (SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            context,
            "appOpenCountLimit",
            mHomeInitBean?.openRound ?: "1"
        ) as String)
        val openCount = NumberUtil.toIntSafeDefalutZero(
            SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                context,
                "appOpenCount",
                "0"
            ) as String
        )
        ZZL.d("canOpenPlatMode:" + openCount)
        SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "appOpenCount", openCount.toString())
        // True when count >= limit, one open earlier than realPlatMode. Example: limit 1 and count
        // 1 give 1 < 2, true; count 0 gives false.
        return NumberUtil.toIntSafeDefalutZero(openCountLimit) < openCount + 1
    }

    fun addOpenCount(context: Context) {
        // Adds one to the stored count, which starts from "0" when it is absent.
        var newOpenCount = (NumberUtil.toIntSafeDefalutZero(
            SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                context,
                "appOpenCount",
                "0"
            ) as String
        )) + 1
        ZZL.d("canOpenPlatMode:" + newOpenCount)
        SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "appOpenCount", newOpenCount.toString())
    }

    fun hasOpen(context: Context): Boolean {
        val hasOpen = (SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            context,
            "hasOpenPlat",
            "0"
        ))
        // True only when the stored "hasOpenPlat" value is the String "1".
        return hasOpen is String && hasOpen == "1"
    }

    fun obtainHomeInitData(): HomeInitBean? {
        return mHomeInitBean
    }

    companion object {
        val INSTANCE: PlatManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlatManager()
        }
    }
}
