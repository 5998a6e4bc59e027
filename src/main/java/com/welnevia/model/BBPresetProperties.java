/*
 * Holds device, app and channel properties as public mutable fields and serialises them into one
 * JSON object string through jsonString. Callers fill the fields directly, and defaults cover
 * anything left unset, such as os "Android", device_level 1, refresh_rate 60, zone_offset 8 and
 * fixed SDK version strings. Every field is written under a key equal to its name. The keys are
 * literal strings, though, so renaming or adding a field needs a matching put in jsonString.
 */
package com.welnevia.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BBPresetProperties {
    public String bundle_id = "";               ///< app 包名
    public String source_channel = "";          ///< 流量渠道
    public String media_source = "";            ///< 媒体来源
    public String ad_position = "";             ///< 广告位标识
    /**
     * Preset to the platform name; unlike most string fields, it does not start empty.
     */
    public String os = "Android";               ///< 操作平台
    public String system_language = "";         ///< 操作系统的语言
    public int screen_width = 0;                ///< 屏幕宽度
    public int screen_height = 0;               ///< 屏幕高度
    public String device_model = "";            ///< 设备型号
    public String device_id = "";               ///< 设备唯一标志符
    public String carrier = "";                 ///< 运营商名称
    public String manufacture = "";             ///< 设备制造商
    public String cpu_name = "";                ///< 移动设备处理器型号
    public String device_brand = "";            ///< 设备品牌
    public int total_space = 0;                 ///< 总硬盘存储
    public int total_memory = 0;                ///< 总内存
    public String network_type = "";            ///< 设备使用的网络类型
    public String os_version = "";              ///< 操作系统版本号
    public String app_version = "";             ///< 应用程序版本
    public String distinct_id = "";             ///< 设备标识
    public String ba_distinct_id = "";          ///< 设备标识
    public String country = "";                 ///< 地区标识, 如： HK, TW, US, CN 等
    public String timezone = "";                ///< 操作系统的时区，如"Asia/Shanghai"
    /**
     * Non-zero defaults for level and refresh rate mean an unset value is still sent as 1 and 60,
     * not 0.
     */
    public int device_level = 1;                ///< 设备等级
    public int refresh_rate = 60;               ///< 设备刷新率
    public String channel_device_id = "";       ///< 渠道设备标识
    public int app_version_code = 0;            ///< 应用程序版本int型
    public String op_id = "";                   ///< 信息流ID
    public String op_game_id = "";              ///< 公司游戏ID
    /**
     * The version strings are fixed defaults; nothing in this class reads them from elsewhere, so
     * they are serialised exactly as set.
     */
    public String sdk_ver = "1.1";              ///< sdk版本号
    public String channel_sdk_ver = "4.0";      ///< 渠道sdk版本号
    public String lib_version = "2.7.3";        ///< SDK 版本
    /**
     * A double, so fractional offsets fit. It is also the only field whose put can throw on its
     * value, if it holds NaN or infinity.
     */
    public double zone_offset = 8;              ///<   系统的时区偏移量
    public String timezone_str = "";            ///< 系统时区名称缩写
    /**
     * Held as an int, so the JSON carries a number rather than true/false; 0 is the default.
     */
    public int is_simulator = 0;                ///< 是否模拟器
    public int available_mem = 0;               ///< 可用内存

    /**
     * Builds a fresh JSONObject on each call, so changes to fields show up in the next call's
     * output.
     */
    public String jsonString() {
        // Stays "" if any put throws, so callers get an empty string rather than partial JSON. A
        // string field set to null is left out of the object rather than written as null.
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bundle_id", bundle_id);
            jsonObject.put("source_channel", source_channel);
            jsonObject.put("media_source", media_source);
            jsonObject.put("ad_position", ad_position);
            jsonObject.put("os", os);
            jsonObject.put("system_language", system_language);
            jsonObject.put("screen_width", screen_width);
            jsonObject.put("screen_height", screen_height);
            jsonObject.put("device_brand", device_brand);
            jsonObject.put("device_model", device_model);
            jsonObject.put("device_id", device_id);
            jsonObject.put("carrier", carrier);
            jsonObject.put("manufacture", manufacture);
            jsonObject.put("cpu_name", cpu_name);
            jsonObject.put("total_space", total_space);
            jsonObject.put("total_memory", total_memory);
            jsonObject.put("network_type", network_type);
            jsonObject.put("lib_version", lib_version);
            jsonObject.put("os_version", os_version);
            jsonObject.put("app_version", app_version);
            jsonObject.put("app_version_code", app_version_code);
            jsonObject.put("distinct_id", distinct_id);
            jsonObject.put("ba_distinct_id", ba_distinct_id);
            jsonObject.put("refresh_rate", refresh_rate);
            jsonObject.put("country", country);
            jsonObject.put("timezone", timezone);
            jsonObject.put("zone_offset", zone_offset);
            jsonObject.put("device_level", device_level);
            jsonObject.put("channel_device_id", channel_device_id);
            jsonObject.put("op_id", op_id);
            jsonObject.put("op_game_id", op_game_id);
            jsonObject.put("sdk_ver", sdk_ver);
            jsonObject.put("channel_sdk_ver", channel_sdk_ver);
            jsonObject.put("timezone_str", timezone_str);
            jsonObject.put("is_simulator", is_simulator);
            jsonObject.put("available_mem", available_mem);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
