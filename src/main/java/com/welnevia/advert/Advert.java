/*
 * Routes a game's analytics, attribution, crash-report and push calls to two analytics SDKs, an
 * optional attribution backend and a notification helper, and does nothing with them until the
 * user has accepted the agreement. Init reads the saved acceptance flag and may start crash
 * reporting and attribution early, while acceptAgreement starts both analytics SDKs inside the
 * OAID callback, then syncs server time, sends activation and first-run events and stores the
 * acceptance flag. Most other methods forward to whichever SDK instances exist, and skip any that
 * are null. taEvent handles event-specific side effects: attribution events, user properties,
 * retention counting and the daily replay of login and role-enter events. Several once-only flags
 * live in SharedPreferences files, so their effects carry over across app restarts.
 */
package com.welnevia.advert;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.android.TDFirstEvent;
import cn.thinkingdata.android.TDPresetProperties;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.mibelix.analytics.BamBooAnalyticsSDK;
import com.welnevia.AdvertInterface;
import com.welnevia.listener.AdvertListener;
import com.welnevia.listener.WelneViaListener;
import com.welnevia.listener.FCMNotificationListener;
import com.welnevia.model.BBPresetProperties;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.tencent.bugly.crashreport.CrashReport;
import com.selteto.common.ActivityLifecycleCallback;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.JSONHelper;
import com.selteto.common.helper.SPHelper;
import com.selteto.common.helper.TimeHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Advert implements AdvertInterface {
    private static final String TAG = "AdvertCN";
    /**
     * Preference file for once-per-install flags: "first" and "retention2" (first-run events) and
     * "activate_app" (activation report).
     */
    private static final String SPF_NAME = "first_install";

    /**
     * Preference file holding the "AcceptAgreement" flag, written by acceptAgreement and read by
     * init on the next launch.
     */
    public static final String SP_NAME = "renralix_game_sdk";

    private Context appContext;
    /**
     * Set only by acceptAgreement and kept in memory only, so the permission callback does nothing
     * in a launch where the agreement has not been accepted again.
     */
    private boolean mIsAcceptAgreement;

    /**
     * Channel properties (media_source, ad_position, source_channel) built by initAttribution;
     * acceptAgreement later adds ta_distinct_id and passes them to both analytics SDKs at startup.
     */
    private JSONHelper initProperties;
    private ThinkingAnalyticsSDK mThinkingAnalytics;
    private BamBooAnalyticsSDK mBamBooAnalytics;
    private BambooAttribution bambooAttribution;
    private BambooNotification notification;
    private FCMNotificationListener notificationListener;
    /**
     * Stays null until the OAID callback in acceptAgreement sets it; setCrossDay and crossDayEvent
     * do nothing while it is null.
     */
    private TimeZone timeZone;
    /**
     * Date string of the last day recorded by setCrossDay or crossDayEvent; comparing it first
     * skips the preference lookup for most events on the same day.
     */
    private String curEventDay;

    /**
     * Latest properties of bamboo_account_login and bamboo_role_enter, keyed by event name, so it
     * holds at most two entries; crossDayEvent replays them after midnight.
     */
    private HashMap<String, JSONObject> eventMap = new HashMap<>();

    @Override
    public void init(Context context) {
        SDKLog.i(TAG, "INIT Version:2.2.26");
        this.appContext = context;
        // The flag is read from SP_NAME, which acceptAgreement writes after starting the OAID
        // lookup, so a user who accepted on an earlier launch gets crash reporting and attribution
        // here before calling acceptAgreement again.
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        boolean acceptAgreement = sp.getBoolean("AcceptAgreement", false);
        Log.e(TAG, "init acceptAgreement : " + acceptAgreement);
        // 兼容性：已经同意过的，默认自动初始化
        if (acceptAgreement) {
            AdvertHelper.initBugly(context);
            initAttribution(context);
        }

        // 不需要获取手机权限的直接不监听
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 29) {
            int requestCode = context.checkSelfPermission("android.permission" +
                    ".READ_PHONE_STATE");
            if (requestCode != PackageManager.PERMISSION_GRANTED) {
                AdvertActivityLifecycle advertActivityLifecycle = new AdvertActivityLifecycle();
                Common.get().registerLifecycleCallback(advertActivityLifecycle);
            }
        }
    }

    @Override
    public void setFCMNotificationListener(FCMNotificationListener fcmNotificationListener) {
        notificationListener = fcmNotificationListener;
        if (notification != null) {
            notification.setNotificationListener(fcmNotificationListener);
        }
    }

    /**
     * Chooses an attribution backend by loading a class through reflection, by name. A non-empty
     * GDT user-action-set id takes priority over a TT attribution app id. If neither id is set, or
     * loading the class throws, bambooAttribution stays null and the channel is read from local
     * config.
     */
    private void initAttribution(Context context) {
        String className = null;
        String adSet = AppConfig.getInstance().getGdtUserActionSetId();
        String ttId = AppConfig.getInstance().getTtAttributionAppId();
        if (!TextUtils.isEmpty(adSet)) {
            className = "com.welnevia.tencent.TencentAttribution";
        } else if (!TextUtils.isEmpty(ttId)) {
            className = "com.welnevia.bytedance.BytedanceAttribution";
        }

        SDKLog.i(TAG, "initAttribution " + className);
        if (className != null) {
            try {
                bambooAttribution = (BambooAttribution) Class.forName(className).newInstance();
                Log.e(TAG, "initAttribution: " + bambooAttribution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With a backend, initProperties is filled only once initDone is called back, so it may
        // still be null when acceptAgreement reads it; the OAID callback covers that by creating
        // an empty JSONHelper.
        if (bambooAttribution != null) {
            bambooAttribution.onInit(context, new AttributionInitCallback() {
                @Override
                public void initDone(String mediaSrc, String pos) {
                    // 获以媒体渠道
                    initProperties = new JSONHelper();
                    initProperties.put("media_source", mediaSrc);
                    initProperties.put("ad_position", pos);
                    initProperties.put("source_channel", AppConfig.getInstance().getSourceChannel());
                }

                @Override
                public void initFail(int error) {
                    SDKLog.e(TAG, "BambooAttribution init fail " + error);
                }
            });
        } else {
            // 获以媒体渠道
            AppConfig.getInstance().getChannelFromLocal(context);

            String mediaSrc = AppConfig.getInstance().getMediaSource();
            String pos = AppConfig.getInstance().getAdPosition();
            initProperties = new JSONHelper();
            initProperties.put("media_source", mediaSrc);
            initProperties.put("ad_position", pos);
            initProperties.put("source_channel", AppConfig.getInstance().getSourceChannel());
        }
    }

    /**
     * Order matters here: attribution and Common are set up first, and the analytics SDKs start
     * inside the OAID callback because the device OAID is recorded on the device profile at the
     * end of that callback. The listener completes only from inside that callback.
     */
    @Override
    public void acceptAgreement(Activity activity, final WelneViaListener<Void> listener) {
        SDKLog.i(TAG, "acceptAgreement: ");
        mIsAcceptAgreement = true;

        Context appCtx = activity.getApplicationContext();
        // Skips a second reflection load when init already created the backend on a launch where
        // the agreement had been accepted before.
        if (bambooAttribution == null) {
            initAttribution(appCtx);
        }
        AdvertHelper.initBugly(appCtx);
        Common.get().init(appCtx); //初始化Common

        AdvertHelper.getOAID(appCtx, oaid -> {
            if (initProperties == null) {
                initProperties = new JSONHelper();
            }
            // ThinkingAnalytics starts first, so its distinct id can be added to initProperties
            // before the same object is given to BamBooAnalytics at startup.
            mThinkingAnalytics = AdvertHelper.initThinkingAnalytics(appCtx, initProperties.jsonObject());
            if (mThinkingAnalytics != null) {
                initProperties.put("ta_distinct_id", mThinkingAnalytics.getDistinctId());
            }
            mBamBooAnalytics = AdvertHelper.initBamBooAnalyticsSDK(appCtx, initProperties.jsonObject());
            // user_set
            taUserSet(initProperties.jsonObject());
            // device
            if (mThinkingAnalytics != null) {
                mThinkingAnalytics.user_set(initProperties.jsonObject());
            }

            // syncServer returns at once if BamBooAnalytics failed to start, so it must run after
            // that SDK is created.
            syncServer();

            // IMEI is set before sendActivateApp on API below 23 and on API 23 to 29 when the
            // permission is already granted. On API 30 and up no IMEI is read. Activation is sent
            // in all three branches.
            if (android.os.Build.VERSION.SDK_INT >= 23 && android.os.Build.VERSION.SDK_INT <= 29) {
                int requestCode = activity.checkSelfPermission("android.permission" +
                        ".READ_PHONE_STATE");
                if (requestCode == PackageManager.PERMISSION_GRANTED) {
                    // 获取手机权限的则直接设置
                    String imei = DeviceIdentifier.getIMEI(appCtx);
                    DeviceInfo.setImei(imei);
                }
                sendActivateApp(appCtx);
            } else if (android.os.Build.VERSION.SDK_INT < 23) {
                String imei = DeviceIdentifier.getIMEI(appCtx);
                DeviceInfo.setImei(imei);
                sendActivateApp(appCtx);
            } else {
                sendActivateApp(appCtx);
            }

            // setCrossDay runs before sendFirstEvent, so curEventDay already equals today and the
            // first-run event's cross-day check returns early instead of replaying events.
            timeZone = TimeZone.getTimeZone(AppConfig.getInstance().getRenralixTimeZone());
            setCrossDay();
            sendFirstEvent(appCtx);

            // oaid
            JSONHelper device = new JSONHelper();
            device.put("oaid", oaid);
            taDeviceSet(device.jsonObject());

            listener.onComplete(null);
        });

        // The notification helper is created after the OAID lookup has been requested, so taEvent
        // cases that call notification.setUserInfo depend on acceptAgreement having been called
        // first.
        notification = new BambooNotification();
        notification.init(appCtx);
        if (notificationListener != null) {
            notification.setNotificationListener(notificationListener);
        }

        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean("AcceptAgreement", true).apply();
    }

    /**
     * Registered by init only on API 23 to 29 when the phone-state permission is missing. It
     * unregisters itself after the first permission result it handles.
     */
    private class AdvertActivityLifecycle extends ActivityLifecycleCallback {
        @Override
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                               int[] grantResults) {
            Log.e(TAG, "PermissionsResult: mIsAcceptAgreement " + mIsAcceptAgreement);
            if (!mIsAcceptAgreement) {
                return;
            }

            Context appCtx = activity.getApplicationContext();
            // The IMEI is set only if READ_PHONE_STATE appears in the result and is granted.
            // Activation is sent and the callback removed whenever the permissions array is
            // non-null, whatever the outcome.
            if (permissions != null) {
                for (int i = 0; i < permissions.length; i++) {
                    if ("android.permission.READ_PHONE_STATE".equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            String imei = DeviceIdentifier.getIMEI(appCtx);
                            DeviceInfo.setImei(imei);
                            break;
                        }
                    }
                }
                sendActivateApp(appCtx);
                Common.get().unregisterLifecycleCallback(this);
            }
        }
    }

    /**
     * For PURCHASE, each cp_order_id is sent at most once per install. Sent ids are kept in one
     * preference string joined by "-". Example: with stored "-A-B", order "B" returns early, while
     * order "C" stores "-A-B-C" and is sent. All other events go straight to the backend if it
     * exists.
     */
    private void advertAttribute(String event, JSONHelper properties) {
        if ("PURCHASE".equals(event)) {
            String cpOrderId = properties.getString("cp_order_id");
            if (cpOrderId != null && cpOrderId.length() > 0) {
                String value = SPHelper.get("AdvertCPOrderId", "");
                if (value.length() > 0) {
                    // The stored string begins with "-", so split yields an empty first item,
                    // which never equals a non-empty order id.
                    String[] arr = value.split("-");
                    if (arr.length > 0) {
                        for (String item : arr) {
                            // 同一订单只上报一次
                            if (item.equals(cpOrderId)) {
                                return;
                            }
                        }
                    }
                }
                value += "-" + cpOrderId;
                SPHelper.save("AdvertCPOrderId", value);
            }
        }
        if (bambooAttribution != null) {
            bambooAttribution.sendEvent(event, properties);
        }
    }

    /**
     * Needs the device id from BamBooAnalytics preset properties and returns with no request if it
     * is empty. On success it calibrates both SDK clocks with server_ms and sets
     * device_active_time as a super property. Either value is skipped when missing or zero, and
     * failures are ignored.
     */
    private void syncServer() {
        if (mBamBooAnalytics == null) {
            return;
        }
        JSONObject json = mBamBooAnalytics.getPresetProperties();
        String device = json.optString("#device_id");

        if (device.length() <= 0) return;

        Network.syncService(AppConfig.getInstance().getBaServerUrl(), device, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                JSONHelper res = new JSONHelper(response);
                JSONHelper data = res.getJSONObject("data");
                long serverMs = data.getLong("server_ms", 0);
                long deviceMs = data.getLong("device_active_ms", 0);
                if (serverMs > 0) {
                    taCalibrateTime(serverMs);
                }
                if (deviceMs > 0) {
                    JSONHelper properties = new JSONHelper();
                    String deviceTime = TimeHelper.getTimeByUnixMs(deviceMs);
                    properties.put("device_active_time", deviceTime);
                    setSuperProperties(properties.jsonObject());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onReferrer(final AdvertListener referrerListener) {
        if (referrerListener != null) {
            if (initProperties == null) {
                referrerListener.onComplete("");
            } else {
                referrerListener.onComplete(initProperties.toString());
            }
        }
    }

    @Override
    public void getAdvertId(Context context, final AdvertListener referrerListener) {
        AdvertHelper.getOAID(context, oaid -> {
            if (referrerListener != null) {
                referrerListener.onComplete(oaid);
            }
        });
    }

    @Override
    public BBPresetProperties getBBPresetProperties() {
        BBPresetProperties presetProperties = new BBPresetProperties();
        JSONObject json;
        if (mBamBooAnalytics != null) {
            json = mBamBooAnalytics.getPresetProperties();
            try {
                presetProperties.ba_distinct_id = mBamBooAnalytics.getDistinctId();
                presetProperties.distinct_id = mBamBooAnalytics.getDistinctId();
                presetProperties.bundle_id = json.getString("#bundle_id");
                presetProperties.app_version = json.getString("#app_version");
                presetProperties.os = json.getString("#os");
                presetProperties.os_version = json.getString("#os_version");
                presetProperties.system_language = json.getString("#system_language");
                presetProperties.manufacture = json.getString("#manufacturer");
                presetProperties.device_brand = json.getString("#device_brand");
                presetProperties.device_model = json.getString("#device_model");
                presetProperties.network_type = json.getString("#network_type");
                presetProperties.zone_offset = json.getInt("#zone_offset");
                presetProperties.screen_width = json.getInt("#screen_width");
                presetProperties.screen_height = json.getInt("#screen_height");
                presetProperties.carrier = json.getString("#carrier");
                presetProperties.is_simulator = json.getInt("zz_is_simulator");
                presetProperties.device_level = json.getInt("zz_device_level");
                presetProperties.total_space = json.optInt("zz_total_space");
                presetProperties.total_memory = json.optInt("zz_total_mem");
                presetProperties.refresh_rate = json.optInt("zz_refresh_rate");
                presetProperties.app_version_code = json.optInt("zz_app_version_code");
                presetProperties.cpu_name = json.optString("zz_cpu_name");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

        if (mThinkingAnalytics != null) {
            TDPresetProperties tdPresetProperties = mThinkingAnalytics.getPresetProperties();
            presetProperties.os = tdPresetProperties.os;
            presetProperties.os_version = tdPresetProperties.os_version;
            presetProperties.device_id = tdPresetProperties.device_id;
            presetProperties.carrier = tdPresetProperties.carrier;
            presetProperties.network_type = tdPresetProperties.network_type;
            presetProperties.zone_offset = tdPresetProperties.zone_offset;
            presetProperties.distinct_id = mThinkingAnalytics.getDistinctId();
        }
        return presetProperties;
    }

    @Override
    public void setChannelProperties(JSONObject channelProps) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.setSuperProperties(channelProps);
        }
    }

    @Override
    public void setSuperProperties(JSONObject properties) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.setSuperProperties(properties);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.setChannelProperties(properties);
        }
    }

    @Override
    public void taCalibrateTime(long serverTime) {
        if (mThinkingAnalytics != null) {
            // calibrateTime is static on ThinkingAnalyticsSDK, but it is applied only when an
            // instance exists, so calls made before startup are dropped.
            ThinkingAnalyticsSDK.calibrateTime(serverTime);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.calibrateTime(serverTime);
        }
    }

    @Override
    public void taLogin(String distinctId) {
        // Crash-report user and device ids are set inside a try, so a failure there does not stop
        // the attribution login and the SDK logins that follow.
        try {
            CrashReport.setUserId(distinctId);
            CrashReport.setDeviceId(appContext, DeviceInfo.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        advertAttribute("ACCOUNT_LOGIN", new JSONHelper().put("user_id", distinctId));
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.login(distinctId);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.login(distinctId);
        }
    }

    @Override
    public void taLogout() {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.logout();
        }
    }

    @Override
    public void taUserAdd(JSONObject properties) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_add(properties);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.userAdd(properties);
        }
    }

    @Override
    public void taUserSet(JSONObject properties) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_set(properties);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.userSet(properties);
        }
    }

    @Override
    public void taDeviceSet(JSONObject properties) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_set(properties);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.deviceSet(properties);
        }
    }

    @Override
    public void taUserUnSet(String... key) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_unset(key);
        }
    }

    @Override
    public void taUserDelete() {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_delete();
        }
    }

    @Override
    public void taUserSetOnce(JSONObject properties) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.user_setOnce(properties);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.userSetOnce(properties);
        }
    }

    @Override
    public void taEvent(String eventName, JSONObject eventProperties) {
        taEvent(eventName, eventProperties, true);
    }

    /**
     * cross is false only when crossDayEvent replays events, so replayed events never start
     * another cross-day check.
     */
    public void taEvent(String eventName, JSONObject eventProperties, boolean cross) {
        // 兼容旧事件名
        if (eventName.equals("af_tutorial_completion")) {
            eventName = "tutorial_completion";
        }
        if (cross) {
            sendCrossEvent(eventName, eventProperties);
        }
        if ("bamboo_account_register".equals(eventName)) {
            advertAttribute("REGISTER_ACCOUNT", new JSONHelper(eventProperties));
        } else if ("bamboo_addiction".equals(eventName)) {
            advertAttribute("BAMBOO_ADDICTION", new JSONHelper(eventProperties));
        }

        // Each case decides which SDKs track the event and what user properties or attribution
        // events go with it. The default case sends the event to both SDKs, except that
        // ThinkingAnalytics skips ba_app_start.
        switch (eventName) {
            case "bamboo_role_create":
            case "bamboo_role_enter":
            case "tutorial_complete":
            case "tutorial_completion":
            case "level_achieved": // 达成一个新的游戏等级的时候触发
                String server = "";
                String role = "";
                String level = "";
                // The fields are read in this order with getString, which throws on a missing key.
                // If role_id is missing, all three stay empty. If server_id is missing, the role
                // is kept but the crash-report tag is never set.
                try {
                    role = eventProperties.getString("role_id");
                    server = eventProperties.getString("server_id");
                    level = eventProperties.getString("role_level");
                    CrashReport.setSdkExtraData(appContext, "role_id", role);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (eventName.equals("bamboo_role_create")) {
                    advertAttribute("REGISTER_ROLE", new JSONHelper(eventProperties));
                } else if ("bamboo_role_enter".equals(eventName)) {
                    // notification is created only in acceptAgreement, so role-enter events must
                    // come after it.
                    notification.setUserInfo(appContext, "ACCOUNT_ROLE", role);
                }
                if (mThinkingAnalytics != null) {
                    mThinkingAnalytics.track(eventName, eventProperties);
                    // ta role_enter
                    if (eventName.equals("bamboo_role_enter")) {
                        JSONHelper once = new JSONHelper();
                        once.put("ba_os", "Android");
                        mThinkingAnalytics.user_setOnce(once.jsonObject());
                    } else if (eventName.equals("bamboo_role_create")) {
                        JSONHelper once = new JSONHelper();
                        once.put("ba_media_source", AppConfig.getInstance().getMediaSource());
                        once.put("ba_ad_position", AppConfig.getInstance().getAdPosition());
                        mThinkingAnalytics.user_setOnce(once.jsonObject());
                    }
                }

                if (mBamBooAnalytics != null) {
                    mBamBooAnalytics.track(eventName, eventProperties);
                    if (eventName.equals("bamboo_role_enter")) {
                        JSONHelper properties = new JSONHelper();
                        properties.put("server_id", server);
                        properties.put("role_level", level);
                        mBamBooAnalytics.userSet(properties.jsonObject());
                    } else if (eventName.equals("bamboo_role_create")) {
                        JSONHelper once = new JSONHelper();
                        once.put("ba_media_source", AppConfig.getInstance().getMediaSource());
                        once.put("ba_ad_position", AppConfig.getInstance().getAdPosition());
                        mBamBooAnalytics.userSetOnce(once.jsonObject());
                    }
                }
                break;
            // Sent only to ThinkingAnalytics, as a first-only event; BamBooAnalytics does not
            // track it.
            case "bamboo_device_add":
                if (mThinkingAnalytics != null) {
                    mThinkingAnalytics.track(new TDFirstEvent(eventName, eventProperties));
                }
                break;
            case "retention2":
                if (mThinkingAnalytics != null) {
                    mThinkingAnalytics.track(eventName, eventProperties);
                }
                if (mBamBooAnalytics != null) {
                    mBamBooAnalytics.track(eventName, eventProperties);
                }
                advertAttribute("RETENTION2", new JSONHelper(eventProperties));
                break;
            case "bamboo_pay_success": // 支付成功事件
                if (mThinkingAnalytics != null) {
                    mThinkingAnalytics.track(eventName, eventProperties);
                }
                if (mBamBooAnalytics != null) {
                    mBamBooAnalytics.track(eventName, eventProperties);
                }
                // Goes through the per-order check in advertAttribute, so a repeated pay-success
                // event with the same cp_order_id is tracked by the analytics SDKs but attributed
                // once.
                advertAttribute("PURCHASE", new JSONHelper(eventProperties));
                break;
            case "level_victory": // 副本通关事件, 关卡结算胜利
            case "bamboo_role_upgrade":
            case "bamboo_account_login": //  当用户成功登录后的调用(open_id)，
            case "retention3":
            case "retention7":
                // optString yields an empty string when open_id is absent, and the retention
                // counter is then kept under the key for an empty id.
                String openId = eventProperties.optString("open_id");
                if ("bamboo_account_login".equals(eventName)) {
                    CrashReport.setSdkExtraData(appContext, "open_id", openId);
                    notification.setUserInfo(appContext, "ACCOUNT_OPEN_ID", openId);
                    try {
                        String uid = eventProperties.getString("plat_user_id");
                        notification.setUserInfo(appContext, "ACCOUNT_SDK_UID", uid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // tickRetention may call taEvent for retention3 or retention7, which come back
                // into this case. incrementDay returns 0 on a second call the same day, so this
                // does not loop.
                tickRetention(openId);

                if (mThinkingAnalytics != null) {
                    mThinkingAnalytics.track(eventName, eventProperties);
                }
                if (mBamBooAnalytics != null) {
                    mBamBooAnalytics.track(eventName, eventProperties);
                }
                break;
            default:
                if (mThinkingAnalytics != null && !eventName.equals("ba_app_start")) {
                    if ("bamboo_device_first".equals(eventName)) {
                        mThinkingAnalytics.track(new TDFirstEvent(eventName, eventProperties));
                    } else {
                        mThinkingAnalytics.track(eventName, eventProperties);
                    }
                }
                if (mBamBooAnalytics != null) {
                    mBamBooAnalytics.track(eventName, eventProperties);
                    SDKLog.i(TAG, "mBamBooAnalytics:" + eventName +
                            eventProperties);
                }

                break;
        }
    }

    @Override
    public void timeEvent(String eventName) {
        if (mThinkingAnalytics != null) {
            mThinkingAnalytics.timeEvent(eventName);
        }
        if (mBamBooAnalytics != null) {
            mBamBooAnalytics.timeEvent(eventName);
        }
    }

    /**
     * The first run after acceptance sends bamboo_device_first. The next run sends retention2
     * once, whatever the gap in days. After that it sends nothing, because both flags are stored
     * as false.
     */
    private void sendFirstEvent(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean("first", true)) {
            sp.edit().putBoolean("first", false).apply();
            taEvent("bamboo_device_first", new JSONObject());
        } else if (sp.getBoolean("retention2", true)) {
            sp.edit().putBoolean("retention2", false).apply();
            taEvent("retention2", new JSONObject());
        }
    }

    private void sendActivateApp(Context context) {
        // START_APP is sent on every call. ACTIVATE_APP is sent once per install, guarded by a
        // flag in SPF_NAME.
        advertAttribute("START_APP", null);
        SharedPreferences sp = context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
        // 激活只上报一次
        if (sp.getBoolean("activate_app", true)) {
            advertAttribute("ACTIVATE_APP", null);
            sp.edit().putBoolean("activate_app", false).apply();
        }
    }

    /**
     * Only login-day counts of exactly 2, 3 or 7 produce retention events. incrementDay returns 0
     * for a repeat on the same day, so each event fires at most once on its day.
     */
    private void tickRetention(String openId) {
        if (appContext != null) {
            int day = incrementDay(appContext, openId);
            JSONHelper properties = new JSONHelper();
            properties.put("open_id", openId);
            if (day == 2) {
                taEvent("retention2", properties.jsonObject());
            } else if (day == 3) {
                taEvent("retention3", properties.jsonObject());
            } else if (day == 7) {
                taEvent("retention7", properties.jsonObject());
            }
        }
    }

    /**
     * Login and role-enter events are stored for replay and mark today as handled. Every other
     * event may trigger the midnight replay.
     */
    private void sendCrossEvent(String eventName, JSONObject eventProperties) {
        if (!eventName.equals("bamboo_account_login") && !eventName.equals("bamboo_role_enter")) {
            crossDayEvent();
        } else {
            // 记录跨天时需要重发的事件
            eventMap.put(eventName, eventProperties);
            setCrossDay();
        }
    }

    /**
     * Replays only when the date has changed since the last recorded day, the hour in the
     * configured zone is "00", and the persisted event_day is not today. The stored login and
     * role-enter events are resent with cross=false, along with ba_app_start and ta_app_start, and
     * then today is recorded.
     */
    private void crossDayEvent() {
        // timeZone is set once the agreement is accepted; before that there is no day to compare.
        if (appContext != null && timeZone != null) {
            String today = TimeHelper.getDateByTimeZone(timeZone);
            if (today.equals(curEventDay)) {
                return;
            }
            // 只在零点这一小时内补发
            if (!TimeHelper.getHourByTimeZone(timeZone).equals("00")) {
                return;
            }
            SharedPreferences sp = appContext.getSharedPreferences("cross_day", Context.MODE_PRIVATE);
            String eventDay = sp.getString("event_day", "");
            if (eventDay.equals(today)) {
                return;
            }
            Log.d(TAG, "send cross data:" + today + " " + eventDay);
            for (Map.Entry<String, JSONObject> entry : eventMap.entrySet()) {
                taEvent(entry.getKey(), entry.getValue(), false);
            }
            taEvent("ba_app_start", new JSONObject(), false);
            taEvent("ta_app_start", new JSONObject(), false);
            sp.edit().putString("event_day", today).apply();
            curEventDay = today;
        }
    }

    /**
     * Records today both in preferences and in memory, so crossDayEvent skips the replay for the
     * rest of the day.
     */
    private void setCrossDay() {
        if (appContext != null && timeZone != null) {
            SharedPreferences sp = appContext.getSharedPreferences("cross_day", Context.MODE_PRIVATE);
            String today = TimeHelper.getDateByTimeZone(timeZone);
            sp.edit().putString("event_day", today).apply();
            curEventDay = today;
        }
    }

    /**
     * Counts login days per open id in its own preference file. Days are measured from midnight at
     * UTC+8 and advance by whole days elapsed, not by logins.
     */
    private int incrementDay(Context context, String openId) {
        SharedPreferences sp = context.getSharedPreferences("login_day:" + openId, Context.MODE_PRIVATE);
        int day = sp.getInt("day", 0);
        long time = 0;
        long lastTime = sp.getLong("time", 0);
        long now = System.currentTimeMillis() / 1000;
        // 当天零点的时间戳（东八区）
        long today = now - (28800 + now) % 86400;
        boolean changed = true;
        if (lastTime == 0) {
            time = today;
            day = 1;
        } else if (today != lastTime) {
            // Adds the elapsed days. Example: with lastTime=57600 and day=1, a login at now=235400
            // gives today=230400, and (230400-57600)/86400=2, so day becomes 3.
            day = (int) (day + (today - lastTime) / 86400);
            time = today;
        } else {
            changed = false;
        }
        if (changed) {
            sp.edit().putInt("day", day).apply();
            sp.edit().putLong("time", time).apply();
            Log.d(TAG, "login day:" + day + " time:" + time);
            return day;
        }
        // 0 means the same day as the last recorded login, and tickRetention sends nothing for it.
        return 0;
    }
}
