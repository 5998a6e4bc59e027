/*
 * Declares the calls a host app makes into the analytics module: one-time init with an app key and
 * server URL, identity handling through login, logout and a distinct id, channel, super, user and
 * device property updates, and event tracking, either bare, with properties, or timed through
 * timeEvent.
 */
package com.mibelix.analytics;

import android.content.Context;

import org.json.JSONObject;

/**
 * Public calls of the BamBoo analytics module.
 */
public interface BamBooAnalyticsAPI {
    void init(Context context, String appKey, String appUrl);

    void setDebug(boolean debug);

    void calibrateTime(long stamp);

    String getDistinctId();

    void setChannelProperties(JSONObject channelProperties);

    JSONObject getPresetProperties();

    JSONObject getSuperProperties();

    void setSuperProperties(JSONObject superProperties);

    void clearSuperProperties();

    void logout();

    void login(String distid);

    void userSet(JSONObject properties);

    void deviceSet(JSONObject properties);

    void userSetOnce(JSONObject properties);

    void userAdd(JSONObject properties);

    void track(String eventName);

    void timeEvent(String eventName);

    void track(String eventName, JSONObject eventProperties);
}
