package com.mibelix.analytics;

import android.content.Context;

/**
 * The analytics app key and the server the events are posted to, set once by init.
 */
public class BAConfig {
    private static BAConfig mInstance;

    public String appKey;
    public String mServerUrl;

    private BAConfig(String appKey, String serverUrl) {
        this.appKey = appKey;
        this.mServerUrl = serverUrl;
    }

    /**
     * The first call creates the config; later calls return it unchanged.
     */
    public static synchronized BAConfig getInstance(Context context, String appKey, String serverUrl) {
        if (mInstance == null) {
            mInstance = new BAConfig(appKey, serverUrl);
        }
        return mInstance;
    }

    /**
     * null before getInstance(Context, String, String).
     */
    public static BAConfig shareInstance() {
        return mInstance;
    }
}
