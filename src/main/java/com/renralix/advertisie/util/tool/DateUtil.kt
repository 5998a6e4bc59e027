/*
 * Turns timestamps and durations into display text, measured against the device clock from
 * System.currentTimeMillis. The day functions take epoch milliseconds. The feed functions take
 * epoch seconds as a string, parsed with NumberUtil.toLongSafeDefalutZero and multiplied by 1000,
 * and a zero result counts as missing. getGameDuration takes a length of time in seconds, not a
 * point in time.
 */
package com.renralix.advertisie.util.tool

import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.TimeUtils

object DateUtil {

    /**
     * 根据创建时间 得到游戏至今
     *
     * @param time
     * @return
     */
    fun diffDay(time: Long): String {
        // Integer division truncates, and the +1 makes any time within the last 24 hours count as
        // day 1. For example, 36 hours ago gives 129,600,000 / 86,400,000 = 1, plus 1 = 2.
        return "${(System.currentTimeMillis() - time) / (24 * 60 * 60 * 1000) + 1}"
    }

    /**
     * 根据创建时间 得到游戏至今
     *
     * @param time
     * @return
     */
    fun diffDayNum(time: Long): Int {
        // Uses the same formula as diffDay, with the Long narrowed to Int.
        return ((System.currentTimeMillis() - time) / (24 * 60 * 60 * 1000) + 1).toInt()
    }

    /**
     * 获取游戏时长
     *@param time 时间戳
     */
    fun getGamePlayDay(time: Long): String {
        val diff = (System.currentTimeMillis() - time) / (24 * 60 * 60 * 1000) + 1
        // Only diff 1 (under 24 hours elapsed) gets the fixed label. At 30 hours, diff is 1 + 1 =
        // 2, so the text is "2天前".
        return if (diff < 2) {
            "最近在玩"
        } else {
            "${diff}天前"
        }
    }

    /**
     * 获取发布时间
     * @param dateStr 时间戳 单位 秒
     */
    fun getFeedTimeShare(dateStr: String?): String {
        if (dateStr == null) return ""
        // Converts seconds to milliseconds. Input that parses to 0 gives 0 and returns an empty
        // string on the next line.
        var time: Long = NumberUtil.toLongSafeDefalutZero(dateStr) * 1000
        if (time == 0L) return ""
        return TimeUtils.getTime(time, TimeUtils.DATE_FORMAT_MMDD_SHOW_TWO)
    }

    /**
     * 获取发布时间
     * @param dateStr 时间戳 单位 秒
     */
    fun getFeedTimeStr(dateStr: String?): String {
        if (dateStr == null) return ""
        var time: Long = NumberUtil.toLongSafeDefalutZero(dateStr) * 1000
        if (time == 0L) return ""
        // A diff of zero or less (a timestamp now or in the future) shows "1秒前". For example,
        // 90,000 ms falls in the minute branch as 90,000 / 60,000 = 1.
        val diff = System.currentTimeMillis() - time
        if (diff <= 0) {
            return "1秒前"
        } else if (diff < 60 * 1000) {
            return "${(diff / 1000).toInt()}秒前"
        } else if (diff < 60 * 60 * 1000) {
            return "${(diff / (60 * 1000)).toInt()}分前"
        } else if (diff < 24 * 60 * 60 * 1000) {
            return "${(diff / (60 * 60 * 1000)).toInt()}小时前"
        } else {
            // Anything 24 hours or older uses TimeUtils.getTime with its default format instead of
            // relative text.
            return TimeUtils.getTime(time)
        }
    }

    /**
     * 获取游戏时长
     * @param dateStr 时间差 单位 秒
     */
    fun getGameDuration(dateStr: String?): String {
        // Here null is handed straight to the parser, unlike the two feed functions.
        var time = NumberUtil.toLongSafeDefalutZero(dateStr) * 1000
        // Zero shares the same result as the negative branch below.
        if (time == 0L) return "1秒前"
        if (time <= 0) {
            return "1秒前"
        } else if (time < 60 * 1000) {
            return "${(time / 1000).toInt()}秒前"
        } else if (time < 60 * 60 * 1000) {
            return "${(time / (60 * 1000)).toInt()}分前"
        } else if (time < 24 * 60 * 60 * 1000) {
            return "${(time / (60 * 60 * 1000)).toInt()}小时前"
        } else if (time < 365 * 24 * 60 * 60 * 1000L) {
            return "${(time / (24 * 60 * 60 * 1000)).toInt()}天前"
        } else {
            return "${(time / (365 * 24 * 60 * 60 * 1000L)).toInt()}年前"
        }
    }

}
