// Stand-in for the ByteDance attribution log (AppLog): accepts init and events and sends nothing.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    private static final String TAG = "AppLog";

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config.getAppId() + " channel " + config.getChannel());
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public static void onEventV3(String event) {
        Log.i(TAG, "event " + event);
    }
}
