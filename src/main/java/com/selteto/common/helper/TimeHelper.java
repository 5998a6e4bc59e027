/*
 * Formats the current time, or a given instant, as text and builds random identifiers. Every
 * formatter is created fresh on each call with Locale.CHINA. Only getGMTDate, getDateByTimeZone
 * and getHourByTimeZone set an explicit zone; the other formatting methods use the device's
 * default zone. The two identifier builders combine a random UUID with either the current epoch
 * milliseconds or a caller-given device id.
 */
package com.selteto.common.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class TimeHelper {

    public static int getZoneOffset() {
        long ts = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes any daylight-saving shift in force at this instant.
        long offset = tz.getOffset(ts);
        double offsetHours = offset / (60.0 * 60.0 * 1000.0);
        Double _hours = offsetHours;
        // Milliseconds become hours and are truncated toward zero. For example, UTC+5:30 is
        // 19,800,000 ms, which is 5.5 hours and returns 5; UTC−3:30 returns −3.
        return _hours.intValue();
    }

    public static String getTimeZoneStr() {
        TimeZone tz = TimeZone.getDefault();
        // Returns the zone ID such as "Asia/Shanghai", not a numeric offset.
        String offsetStr = tz.getID();
        return offsetStr;
    }

    /**
     * 获取时间
     */
    public static String getTime(String format) {
        // A null or empty pattern falls back to the same millisecond pattern that getTime() uses.
        if (format == null || format.length() <= 0) {
            format = "yyyy-MM-dd HH:mm:ss.SSS"; // 默认时间格式
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        String time = sdf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String getTimeByUnixMs(long unixMs) {
        String format = "yyyy-MM-dd HH:mm:ss.SSS"; // 默认时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // unixMs is milliseconds since the epoch, rendered in the default zone.
        String time = sdf.format(new Date(unixMs));
        return time;
    }

    public static String getTimeByDiff(long diff) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        // diff is subtracted from now, so a positive diff gives an earlier time: 60000 gives the
        // time one minute ago.
        String time = sdf.format(new Date(System.currentTimeMillis() - diff));
        return time;
    }

    /***
     * 获取当前日期时间的日期格式（时区）
     */
    public static String getGMTDate(TimeZone gmt) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The instant is the same for every zone; only this setting decides which calendar day is
        // printed.
        sdf.setTimeZone(gmt);
        return sdf.format(cal.getTime());
    }

    /**
     * 使用时间戳形式的消息ID
     */
    public static String makeMessageId() {
        long time = System.currentTimeMillis();
        // The result is the UUID, a colon, and the current epoch milliseconds.
        String messageID = UUID.randomUUID().toString() + ":" + time;
        return messageID;
    }

    public static String getRandomUUID(String deviceId) {
        // deviceId is concatenated as is, so a null id produces a "null-" prefix.
        String messageID = deviceId + "-" + UUID.randomUUID().toString();
        return messageID;
    }

    /***
     * 获取当前（时区）日期
     * @return yyyy-MM-dd
     */
    public static String getDateByTimeZone(TimeZone zone) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Same as getGMTDate, but it formats a new Date instead of a Calendar's time.
        sdf.setTimeZone(zone);
        String date = sdf.format(new Date());
        return date;
    }

    /***
     * 获取当前（时区）小时
     * @return 0-23小时
     */
    public static String getHourByTimeZone(TimeZone zone) {
        // "HH" yields two zero-padded digits in 24-hour form, "00" to "23".
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.CHINA);
        sdf.setTimeZone(zone);
        String date = sdf.format(new Date());
        return date;
    }
}
