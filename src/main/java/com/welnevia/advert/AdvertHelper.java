/*
 * Static helpers that start third-party services for the SDK: an asynchronous OAID lookup, two
 * analytics clients configured from AppConfig, and crash reporting. Each helper catches exceptions
 * itself, so callers see an empty string or null instead of a thrown error. The analytics
 * initializers return null when their key in AppConfig is empty, and crash-report setup is guarded
 * by a static flag so repeat calls return early.
 */
package com.welnevia.advert;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.mibelix.analytics.BamBooAnalyticsSDK;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.tencent.bugly.crashreport.CrashReport;
import com.selteto.common.AppConfig;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvertHelper {

    private static final String TAG = "AdvertHelper";

    /**
     * Set on the first initBugly call before setup is attempted, so later calls skip setup even if
     * that first attempt threw.
     */
    private static boolean isInitBugly = false;

    /**
     * Receives the OAID, or an empty string when it cannot be obtained.
     */
    interface OAIDGetComplete {
        void onComplete(String oaid);
    }

    /**
     * Calls back with an empty string in four cases: the device reports no OAID support, the
     * support check throws (supported stays false), the lookup reports an error, or starting the
     * lookup throws. iGetter may be null.
     */
    public static void getOAID(Context context, OAIDGetComplete iGetter) {
        boolean supported = false;
        try {
            supported = DeviceID.supportedOAID(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!supported) {
            if (iGetter != null) {
                iGetter.onComplete("");
            }
            return;
        }
        try {
            DeviceID.getOAID(context, new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    // Only a successful result is cached in DeviceInfo; the error paths leave the
                    // stored value unchanged.
                    DeviceInfo.setOaid(result);
                    if (iGetter != null) {
                        iGetter.onComplete(result);
                    }
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    if (iGetter != null) {
                        iGetter.onComplete("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (iGetter != null) {
                iGetter.onComplete("");
            }
        }
    }

    /**
     * Returns null when no app id is configured. If an exception occurs after sharedInstance
     * returns, the instance obtained so far is still returned, possibly without auto-tracking or
     * super properties applied.
     */
    public static ThinkingAnalyticsSDK initThinkingAnalytics(Context context, JSONObject superProperties) {
        String appId = AppConfig.getInstance().getTaAppId();
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        ThinkingAnalyticsSDK instance = null;
        try {
            TDConfig config = TDConfig.getInstance(context, appId, AppConfig.getInstance().getTaServerUrl());
            // Debug mode is switched on only when AppConfig enables debug logging.
            if (AppConfig.getInstance().isLogDebug()) {
                config.setMode(TDConfig.ModeEnum.DEBUG);
            }
            instance = ThinkingAnalyticsSDK.sharedInstance(config);
            List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            instance.enableAutoTrack(eventTypeList);
            instance.setSuperProperties(superProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Unlike initThinkingAnalytics, any exception during init yields null rather than a partly
     * set-up instance. Only the app key is checked; the server URL is passed even if empty.
     */
    public static BamBooAnalyticsSDK initBamBooAnalyticsSDK(Context context, JSONObject superProperties) {
        String app_key = AppConfig.getInstance().getBaAppKey();
        String server_url = AppConfig.getInstance().getBaServerUrl();
        if (TextUtils.isEmpty(app_key)) {
            return null;
        }
        BamBooAnalyticsSDK instance = null;
        try {
            instance = BamBooAnalyticsSDK.shareInstance();
            instance.init(context, app_key, server_url, superProperties);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return instance;
    }

    public static void initBugly(Context context) {
        Log.e(TAG, "initBugly: " + isInitBugly);
        if (isInitBugly) {
            return;
        }
        isInitBugly = true;
        try {
            // The AppConfig dev flag is passed as the crash reporter's debug switch; channel and
            // device model are attached after init.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppConfig.getInstance().getIsDev());
            CrashReport.setAppChannel(context, AppConfig.getInstance().getSdkChannel());
            CrashReport.setDeviceModel(context, DeviceHelper.getDeviceModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
