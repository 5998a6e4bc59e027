package com.welnevia;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renralix.gamesdk.Gamesdk;
import com.selteto.common.ActivityLifecycleCallback;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.EventPenetrateCallback;
import com.selteto.common.ResponseCode;
import com.selteto.common.helper.JSONHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.model.UserInfo;
import com.welnevia.advert.Advert;
import com.welnevia.listener.LoginListener;
import com.welnevia.net.HttpClient;
import com.welnevia.ui.GameWindowManager;

import org.json.JSONObject;

/**
 * Drives the account SDK (Gamesdk) and the analytics/attribution side (Advert) for WelneVia.
 */
public class Sdk {
    private static Sdk mInstance;
    private final AdvertInterface mAdvert = new Advert();
    private GameWindowManager mGameWindowManager;

    public static synchronized Sdk getInstance() {
        if (mInstance == null) {
            mInstance = new Sdk();
        }
        return mInstance;
    }

    /**
     * From WelneViaApplication: attribution for users who accepted before, and the SDK window
     * container on every activity.
     */
    void onApplicationCreate(Application application) {
        mAdvert.init(application);
        Common.get().registerLifecycleCallback(new ActivityLifecycleCallback() {
            @Override
            public void onActivityStarted(Activity activity) {
                addBaseView(activity);
            }
        });
    }

    /**
     * SDK screens go into bamboo_core_sdk_base_view (welnevia), and gamesdk shows its screens only
     * where the content holds that view (tagged "BambooBaseView"); the container layout is added
     * once per activity, on top of its content.
     */
    private void addBaseView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(R.id.bamboo_core_sdk_base_view) != null) {
            return;
        }
        View base = LayoutInflater.from(activity).inflate(R.layout.bamboo_core_sdk_base_layout, content, false);
        content.addView(base);
    }

    /**
     * Starts the account SDK. Its events (anti-addiction, real-name) go to Advert's analytics and
     * then to eventPenetrateCallback.
     */
    public void init(Activity activity, EventPenetrateCallback eventPenetrateCallback) {
        Common.get().init(activity.getApplicationContext());
        HttpClient.initParams();
        mGameWindowManager = new GameWindowManager(activity);
        Gamesdk gamesdk = Gamesdk.getInstance();
        if (!gamesdk.isSdkInit()) {
            gamesdk.init(activity, AppConfig.getInstance().getChannelAppId(), (event, params) -> {
                taEvent(event, params);
                if (eventPenetrateCallback != null) {
                    eventPenetrateCallback.onEventPenetrate(event, params);
                }
            });
            gamesdk.isOpenAuth(AppConfig.getInstance().isOpenAuth());
            gamesdk.setLoginCallback(new LoginBridge());
        }
    }

    /**
     * The user has accepted the privacy agreement: device id, analytics, attribution and push
     * start.
     */
    public void acceptAgreement(Activity activity) {
        Common.get().acceptAgreement();
        mAdvert.acceptAgreement(activity, t -> { });
    }

    public GameWindowManager getGameWindowManager() {
        return mGameWindowManager;
    }

    /**
     * type 3 is the visitor login (no window); the result goes to WelneVia's LoginListener.
     */
    public void loginWithType(Activity activity, int type) {
        Gamesdk.getInstance().login(activity, type);
    }

    public void taEvent(String eventName, JSONObject properties) {
        mAdvert.taEvent(eventName, properties);
    }

    public void taLogin(String distinctId) {
        mAdvert.taLogin(distinctId);
    }

    public void taLogout() {
        mAdvert.taLogout();
    }

    /**
     * type 1 the role was created, 2 it entered the game.
     */
    public void setRoleInfo(Activity activity, RoleInfo roleInfo, int type) {
        JSONHelper properties = new JSONHelper()
                .put("role_id", roleInfo.getRoleId())
                .put("role_name", roleInfo.getRoleName())
                .put("server_id", roleInfo.getServerId())
                .put("server_name", roleInfo.getServerName())
                .put("role_level", roleInfo.getRoleLevel())
                .put("vip_level", roleInfo.getVipLevel());
        taEvent(type == 1 ? "bamboo_role_create" : "bamboo_role_enter", properties.jsonObject());
        HttpClient.sendRoleInfo(roleInfo, type == 1 ? 1 : 0);
        if (Gamesdk.getInstance().getUserInfo() != null) {
            Gamesdk.getInstance().setRole(roleInfo);
        }
    }

    /**
     * Hands Gamesdk's login results to WelneVia's LoginListener.
     */
    private class LoginBridge implements Gamesdk.LoginCallback {
        @Override
        public void onSuccess(UserInfo info) {
            Common.get().setUserInfo(info);
            DeviceInfo.setOpenId(info.getOpenId());
            try {
                DeviceInfo.setUserId(Integer.parseInt(info.getUserID()));
            } catch (NumberFormatException e) {
                DeviceInfo.setUserId(0);
            }
            taEvent("bamboo_account_login", new JSONHelper()
                    .put("open_id", info.getOpenId())
                    .put("plat_user_id", info.getUserID()).jsonObject());
            LoginListener listener = WelneVia.getInstance().getLoginListener();
            if (listener != null) {
                listener.onSuccess(info);
            }
        }

        @Override
        public void onFail(String failString) {
            LoginListener listener = WelneVia.getInstance().getLoginListener();
            if (listener != null) {
                listener.onFailed(String.valueOf(ResponseCode.LOGIN_FAIL), failString);
            }
        }

        @Override
        public void onCancel() {
            LoginListener listener = WelneVia.getInstance().getLoginListener();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
