/*
 * Sends two kinds of POST request through HttpBuilder: an ad attribution match that reports an
 * event along with app and device identifiers, and a device activation call against a server
 * chosen by the caller. The attribution request only logs the response, while the activation
 * request hands it to the caller's callback. Neither method returns a value; results arrive only
 * through callbacks.
 */
package com.welnevia.advert;

import android.net.Uri;
import android.util.Log;

import com.selteto.common.AppConfig;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.helper.NetworkHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.net.HttpBuilder;
import com.selteto.common.net.HttpCallback;

public class Network {

    private final static String TAG = "AdvertNetwork";

    /**
     * event_time is the current epoch time in milliseconds, os is fixed at 0 and idfa is sent
     * empty. oaid and imei are read from DeviceInfo at call time, so if the OAID lookup has not
     * finished, whatever value is currently stored is sent. ua is the http.agent system property,
     * URL-encoded.
     */
    public static void advertAttribute(String eventName) {
        HttpBuilder.newBuilder().setUrl("https://ad.sdk-vendor.example/analytics/match")
                .putArgs("app_id", AppConfig.getInstance().getAppId())
                .putArgs("channel", AppConfig.getInstance().getSourceChannel())
                .putArgs("ad_position", AppConfig.getInstance().getAdPosition())
                .putArgs("event_name", eventName)
                .putArgs("event_time", System.currentTimeMillis())
                .putArgs("distinct_id", DeviceInfo.getDistinctId())
                .putArgs("os", 0)
                .putArgs("imei", DeviceInfo.getImei())
                .putArgs("oaid", DeviceInfo.getOaid())
                .putArgs("idfa", "")
                .putArgs("ip", NetworkHelper.getLocalIp())
                .putArgs("model", DeviceHelper.getDeviceModel())
                .putArgs("ua", Uri.encode(System.getProperty("http.agent")))
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i(TAG, "advertAttribute: " + result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Log.i(TAG, "advertAttribute: " + code + "  " + message);
                    }
                }).callHttp();
    }

    /**
     * 同步服务器状态
     *
     * @param url        请求地址
     * @param deviceID   设备ID
     * @param callback   回调
     */
    public static void syncService(String url, String deviceID, HttpCallback callback) {
        // The body is a single form-style field built by concatenation, so deviceID goes in as-is.
        // The path is appended to url, so a base URL that ends in a slash produces a double slash.
        String args = "device_id=" + deviceID;
        HttpBuilder.newBuilder().setUrl(url + "/device/active")
                .setArgs(args)
                .doPost(new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // callback must be non-null; both outcomes are forwarded unchanged.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        callback.onFail(code, message);
                    }
                }).callHttp();
    }

}
