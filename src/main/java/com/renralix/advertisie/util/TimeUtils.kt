/*
 * Formats epoch-millisecond timestamps into strings and parses date strings back into timestamps,
 * using shared SimpleDateFormat instances or patterns built per call. Most formatting overloads
 * funnel into getTime(Long, SimpleDateFormat) or getDate. The parsing helpers print a
 * ParseException and return 0, null or an empty string instead of throwing; only str2str lets it
 * reach the caller. Month arithmetic runs through Calendar on a parsed yyyy-MM value. The
 * substring helpers cut fields out of yyyy-MM-dd HH:mm:ss text by position, without parsing.
 */
package com.renralix.advertisie.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

object TimeUtils {
    /**
     * Every caller shares these instances, which use the default locale and the time zone in
     * effect when they were built.
     */
    val DEFAULT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val DATE_FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd")
    val DATE_FORMAT_YYMM = SimpleDateFormat("yyyy-MM")
    val DATE_FORMAT_YYMMDD_SHORT = SimpleDateFormat("yy-MM-dd")
    val DATE_FORMAT_YYMMDD = SimpleDateFormat("yyyy.MM.dd")
    val DATE_FORMAT_DATE_YYYYMM = SimpleDateFormat("yyyy年MM")
    /**
     * Same pattern as DEFAULT_DATE_FORMAT, but a separate instance;
     * getCurrentTimeInStringFormatAll formats with it.
     */
    val ALL_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val ALL_DATE_FORMAT_INVEST = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val DATE_FORMAT_YYMMDD_SHOW = SimpleDateFormat("yyyy年MM月dd日")
    val DATE_FORMAT_MMDD_SHOW = SimpleDateFormat("MM月dd日")
    val DATE_FORMAT_MMDD_SHOW_TWO = SimpleDateFormat("MM/dd")
    val DATE_FORMAT_YYMMDD_WEEK_SHOW = SimpleDateFormat("yyyy年MM月dd日 EEEE")

    /**
     * Core formatter that most overloads below delegate to; it wraps the millis in a Date and
     * formats it with the given instance.
     */
    fun getTime(timeInMillis: Long, dateFormat: SimpleDateFormat): String {
        return dateFormat.format(Date(timeInMillis))
    }

    /**
     * Takes now from Calendar in the default time zone and zeroes hour, minute, second and
     * millisecond, so the result is today's local midnight in millis.
     */
    fun getTimesMorning(): Long {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTimeInMillis()
    }

    /**
     * 方法描述：获取两个时间的中间时间段，时间格式是yyyy-MM-dd HH:mm:ss字符串
     * @param str1 ：开始时间 yyyy-MM-dd HH:mm:ss
     * @param str2 : 结束时间 yyyy-MM-dd HH:mm:ss
     */
    fun getmiddleTime(str1: String?, str2: String?): String? {
        // Both strings are parsed with a fresh yyyy-MM-dd HH:mm:ss format; a malformed input
        // raises ParseException, which is printed, and the method returns an empty string.
        val sdfs: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val d1 = sdfs.parse(str1)
            // 两个时间差（毫秒）
            val diff = sdfs.parse(str2).time - d1.time
            // Splits the millisecond difference into whole days, then removes the larger units to
            // get the leftover hours, minutes and seconds; e.g. a diff of 90061000 gives day 1,
            // hour 1, min 1, sec 1.
            val day = diff / (24 * 60 * 60 * 1000)
            val hour = diff / (60 * 60 * 1000) - day * 24
            val min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            val sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            // Starts from the largest nonzero unit and shows it with each smaller unit down to
            // minutes, dropping seconds once any minute or larger unit is present; 90061000 yields
            // 1天1小时1分, while a 45000 ms diff falls through to 45秒.
            return if (day > 0) {
                "${day}天${hour}小时${min}分"
            } else if (hour > 0) {
                "${hour}小时${min}分"
            } else if (min > 0) {
                "${min}分"
            } else {
                "${sec}秒"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 按默认格式格式化时间
     */
    fun getTime(timeInMillis: Long): String {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT)
    }

    fun getTimeByFormat(timeInMillis: Long, format: SimpleDateFormat): String {
        return getTime(timeInMillis, format)
    }

    /**
     *
     * 描述：时间格式转换
     *
     * @param timeInMillis
     */
    fun getDataTime(timeInMillis: Long): String {
        return getTime(timeInMillis, DATE_FORMAT_DATE)
    }

    @JvmStatic
    val currentTimeInLong: Long
        get() = System.currentTimeMillis()

    fun getCurrentTimeInString(): String {
        return getTime(currentTimeInLong)
    }

    fun getCurrentTimeInStringFormatAll(): String {
        return getTime(currentTimeInLong, ALL_DATE_FORMAT)
    }

    fun getCurrentTimeInString(dateFormat: SimpleDateFormat): String {
        return getTime(currentTimeInLong, dateFormat)
    }

    /**
     * Same output as getCurrentTimeInString, but built from a new Date rather than from
     * currentTimeInLong.
     */
    fun getCurrDate(): String {
        val nowDate = Date()
        return DEFAULT_DATE_FORMAT.format(nowDate)
    }

    /**
     * 获取距离时间戳今天前后ago天的日期
     */
    fun getNextDate(timeInMillis: Long, format: String?, next: Int): String {
        // A new format is built from the pattern on each call, and next days are added as fixed
        // 24-hour spans. The 24L makes the product a Long, so large next values don't wrap as Int;
        // e.g. next = -2 subtracts 172800000 ms.
        return SimpleDateFormat(format).format(timeInMillis + next * 24L * 60 * 60 * 1000)
    }

    /**
     * 描述：获取距离时间戳前后next天的星期
     *
     * @param next
     */
    fun getNextDateWeek(timeInMillis: Long, next: Int): String {
        // Uses the same fixed-day offset as getNextDate, formatted with pattern E, which gives the
        // short weekday name in the default locale.
        return SimpleDateFormat("E").format(timeInMillis + next * 24L * 60 * 60 * 1000)
    }

    /**
     * 时间格式转换
     * 原始日期格式beginSdf
     * 返回endSdf格式
     */
    fun formatTimeAToB(date: String?, beginSdf: SimpleDateFormat, endSdf: SimpleDateFormat): String {
        // If beginSdf cannot parse the string, getLongTime returns 0, so the output is the epoch
        // instant rendered in endSdf rather than an error.
        val time = getLongTime(date, beginSdf)
        return getDate(time, endSdf)
    }

    /**
     * 时间格式转换
     * 原始日期格式"yyyy-MM-dd HH:mm"
     * 返回sdf格式
     */
    fun formatTimeAToB(date: String?, sdf: SimpleDateFormat): String {
        // The input must be in yyyy-MM-dd HH:mm form.
        return formatTimeAToB(date, DEFAULT_DATE_FORMAT, sdf)
    }

    /**
     * 描述：获取时间戳
     *
     * @param time
     */
    fun getLongTime(time: String?): Long {
        return try {
            // Expects yyyy-MM-dd HH:mm:ss; a parse failure is printed and yields 0.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 描述：获取时间戳
     *
     * @param time sdf
     */
    fun getLongTime(time: String?, sdf: SimpleDateFormat): Long {
        return try {
            sdf.parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 按指定格式获取当前日期
     */
    fun getCurrDate(format: String?): String {
        return getDate(currentTimeInLong, format)
    }

    /**
     * 描述：获取相应格式
     *
     * @param timeInMillis
     */
    fun getDate(timeInMillis: Long, format: String?): String {
        // DateFormat.format accepts the Long directly as a Number of epoch millis; the pattern is
        // compiled anew on every call.
        return SimpleDateFormat(format).format(timeInMillis)
    }

    fun getDate(timeInMillis: Long, sdf: SimpleDateFormat): String {
        return sdf.format(timeInMillis)
    }

    /**
     * 描述：获取时间戳对应的星期
     */
    fun getWeek(timeInMillis: Long): String {
        return SimpleDateFormat("E").format(timeInMillis)
    }

    fun getyMd(timeStr: String?): String? {
        // Keeps the first 10 characters, the yyyy-MM-dd part of a longer timestamp; null and
        // strings of 10 or fewer characters come back unchanged.
        if (timeStr != null && timeStr.length > 10) {
            return timeStr.substring(0, 10)
        }
        return timeStr
    }

    fun getyM(timeStr: String?): String? {
        // Needs at least 10 characters, then returns the first 7, the yyyy-MM part; shorter input
        // is returned as is.
        if (timeStr != null && timeStr.length >= 10) {
            return timeStr.substring(0, 7)
        }
        return timeStr
    }

    fun getyMdHm(timeStr: String?): String? {
        // Keeps 16 characters, which drops the :ss seconds from a yyyy-MM-dd HH:mm:ss string.
        if (timeStr != null && timeStr.length > 16) {
            return timeStr.substring(0, 16)
        }
        return timeStr
    }

    fun getMd(timeStr: String?): String? {
        // Takes characters 5 to 9, the MM-dd part of a yyyy-MM-dd string, and only when the input
        // is longer than 10 characters.
        if (timeStr != null && timeStr.length > 10) {
            return timeStr.substring(5, 10)
        }
        return timeStr
    }

    /**
     * 描述：把字符串转成long型时间戳
     *
     * @param date
     */
    fun getTimeForLong(date: String?, sdf: SimpleDateFormat): Long? {
        // There are three outcomes: the parsed time in millis, 0 when ParseException is thrown, or
        // null if parse returns null.
        var parsedDate: Date? = null
        try {
            parsedDate = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

        return if (parsedDate == null) null else parsedDate.time
    }

    fun getTimeForLong(date: String?): Long? {
        return getTimeForLong(date, DEFAULT_DATE_FORMAT)
    }

    fun getDateFromLong(time: String): String {
        // The string must hold decimal epoch millis; otherwise toLong throws
        // NumberFormatException, which nothing here catches.
        val longTime = time.toLong()
        return SimpleDateFormat("yyyy-MM-dd").format(Date(longTime))
    }


    /**
     * 按月之间相加减 正数往正数之后推 负数往负数之前推
     *
     * @param nowDateStr yyyy-MM 格式的
     * @param count
     * @return 计算后结果
     */
    fun getMonthByCount(nowDateStr: String?, count: Int): String? {
        // Parses yyyy-MM with the day taken as the 1st. Calendar then shifts by count months and
        // rolls the year over, and yyyy-MM is rebuilt with a zero-padded month; e.g. month 11 with
        // count 3 gives month 02 of the next year.
        val format = SimpleDateFormat("yyyy-MM")
        val nowDate: Date?
        try {
            nowDate = format.parse(nowDateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        if (nowDate == null) return null

        val calendar = Calendar.getInstance()
        calendar.setTime(nowDate)
        calendar.add(Calendar.MONTH, count)

        // Calendar.MONTH is zero-based, hence the +1 before padding.
        val month = calendar.get(Calendar.MONTH) + 1

        return calendar.get(Calendar.YEAR)
                .toString() + "-" + (if (month < 10) "0$month" else month.toString() + "")
    }

    /**
     * 按月之间相加减 正数往正数之后推 负数往负数之前推
     *
     * @param nowDateStr yyyy-MM 格式的
     * @param count
     * @return 计算后结果
     */
    fun getMonthFirstDayByCount(nowDateStr: String?, count: Int): String? {
        val format = SimpleDateFormat("yyyy-MM")
        val nowDate: Date?
        try {
            nowDate = format.parse(nowDateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        if (nowDate == null) return null

        val calendar = Calendar.getInstance()
        calendar.setTime(nowDate)
        calendar.add(Calendar.MONTH, count)

        val month = calendar.get(Calendar.MONTH) + 1

        // Same shift as getMonthByCount, with the day fixed to 01.
        return calendar.get(Calendar.YEAR)
                .toString() + "-" + (if (month < 10) "0$month" else month.toString() + "") + "-01"
    }

    /**
     * 按月之间相加减 正数往正数之后推 负数往负数之前推
     *
     * @param nowDateStr yyyy-MM 格式的
     * @param count
     * @return 计算后结果
     */
    fun getMonthLastDayByCount(nowDateStr: String?, count: Int): String? {
        val format = SimpleDateFormat("yyyy-MM")
        val nowDate: Date?
        try {
            nowDate = format.parse(nowDateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }

        if (nowDate == null) return null

        val calendar = Calendar.getInstance()
        calendar.setTime(nowDate)
        // Moving count+1 months forward from the 1st and then back one day lands on the last day
        // of the target month, whatever its length; e.g. count 0 for month 02 moves to the 1st of
        // month 03, then back to the 28th or 29th.
        calendar.add(Calendar.MONTH, count + 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        val month = calendar.get(Calendar.MONTH) + 1

        // The day is appended without padding; a month's last day is at least 28, so it always has
        // two digits.
        return calendar.get(Calendar.YEAR).toString() + "-" +
                (if (month < 10) "0$month" else month.toString() + "") + "-" + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns 0, 1 or -1 by comparing parsed millis; a string that fails to parse counts as 0, so
     * it compares as the epoch instant.
     */
    fun compareTime(dateStr1: String?, dateStr2: String?, sdf: SimpleDateFormat): Int {
        val time1 = getTimeForLong(dateStr1, sdf)
        val time2 = getTimeForLong(dateStr2, sdf)

        if (time1 == time2) {
            return 0 // 相等
        } else if (time1!! > time2!!) {
            return 1 // date1 晚于 date2
        } else {
            return -1 // date1 早于 date2
        }
    }

    /**
     *
     * @param dateStr 字符串日期
     * @param originFmtStr 原始格式化字符串
     * @param fmtStr 目标格式化字符串
     */
    @Throws(ParseException::class)
    fun str2str(dateStr: String?, originFmtStr: String, fmtStr: String): String? {
        // Unlike the other parsers, this lets a ParseException reach the caller; only a null
        // dateStr returns null early.
        if (dateStr == null) return null
        val sdf = SimpleDateFormat(originFmtStr)
        val date = sdf.parse(dateStr)
        return SimpleDateFormat(fmtStr).format(date)
    }

    @Throws(ParseException::class)
    fun str2str(dateStr: String?, fmtStr: String): String? {
        // The source pattern is fixed to yyyy-MM-dd HH:mm:ss.
        return str2str(dateStr, "yyyy-MM-dd HH:mm:ss", fmtStr)
    }
}
