/*
 * Reports lifecycle events through the SDK's track method, guided by two static flags:
 * ba_app_device is sent once per process, and ba_app_start and ba_app_end alternate in pairs.
 */
package com.mibelix.analytics;

public class BamBooTimer {
    private static final String TAG = "BamBooTimer";
    private static final String DEVICE_INFO = "ba_app_device";
    private static final String DEVICE_END = "ba_app_end";

    private static boolean isFront;
    /**
     * Never reset, so the device event is sent only on the first start.
     */
    private static boolean isDeviceInfo;
    private static final String DEVICE_LOGIN = "ba_app_start";
    public static void start(){
        if (!isDeviceInfo) {// ba_app_device
            isDeviceInfo = true;
            reportEvent(DEVICE_INFO);
        }
        if (!isFront) {
            isFront = true;
            reportEvent(DEVICE_LOGIN);
        }
    }

    /**
     * Sends ba_app_end only after a start, so repeated saves report it once.
     */
    public static void save(){
        if (isFront) {
            isFront = false;
            reportEvent(DEVICE_END);
        }
    }

    private static void reportEvent(String eventName) {
        BamBooAnalyticsSDK.shareInstance().track(eventName);
    }
}
