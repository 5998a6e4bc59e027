/*
 * Holds process-wide device and SDK identity in static fields and builds the common query string
 * sent with requests. initDeviceInfo copies the app id and SDK channel from AppConfig.
 * initDistinctId settles a persistent identifier, trying the stored GUID, then ANDROID_ID, then a
 * random UUID, and uses it as deviceId when none was set. getBambooCommonParams reads these
 * fields, so app_id, sdk_channel and device_id stay empty unless both init methods have run first.
 * The IMEI is also saved through SPHelper under "DeviceId", while the OAID is kept in memory only.
 */
package com.selteto.common.model;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.SPHelper;

import java.util.UUID;

public class DeviceInfo {

    private static String deviceId = "";
    private static String openId = "";
    private static int userId = 0;
    private static String distinctId = "";
    /**
     * Unlike the other strings these start as null; their getters and setters handle that case.
     */
    private static String imei;
    private static String oaid;

    private static String appId = "";
    private static String plat = "renralix";
    private static String sdkChannel = "";
    private static String agent = "welnevia_android";
    private static final String deviceType = "Android";
    private final static String sdkVersion = "1.0.15";
    private static int appServerId;


    /**
     * Serialises the slow path of initDistinctId, so only one thread at a time reads, creates and
     * saves the GUID.
     */
    private final static Object mDistinctLock = new Object();

    public static String getAppId() {
        return appId;
    }

    public static String getPlat() {
        return plat;
    }

    public static String getSdkChannel() {
        return sdkChannel;
    }

    public static String getAgent() {
        return agent;
    }

    public static String getDeviceId() { return deviceId; }

    public static void setDeviceId(String deviceId) {
        DeviceInfo.deviceId = deviceId;
    }

    public static String getOpenId() {
        return openId;
    }

    public static void setOpenId(String openId) {
        DeviceInfo.openId = openId;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int userId) {
        DeviceInfo.userId = userId;
    }

    public static String getDistinctId() { return distinctId; }

    /**
     * With nothing in memory, for example after a process restart, this reads the value saved
     * under "DeviceId" or returns "". The field itself is not refilled, so each such call reads
     * storage again.
     */
    public static String getImei() {
        if(imei == null || imei.length() < 1) {
            return SPHelper.getParams(Common.get().getContext(), "DeviceId", "");
        }
        return imei;
    }
    public static void setImei(String value) {
        // Null or empty input is ignored, so a stored IMEI cannot be cleared through this setter.
        if(value != null && value.length() > 0) {
            imei = value;
            SPHelper.saveParams(Common.get().getContext(), "DeviceId", value);
        }
    }

    public static String getOaid() {
        return oaid == null ? "" : oaid;
    }
    public static void setOaid(String oaid) {
        // As with setImei, null or empty input keeps the previous value.
        if(oaid != null && oaid.length() > 0) {
            DeviceInfo.oaid = oaid;
        }
    }

    public static String getBambooCommonParams() {
        // Values are joined without URL encoding. device_id carries the distinct id, not the
        // deviceId field.
        String commonParams = "app_id=" + DeviceInfo.getAppId()
                + "&sdk_channel=" + DeviceInfo.getSdkChannel()
                + "&device_id=" + DeviceInfo.getDistinctId()
                + "&agent=" + DeviceInfo.getAgent()
                + "&sdk_version=" + DeviceInfo.getSdkVersion()
                + "&device_type=" + DeviceInfo.getDeviceType()
                + "&source_channel=" + AppConfig.getInstance().getSourceChannel()
                + "&media_source=" + AppConfig.getInstance().getMediaSource()
                + "&ad_position=" + AppConfig.getInstance().getAdPosition();
        // open_id and user_id are appended only once set, meaning a non-empty openId and a
        // non-zero userId.
        if(!DeviceInfo.openId.equals("")) {
            commonParams += "&open_id=" + DeviceInfo.openId;
        }
        if(DeviceInfo.userId != 0) {
            commonParams += "&user_id=" + DeviceInfo.userId;
        }
        return commonParams;
    }

    public static void initDeviceInfo() {
        sdkChannel = AppConfig.getInstance().getSdkChannel();
        appId = AppConfig.getInstance().getAppId();
    }

    public static String initDistinctId() {
        // A cached id returns without taking the lock.
        if (DeviceInfo.distinctId != null && DeviceInfo.distinctId.length() > 0) {
            return DeviceInfo.distinctId;
        } else {
            synchronized (mDistinctLock) {
                // The saved GUID wins, so once an id is stored it stays the same across restarts.
                String distinctId = SPHelper.getGUID();
                if (TextUtils.isEmpty(distinctId)) {
                    Context context = Common.get().getContext();
                    if (null != context) {
                        try {
                            distinctId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                            SDKLog.i("DeviceInfo","initDistinctId:"+distinctId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The random UUID is used when there is no context, the ANDROID_ID lookup
                    // throws, or it gives null or "". Whatever value is chosen is saved as the
                    // GUID on the next line.
                    if (distinctId == null || distinctId.equals("")) {
                        distinctId = UUID.randomUUID().toString();
                    }
                    SPHelper.saveGUID(distinctId);
                }
                DeviceInfo.distinctId = distinctId;
                // A deviceId set earlier through setDeviceId is kept; only an empty one takes the
                // distinct id.
                if(deviceId == null || deviceId.length() < 1) {
                    deviceId = DeviceInfo.distinctId;
                }
                return distinctId;
            }
        }
    }

    public static String getDeviceType() {
        return deviceType;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }
}
