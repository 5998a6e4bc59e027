/*
 * Holds the app-wide settings in one lazily created instance. init reads assets/app_config.json
 * once, and _writeConfig copies its keys over the defaults set in the constructor.
 * getChannelFromLocal then settles the media source and ad position from three places: values
 * stored in shared preferences, the apk channel string, and the config file. saveMediaSource
 * writes new values to those preferences, where getChannelFromLocal finds them first. init has to
 * run before both methods: it supplies the config fallbacks, and it sets the context that
 * saveMediaSource needs.
 */
package com.selteto.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.selteto.common.channel.ChannelReaderUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists per process; the private constructor forces callers through
 * getInstance.
 */
public class AppConfig {
    /**
     * Set at the end of init whether or not the asset was read. A second init call does nothing,
     * and a missing file is not looked for again.
     */
    private boolean isInit = false;
    private String mediaSource;
    private String sourceChannel;
    private String sdkChannel;
    private String adPosition;
    /**
     * Media source and ad position as read from app_config.json. getChannelFromLocal falls back to
     * these only when neither saved preferences nor the apk channel supply a value.
     */
    private String mediaSourceConfig;
    private String adPositionConfig;
    private String appId;
    private String channelAppId;
    private String merchantId;
    private String channelAppKey;
    private String taAppId;
    private String taServerUrl;
    private String baAppId;
    private String baServerUrl;
    /**
     * These int flags come from the JSON, and each getter treats only the value 1 as true, so 2 or
     * -1 read as false.
     */
    private int isOverseas = 0; // 是否是海外包
    private int isLogDebug = 0; // 是否是开发调试包
    private int isClosePay = 0; // 是否封闭支付
    private int isCloseRegister = 0; // 是否封闭register
    private String gmApiUrl;  //公告api地址
    private String baAppKey;
    private String facebookAppId;
    private String firebaseAppId;
    private String appsflyerDevKey;
    private String logUrl;
    private String renralixTimeZone;
    private String gaAppKey;
    private String gaSecretId;
    private String tenjinAppKey;
    private String appStore;
    private boolean isFastLogin = false;// 是否只有快速注册
    private boolean enableMobileLogin = true;// 是否启用手机注册
    private boolean mEnableEmailAccount;// 是否支持邮箱登录
    private boolean isPayTest;// 订单是否支持调试

    /**
     * Name of the private SharedPreferences file, read by getChannelFromLocal and written by
     * saveMediaSource.
     */
    private final String SourceName = "local_source";
    /**
     * Set by init and the only context saveMediaSource uses; null until init has run.
     */
    private Context currentContext;
    private static final String TAG = "AppConfig";
    private static AppConfig instance;
    private boolean isOpenAuth;
    //其他
    private boolean isDev = false; //是否正式服，true测试服，false正式服
    private boolean mAwaitAgreement;//是否等待用户同意协议后再初始化
    //客服ai
    private String mAiHelperAppId;
    private String mAiHelperAppKey;
    private boolean mAiHelperSupport;
    private boolean networkDiagnosis = false; //是否有网络诊断功能
    private boolean isShowLoginTitle;

    //广点通
    private String gdtAppSecretKey;
    private String gdtUserActionSetId;

    //抖音回传
    private String ttAttributionAppId;
    private String ttAttributionChannel;

    //浮球
    private boolean enableFloatBall;

    /**
     * These defaults hold for every key app_config.json omits, and for all keys if the file is
     * missing or can't be parsed. Fields not set here, such as gaAppKey or appStore, stay null in
     * those cases.
     */
    private AppConfig() {
        sourceChannel = "";
        mediaSource = "";
        sdkChannel = "";
        adPosition = "";
        mediaSourceConfig = "";
        adPositionConfig = "";
        appId = "1002";
        channelAppId = "1001";
        channelAppKey = "YOUR_CHANNEL_APP_KEY";
        merchantId = "";
        taAppId = "";
        taServerUrl = "";
        baAppKey = "";
        baAppId = "";
        baServerUrl = "";
        gmApiUrl = "";
        facebookAppId = "";
        firebaseAppId = "";
        appsflyerDevKey = "";
        logUrl = "";
        renralixTimeZone = "GMT+08";
    }

    /**
     * The first call creates the instance; later calls return the same object with whatever init
     * has already loaded.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Reads the whole asset into one string, joining lines with no separator, which suits JSON
     * because its line breaks are only whitespace, then hands it to _writeConfig. A context passed
     * on a later call is ignored because of the isInit guard.
     */
    public void init(Context context) {
        Log.d(TAG, "init: "+isInit);
        if(isInit) {
            return;
        }
        currentContext = context;

        StringBuilder content = new StringBuilder();
        AssetManager mgr = context.getAssets();
        try (BufferedReader bfReader = new BufferedReader(new InputStreamReader(mgr.open("app_config.json")))) {
            String line;
            while ((line = bfReader.readLine()) != null) {
                content.append(line);
            }
            _writeConfig(content);
        } catch (IOException e) {
            SDKLog.e(TAG, "app_config.json net found, Please confirm that app config.json has been placed in the assets directory");
            e.printStackTrace();
        }
        isInit = true;
    }

    public boolean isOverseas() {
        return isOverseas == 1;
    }
    public void setOverSea(int overSea) {isOverseas = overSea;}
    public String getAppsflyerDevKey() { return this.appsflyerDevKey; }
    public String getFacebookAppId() { return this.facebookAppId; }
    public String getFireBaseAppId() { return this.firebaseAppId; }
    public boolean isOpenAuth() { return isOpenAuth; }
    public boolean isLogDebug() {
        return isLogDebug == 1;
    }
    public void setLogDebug(int logDebug) {
        this.isLogDebug = logDebug;
    }
    public String getSdkChannel() { return sdkChannel; }
    public String getSourceChannel() { return sourceChannel; }
    public String getMediaSource() { return mediaSource; }
    public String getAdPosition() { return adPosition; }
    public String getAppId() { return appId; }
    public String getChannelAppId() { return channelAppId; }
    public String getGmApiUrl() { return gmApiUrl; }
    public String getChannelAppKey() {
        return channelAppKey;
    }
    public String getMerchantId() {
        return merchantId;
    }
    public String getTaAppId() { return taAppId; }
    public String getTaServerUrl() { return taServerUrl; }
    public String getBaAppId() { return baAppId; }
    public String getBaServerUrl() { return baServerUrl; }
    public boolean isPayTest() { return isPayTest; }
    public boolean isClosePay() {
        return isClosePay == 1;
    }
    public boolean isCloseRegister() {
        return isCloseRegister == 1;
    }
    public String getBaAppKey() { return baAppKey; }
    public String getLogUrl() { return logUrl; }
    public String getGaAppKey() { return gaAppKey; }
    public String getGaSecretId() { return gaSecretId; }
    public String getAppStore() { return appStore; }
    public String getTenjinAppKey() { return tenjinAppKey; }
    public void setBaAppKey(String baAppKey) { this.baAppKey = baAppKey; }
    public String getRenralixTimeZone() { return renralixTimeZone; }
    public boolean isEnableEmailAccount(){return mEnableEmailAccount;}
    public void setEnableEmailAccount(boolean enable){mEnableEmailAccount=enable;}
    public boolean getIsFastLogin() { return isFastLogin; }
    public void setIsFastLogin(boolean isFastLogin) { this.isFastLogin = isFastLogin; }
    public boolean isEnableMobileLogin() { return enableMobileLogin; }
    /**
     * Defaults to true when the JSON lacks verify_email_code, but stays false if the file can't be
     * read or parsed, since _writeConfig never reaches it then.
     */
    public boolean isVerifyEmailCode() {return verifyEmailCode;}

    private boolean verifyEmailCode;

    public boolean getIsDev() { return isDev; }
    public void setRenralixTimeZone(String timeZone) { this.renralixTimeZone = timeZone; }
    public String getAiHelperAppKey(){
        return mAiHelperAppKey;
    }
    public String getAiHelperAppId(){
        return mAiHelperAppId;
    }
    public boolean getAiHelperSupport(){
        return mAiHelperSupport;
    }
    public boolean isAwaitAgreement(){
        return mAwaitAgreement;
    }
    public boolean isNetworkDiagnosis(){
        return networkDiagnosis;
    }

    public boolean isShowLoginTitle() {
        return isShowLoginTitle;
    }

    public String getGdtUserActionSetId() {
        return gdtUserActionSetId;
    }

    public String getGdtAppSecretKey() {
        return gdtAppSecretKey;
    }

    public String getTtAttributionAppId() {
        return ttAttributionAppId;
    }

    public String getTtAttributionChannel() {
        return ttAttributionChannel;
    }

    public boolean enableFloatBall() {
        return enableFloatBall;
    }

    /**
     * Resolves mediaSource and adPosition separately, each taking the first non-empty value among
     * the saved value, the apk channel part and the config value. For example, with nothing saved
     * and channel "abc_m1", mediaSource becomes "m1"; there is no third part, so adPosition comes
     * from adPositionConfig.
     */
    public void getChannelFromLocal(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SourceName, Context.MODE_PRIVATE);
        String localMediaSource = sharedPreferences.getString("media_source", "");
        String localAdPosition = sharedPreferences.getString("ad_position", "");
        String fullChannel = ChannelReaderUtil.getChannel(context);
        Log.i("AppConfig", "getChannelFromLocal: "+fullChannel);
        String apkMediaSource = "";
        String apkAdPosition = "";
        // A null channel leaves both apk values empty, so only saved and config values compete.
        if (fullChannel != null) {
            // A channel containing this marker returns before any assignment, so mediaSource and
            // adPosition keep their earlier values, which are empty strings if nothing set them.
            if (fullChannel.contains("hume_channel_id")) {
                Log.i("AppConfig", "contains hume_channel_id");
                return;
            }
            // channel parts are separated by "_": the second is the media source, the third the ad position
            String[] channels = fullChannel.split("_");
            // Splitting "abc_m1_p2" gives three parts, so the candidates are "m1" and "p2". A
            // channel with no "_" gives one part and neither candidate.
            if (channels.length >= 2) {
                apkMediaSource = channels[1];
            }
            if (channels.length >= 3) {
                apkAdPosition = channels[2];
            }
        }
        // saved values win over the apk channel, which wins over app_config.json
        if (!localMediaSource.equals("")) {
            mediaSource = localMediaSource;
        } else if (!apkMediaSource.equals("")) {
            mediaSource = apkMediaSource;
        } else {
            mediaSource = mediaSourceConfig;
        }
        if (!localAdPosition.equals("")) {
            adPosition = localAdPosition;
        } else if (!apkAdPosition.equals("")) {
            adPosition = apkAdPosition;
        } else {
            adPosition = adPositionConfig;
        }
    }

    /**
     * Updates the live value and stores it, so later getChannelFromLocal calls prefer it over apk
     * and config values. Before init has set currentContext it does nothing. An empty mediaSource
     * or adPosition leaves that value unchanged both in memory and in storage.
     */
    public void saveMediaSource(String mediaSource, String sourceChannel, String adPosition) {
        Context context = currentContext;
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SourceName, Context.MODE_PRIVATE);
        if (!mediaSource.equals("")) {
            this.mediaSource = mediaSource;
            // apply writes to disk in the background; the field was already set on the line above,
            // so readers see the new value at once.
            sharedPreferences.edit().putString("media_source", mediaSource).apply();
        }
        if (!adPosition.equals("")) {
            this.adPosition = adPosition;
            sharedPreferences.edit().putString("ad_position", adPosition).apply();
        }
    }

    /**
     * opt* reads fall back to the default given in the call when a key is missing. A
     * JSONException, from text that isn't JSON or from a get* value that can't be converted to the
     * requested type, stops the method at that point: keys read earlier keep their parsed values
     * and later ones keep their defaults.
     */
    private void _writeConfig(StringBuilder content) {
        try {
            JSONObject data = new JSONObject(content.toString());
            // 是否开启邮箱登录
            this.mEnableEmailAccount = data.optBoolean("enable_email_login",false);

            // 是否验证邮箱验证码
            this.verifyEmailCode = data.optBoolean("verify_email_code",true);

            // 客服智能应答信息
            mAiHelperAppKey = data.optString("ai_helper_key");
            // optString with no default gives an empty string for a missing key, not the
            // constructor's null.
            mAiHelperAppId = data.optString("ai_helper_id");
            // 客服模块是否支持
            mAiHelperSupport  = data.optBoolean("ai_helper_support", true);
            // 是否检查实名认证
            this.isOpenAuth = data.optBoolean("is_open_auth", true);
            // 是否等待用户同意协议
            this.mAwaitAgreement = data.optBoolean("await_agreement", false);

            //是否有网络诊断功能
            this.networkDiagnosis = data.optBoolean("network_diagnosis", false);

            //登录页面 title 展示
            this.isShowLoginTitle = data.optBoolean("show_login_title", true);

            //广点通
            gdtAppSecretKey = data.optString("app_secret_key", "");
            gdtUserActionSetId = data.optString("user_action_set_id", "");

            //抖音回传
            ttAttributionAppId = data.optString("tt_attribution_app_id", "");
            ttAttributionChannel = data.optString("tt_attribution_channel", "");

            //浮球
            enableFloatBall = data.optBoolean("enable_float_ball");

            // From here on each get* is guarded by has(), so an absent key keeps the constructor
            // default instead of being reset.
            if (data.has("sdk_channel")) {
                sdkChannel = data.getString("sdk_channel");
            }
            if (data.has("source_channel")) {
                sourceChannel = data.getString("source_channel");
            }
            if (data.has("media_source")) {
                // Stored only as a fallback; mediaSource itself changes only in
                // getChannelFromLocal or saveMediaSource.
                mediaSourceConfig = data.getString("media_source");
            }
            if (data.has("ad_position")) {
                adPositionConfig = data.getString("ad_position");
            }
            if (data.has("app_id")) {
                appId = data.getString("app_id");
            }
            if (data.has("channel_app_id")) {
                channelAppId = data.getString("channel_app_id");
            }
            if (data.has("channel_app_key")) {
                channelAppKey = data.getString("channel_app_key");
            }
            if (data.has("channel_merchant_id")) {
                merchantId = data.getString("channel_merchant_id");
            }
            if (data.has("ta_app_id")) {
                taAppId = data.getString("ta_app_id");
            }
            if (data.has("ta_server_url")) {
                taServerUrl = data.getString("ta_server_url");
            }
            if (data.has("ba_app_key")) {
                baAppKey = data.getString("ba_app_key");
            }
            if (data.has("ba_app_id")) {
                baAppId = data.getString("ba_app_id");
            }
            if (data.has("ba_server_url")) {
                baServerUrl = data.getString("ba_server_url");
            }
            if (data.has("is_over_sea")) {
                isOverseas = data.getInt("is_over_sea");
            }
            if (data.has("is_pay_test")) {
                isPayTest = data.getBoolean("is_pay_test");
            }
            if (data.has("is_close_register")) {
                isCloseRegister = data.getInt("is_close_register");
            }
            if (data.has("is_close_pay")) {
                isClosePay = data.getInt("is_close_pay");
            }
            if (data.has("gm_api_url")) {
                gmApiUrl = data.getString("gm_api_url");
            }
            if (data.has("is_log_debug")) {
                isLogDebug = data.getInt("is_log_debug");
            }
            if (data.has("appsflyer_dev_key")) {
                appsflyerDevKey = data.getString("appsflyer_dev_key");
            }
            if (data.has("facebook_app_id")) {
                facebookAppId = data.getString("facebook_app_id");
            }
            if (data.has("firebase_app_id")) {
                firebaseAppId = data.getString("firebase_app_id");
            }
            if (data.has("log_url")) {
                logUrl = data.getString("log_url");
            }
            if (data.has("renralix_time_zone")) {
                renralixTimeZone = data.getString("renralix_time_zone");
            }
            if (data.has("is_fast_login")) {
                isFastLogin = data.getBoolean("is_fast_login");
            }
            if (data.has("ga_app_key")) {
                gaAppKey = data.getString("ga_app_key");
            }
            if (data.has("ga_secret")) {
                gaSecretId = data.getString("ga_secret");
            }
            if (data.has("tenjin_app_key")) {
                tenjinAppKey = data.getString("tenjin_app_key");
            }
            if (data.has("app_store")) {
                appStore = data.getString("app_store");
            }
            if (data.has("enable_mobile_login")) {
                enableMobileLogin = data.getBoolean("enable_mobile_login");
            }
            if (data.has("is_dev")) {
                isDev = data.getBoolean("is_dev");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
