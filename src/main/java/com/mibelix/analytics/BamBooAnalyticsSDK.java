/*
 * Public entry point of the analytics SDK. It is a lazily created singleton that sets up shared
 * configuration and the preset-properties store. Each API call is then forwarded either to
 * BAPresetProperties for identity and property state or to DataHandler for events and profile
 * updates. init must run first, since most methods use the properties instance it fetches. A
 * lifecycle callback registered in init drives BamBooTimer and tells EventStorage when to enter or
 * leave its save state and when to write to file.
 */
package com.mibelix.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mibelix.analytics.net.HttpClient;
import com.mibelix.analytics.storage.EventStorage;
import com.mibelix.analytics.storage.SPFStorage;
import com.selteto.common.SDKLog;
import com.selteto.common.ActivityLifecycleCallback;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BamBooAnalyticsSDK implements BamBooAnalyticsAPI {
    public static final String MODULE_NAME = "BamBooAnalytics";

    private BAPresetProperties baPropertiesInstance;
    private static BamBooAnalyticsSDK mInstance;
    private static final String TAG = "BamBooAnalyticsSDK";
    private Context mContext;
    /**
     * Defaults for the three-argument init: a fixed source channel, an empty media source and ad
     * position "0".
     */
    private static final String defaultSourceChannel = "renralix";
    private static final String defaultMediaSource = "";
    private static final String defaultAdPosition ="0";

    private BamBooAnalyticsSDK() {
    }
    private TimeZone timeZone;
    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static BamBooAnalyticsSDK shareInstance(){
        if (mInstance == null){
            mInstance = new BamBooAnalyticsSDK();
        }
        return mInstance;
    }
    @Override
    public void init(Context context, String appKey, String appUrl) {
        // Wraps the default channel values and hands off to the four-argument init.
        JSONObject properties = new JSONObject();
        try {
            properties.put("source_channel", defaultSourceChannel);
            properties.put("media_source", defaultMediaSource);
            properties.put("ad_position", defaultAdPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        init(context, appKey, appUrl, properties);
    }

    public void init(Context context, String appKey, String appUrl, JSONObject channelProperties) {
        SDKLog.i(TAG, "INIT Version:2.2.23 Url:"+ appUrl);
        // The application context is stored, so the singleton's context outlives any single
        // activity.
        mContext = context.getApplicationContext();
        // Common is set up before the properties store is created, because the BAPresetProperties
        // constructor reads Common's distinct id.
        Common.get().init(mContext);
        BAConfig.getInstance(context, appKey, appUrl);
        timeZone = TimeZone.getTimeZone(AppConfig.getInstance().getRenralixTimeZone());
        HttpClient.initParams();
        baPropertiesInstance = BAPresetProperties.shareInstance();
        // Copies the channel values into the store, which also passes them on to AppConfig.
        baPropertiesInstance.initParams(channelProperties);
        SPFStorage.setAcrossHour(context,"");
        // Timer
        Common.get().registerLifecycleCallback(new AnalyticsLifecycleCallback());
        // Starts the timer only once; the flag is shared with the lifecycle callback, which clears
        // it when activity state is saved.
        if (!mIsTimerStart){
            mIsTimerStart = true;
            BamBooTimer.start();
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void setDebug(boolean debug) {
        SDKLog.setEnable(debug);
    }

    @Override
    public void calibrateTime(long stamp) {
        // Non-positive stamps are ignored, as are calls made before init. The offset is local time
        // minus the stamp: local 1,000,500 ms with stamp 1,000,000 gives 500.
        if (stamp > 0) {
            if (baPropertiesInstance != null) {
                baPropertiesInstance.setTimeDiff(System.currentTimeMillis() - stamp);
            }
        }
    }

    @Override
    public String getDistinctId() {
        // Returns the ta_distinct_id given at init, or the empty string if none was given.
        return baPropertiesInstance.getDistinctId();
    }


    @Override
    public void setChannelProperties(JSONObject channelProperties) {
        SDKLog.i(TAG, "setChannelProperties: ");
        baPropertiesInstance.setChannelProperties(channelProperties);
    }

    @Override
    public JSONObject getPresetProperties() {
        SDKLog.i(TAG, "getPresetProperties: ");
        // Always returns the full set, including hardware and storage figures.
        return baPropertiesInstance.getPresetProperties(true);
    }

    @Override
    public JSONObject getSuperProperties() {
        SDKLog.i(TAG, "getSuperProperties: ");
        return baPropertiesInstance.getSuperProperties();
    }

    @Override
    public void setSuperProperties(JSONObject superProperties) {
        SDKLog.i(TAG, "setSuperProperties: ");
        baPropertiesInstance.setSuperProperties(superProperties);
    }

    @Override
    public void clearSuperProperties() {
        SDKLog.i(TAG, "clearSuperProperties");
        baPropertiesInstance.clearSuperProperties();
    }

    @Override
    public void logout() {
        SDKLog.i(TAG, "logout");
        baPropertiesInstance.logout();
        // Also clears the across-hour record that init reset to empty.
        SPFStorage.delAcrossHour(mContext);
    }

    @Override
    public void login(String distid) {
        SDKLog.i(TAG, "login: ");
        // Stores the id as the account id, which is persisted and added to later messages as
        // #account_id.
        baPropertiesInstance.setAccountId(distid);
    }

    @Override
    public void userSet(JSONObject properties) {
        SDKLog.i(TAG, "userSet: ");
        // The type string matches one of the profile cases in BAPresetProperties.getMessage.
        DataHandler.getInstance().sendEvent("user_set", properties);
    }

    @Override
    public void deviceSet(JSONObject properties) {
        SDKLog.i(TAG, "deviceSet: ");
        // device_set is the profile type that gets the full preset set merged in.
        DataHandler.getInstance().sendEvent("device_set", properties);
    }

    @Override
    public void userSetOnce(JSONObject properties) {
        SDKLog.i(TAG, "userSetOnce: ");
        DataHandler.getInstance().sendEvent("user_set_once", properties);
    }

    @Override
    public void userAdd(JSONObject properties) {
        SDKLog.i(TAG, "userAdd: " + properties);
        DataHandler.getInstance().sendEvent("user_add", properties);
    }

    @Override
    public void track(String eventName) {
        SDKLog.i(TAG, "track: "+eventName);
        DataHandler.getInstance().sendEvent(eventName);
    }

    @Override
    public void timeEvent(String eventName) {
        SDKLog.i(TAG, "timeEvent: "+eventName);
        DataHandler.getInstance().timeEvent(eventName);
    }

    @Override
    public void track(String eventName, JSONObject eventProperties) {
        SDKLog.i(TAG, "track: "+eventName);
        DataHandler.getInstance().sendEvent(eventName,eventProperties);
    }

    //timer
    private volatile boolean mIsTimerStart;
    /**
     * Inner class, so it can read and reset the outer mIsTimerStart flag.
     */
    class AnalyticsLifecycleCallback extends ActivityLifecycleCallback {
        @Override
        public void onActivityStarted(Activity activity) {
            SDKLog.i(TAG, "onActivityStarted");
            // Leaves the save state before the timer may report ba_app_start.
            EventStorage.getInstance().changeSaveState(false);
            if (!mIsTimerStart) {
                mIsTimerStart = true;
                BamBooTimer.start();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            SDKLog.i(TAG, "onActivitySaveInstanceState");
            // The end event is tracked first, and only then is the store put into save mode and
            // written out. The next start opens a new session (ba_app_start).
            BamBooTimer.save();
            // Cleared so the next onActivityStarted starts the timer again.
            mIsTimerStart = false;
            EventStorage.getInstance().changeSaveState(true);
            EventStorage.getInstance().writeToFile();
        }

        @Override
        public void onLowMemory(){
            // Reported as a plain event through the public track method.
            BamBooAnalyticsSDK.shareInstance().track("ba_app_low_memory");
        }
    }
}
