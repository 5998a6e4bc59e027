/*
 * Implements BambooAttribution on top of the AppLog SDK. onInit configures and starts AppLog once
 * per instance, then reports the resolved channel to the caller. sendEvent maps four known event
 * names onto GameReportHelper calls and forwards any other name as a custom AppLog event. The
 * channel comes first from HumeSDK, then from AppConfig, and otherwise falls back to "def".
 */
package com.welnevia.bytedance;

import android.content.Context;
import android.text.TextUtils;

import com.welnevia.advert.AttributionInitCallback;
import com.welnevia.advert.BambooAttribution;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.selteto.common.AppConfig;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.JSONHelper;

import org.json.JSONObject;

/**
 * 字节归因
 */
public class BytedanceAttribution implements BambooAttribution {

    private final static String TAG = "BytedanceAttribution";

    /**
     * Guards onInit, so a second call returns at once without re-initialising AppLog or calling
     * the listener again.
     */
    private boolean mIsInit = false;

    @Override
    public void onInit(Context context, AttributionInitCallback listener) {
        if (mIsInit) return;
        mIsInit = true;
        // If HumeSDK throws, channel keeps "def" and AppConfig is never consulted; only an empty
        // result moves on to the next source. For example, "" from HumeSDK and "" from AppConfig
        // ends at "def".
        String channel = "def";
        try {
            channel = HumeSDK.getChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ttAppId = AppConfig.getInstance().getTtAttributionAppId();
        if (TextUtils.isEmpty(channel)) {
            channel = AppConfig.getInstance().getTtAttributionChannel();
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "def";
        }
        InitConfig config = new InitConfig(ttAppId, channel);
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(true);
        config.setLogEnable(true);
        config.setAutoStart(true);
        config.setOaidEnabled(true);
        config.setEnablePlay(true); // 开启无限追踪 播放态追踪
        config.setAutoTrackEnabled(true);// 开启全埋点数据
        AppLog.init(context, config);

        // The listener must be non-null; it receives the fixed source "tt" and the resolved
        // channel.
        listener.initDone("tt", channel);
    }

    @Override
    public void sendEvent(String eventName, JSONHelper helper) {
        SDKLog.e(TAG, "sendEvent " + eventName + "  " + helper);
        switch (eventName) {
            case "ACCOUNT_LOGIN":
                // 登录
                GameReportHelper.onEventLogin("def", true);
                break;
            case "REGISTER_ACCOUNT":
                // 注册
                String openId = helper.getString("open_id");
                GameReportHelper.onEventRegister(openId, true);
                break;
            case "REGISTER_ROLE":
                // 创角
                GameReportHelper.onEventCreateGameRole(helper.getString("role_id"));
                break;
            case "PURCHASE":
                String itemId = helper.getString("item_id");
                String currency = helper.getString("currency");
                // money defaults to 1 when missing. With integer division, 650 reports 6, and 50
                // gives 0, which is raised to 1.
                int amount = helper.getInt("money", 1);
                // money 以分为单位，上报时换算为元，最少上报 1
                GameReportHelper.onEventPurchase("consume", itemId, itemId, 1, "pay", currency, true, amount / 100 < 1 ? 1 : amount / 100);
                break;
            default:
                try {
                    // 自定义
                    if (helper != null && !helper.isEmpty()) {
                        JSONObject jsonObject = helper.jsonObject();
                        AppLog.onEventV3(eventName, jsonObject);
                    } else {
                        AppLog.onEventV3(eventName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
