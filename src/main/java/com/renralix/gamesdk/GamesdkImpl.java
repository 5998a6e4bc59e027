/*
 * Holds the session state behind the Gamesdk facade: the application context, the logged-in
 * UserInfo, the game's callbacks, a GameWindowManager and the float ball. init must run first,
 * because login and visitorLogin return early until it has, and several methods use
 * mGameWindowManager, which only init creates and destroy sets back to null. Both login paths take
 * a token from memory or from the stored "user_info" JSON, verify it through HttpClient and report
 * through mLoginCallback. pay checks login and real-name status before it passes a PaymentInfo to
 * Payment, and the static sentEvent forwards events to the callback given to init.
 */
package com.renralix.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renralix.gamesdk.common.Helper;
import com.renralix.gamesdk.common.Storage;
import com.renralix.gamesdk.net.HttpClient;
import com.renralix.gamesdk.ui.FloatBall;
import com.renralix.gamesdk.ui.GameWindowManager;
import com.selteto.common.ActivityManager;
import com.selteto.common.AppConfig;
import com.selteto.common.Common;
import com.selteto.common.EventPenetrateCallback;
import com.selteto.common.OnPayCallback;
import com.selteto.common.SDKLog;
import com.selteto.common.exception.ErrorReporter;
import com.selteto.common.helper.JSONHelper;
import com.selteto.common.model.DeviceInfo;
import com.selteto.common.model.PaymentError;
import com.selteto.common.model.PaymentResult;
import com.selteto.common.model.RoleInfo;
import com.selteto.common.model.UserInfo;
import com.selteto.common.model.ZZOrderInfo;
import com.selteto.common.model.ZZRoleInfo;
import com.selteto.common.net.HttpCallback;
import com.selteto.payment.Payment;
import com.selteto.payment.PaymentInfo;

import org.json.JSONObject;

/**
 * sdk定义类
 *
 */
public class GamesdkImpl {
    /**
     * Static so that the static sentEvent can reach it; init sets it and destroy leaves it in
     * place.
     */
    public static EventPenetrateCallback eventPenetrateCallback;
    private static final String TAG = "Gamesdk";
    /**
     * The callback fields below are filled only by their setters; sendSmsCode and
     * bindVisitorMobile call mSendCodeCallback and mBindVisitorCallback with no null check, so
     * those two must be set before those calls.
     */
    public Gamesdk.NetCallBack mBindVisitorCallback;
    public Gamesdk.LoginCallback mLoginCallback;
    public Gamesdk.LogoutCallback mLogoutCallback;
    public Gamesdk.NetCallBack mSendCodeCallback;
    /**
     * Created by init and set to null by destroy; isOpenAuth, login and realAuth call it directly,
     * so they need a completed init.
     */
    private GameWindowManager mGameWindowManager;
    private boolean mIsInit = false;
    /**
     * Read only by pay: while true, a user whose realAuth is 0 is refused with code 101.
     */
    private boolean mIsAuth = true;//默认开启防沉迷校验
    /**
     * Checked in showFloatBall together with the AppConfig switch; both must allow the ball.
     */
    private boolean mEnableBall = true;
    private Context mAppContext;
    /**
     * Null means no one is logged in; the login paths fill it from storage or the server, and
     * clear() empties it.
     */
    private UserInfo mUserInfo;
    /**
     * Built lazily by showFloatBall and dropped by hideFloatBall, so the next show builds a new
     * ball on the activity that is current then.
     */
    private FloatBall mFloatBall;

    public void init(Activity activity, String appId, EventPenetrateCallback eventPenetrateCallback) {
        SDKLog.i(TAG, "init: " + activity + " appId" + appId);
        // A second init returns here, so a different callback passed later has no effect until
        // destroy resets the flag; appId is only logged.
        if (mIsInit) {
            return;
        }
        mAppContext = activity.getApplicationContext();
        // Helper gets the same application context in its static field.
        Helper.mAppContext = activity.getApplicationContext();
        GamesdkImpl.eventPenetrateCallback = eventPenetrateCallback;

        mGameWindowManager = new GameWindowManager();
        mIsInit = true;
        HttpClient.initParams();

    }

    /**
     * A null or empty event name is dropped with no call, and null or empty params become an empty
     * JSONObject, so the receiver never gets null; sentEvent("login", null) calls
     * onEventPenetrate("login", {}).
     */
    public static void sentEvent(String event, JSONHelper params) {
        if (eventPenetrateCallback != null && event != null && event.length() > 0) {
            if (params == null || params.isEmpty()) {
                eventPenetrateCallback.onEventPenetrate(event, new JSONObject());
                return;
            }
            eventPenetrateCallback.onEventPenetrate(event, params.jsonObject());
        }
    }

    public void setLogLevel(int level) {
        SDKLog.setLevel(level);
    }

    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Only "open_id" is read, and it is applied only when a user is already in memory; before
     * login the value is discarded, not kept for later.
     */
    public void setParams(Bundle p) {
        if (p == null)
            return;
        String uid = p.getString("open_id");
        Log.e(TAG, "setParams: " + uid);
        if (!TextUtils.isEmpty(uid) && mUserInfo != null) {
            mUserInfo.setOpenId(uid);
        }

    }

    public void enableFloatBall(boolean enable) {
        mEnableBall = enable;
        // The ball is hidden whether enabling or disabling; enabling only allows the next
        // showFloatBall to display it.
        hideFloatBall();
    }

    public void showFloatBall() {
        if (!mEnableBall || !AppConfig.getInstance().enableFloatBall()) {
            return;
        }
        SDKLog.i(TAG, "showFloatBall");
        // The ball attaches to the activity that Common's ActivityManager reports as current; when
        // that one is not valid, nothing is shown.
        Activity activity = Common.get().getActivityManager().getActivity();
        if (!ActivityManager.isValid(activity))
            return;
        if (mFloatBall == null)
            mFloatBall = new FloatBall(activity);
        mFloatBall.show();
    }

    public void showUserAgreement() {
        if (mGameWindowManager != null)
            mGameWindowManager.showUserAgreement();
    }

    public void hideFloatBall() {
        SDKLog.i(TAG, "hideFloatBall");
        if (mFloatBall != null) {
            mFloatBall.hide();
            mFloatBall = null;
        }
    }

    /**
     * mUserInfo, the callbacks and the static event callback survive destroy; init must run again
     * before the methods that need the window manager.
     */
    public void destroy() {
        SDKLog.i(TAG, "destroy");
        hideFloatBall();
        if (mGameWindowManager != null) {
            mGameWindowManager.destroy();
            mGameWindowManager = null;
        }
        mIsInit = false;
    }

    public void setRole(RoleInfo roleInfo) {
        HttpClient.setRole(roleInfo);
    }

    /**
     * Needs a logged-in user; otherwise the callback fails at once with the please-login string
     * and no request is sent.
     */
    public void getUID(final Gamesdk.UIDResponseCallback callback) {
        if (mUserInfo == null) {
            if (callback != null)
                callback.onFail(Helper.getString(R.string.renralix_game_sdk_please_login));
            return;
        }
        HttpClient.getUserGameUid(mUserInfo.getToken(), new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // mUserInfo is checked again because clear() may have run while the request
                    // was in flight.
                    if (data != null && mUserInfo != null) {
                        // optString yields "" when open_id is missing, so any earlier open id is
                        // overwritten with "" and the parser-error path below runs.
                        mUserInfo.setOpenId(data.optString("open_id"));
                        if (!TextUtils.isEmpty(mUserInfo.getOpenId())) {
                            if (callback != null)
                                callback.onSuccess(mUserInfo);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onFail(Helper.getString(R.string.renralix_game_sdk_data_parser_error));
                }

            }

            @Override
            public void onFail(int httpCode, String message) {
                SDKLog.w(TAG, "getUID fail" + message);
                if (callback != null) callback.onFail(message);
            }
        });
    }

    public void setSendCodeCallback(Gamesdk.NetCallBack sendCodeCallback) {
        mSendCodeCallback = sendCodeCallback;
    }

    public void setBindVisitorCallback(Gamesdk.NetCallBack callback) {
        mBindVisitorCallback = callback;
    }

    public void setLoginCallback(Gamesdk.LoginCallback callback) {
        mLoginCallback = callback;
    }

    public void setLogoutCallback(Gamesdk.LogoutCallback logoutCallback) {
        mLogoutCallback = logoutCallback;
    }

    public Gamesdk.LogoutCallback getLogoutCallback() {
        return mLogoutCallback;
    }

    /**
     * Needs init, since mGameWindowManager is used directly; the window manager and the local flag
     * are updated together.
     */
    public void isOpenAuth(boolean isEnable) {
        SDKLog.i(TAG, "isOpenAuth " + isEnable);
        mGameWindowManager.isAuth(isEnable);
        mIsAuth = isEnable;
    }

    public void login(Activity activity, int loginType) {
        if (!mIsInit) {
            SDKLog.w(TAG, "No initialization");
            return;
        }

        // 3 为访客登录
        if (loginType == 3) {
            visitorLogin();
            return;
        }

        SDKLog.i(TAG, "login mUserInfo:" + mUserInfo);
        String token = null;
        if (mUserInfo != null) {
            token = mUserInfo.getToken();
        }
        // Only a null token triggers the storage lookup; an empty token in memory skips it and
        // ends in showPhoneQuickReg.
        if (token == null) {
            String tokenStr = Storage.getString("user_info", "");
            if (!TextUtils.isEmpty(tokenStr)) {
                mUserInfo = Helper.parserUserinfo(tokenStr);
                //本地记录已实名时同步实名状态
                if (mUserInfo.getRealAuth() == 0 && Storage.getBoolean("real_auth_" + mUserInfo.getToken(), false)) {
                    mUserInfo.setRealAuth(1);
                }
                token = mUserInfo.getToken();
            }
        }
        if (!TextUtils.isEmpty(token)) {
            mGameWindowManager.showLoading();
            // On success the game is told first, then the ball shows, the loading window closes
            // and the anti-addiction check and login title follow; on failure mLoginCallback is
            // not called and the stored user is kept.
            HttpClient.loginCheck(token, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    if (mLoginCallback != null) {
                        mLoginCallback.onSuccess(mUserInfo);
                    }
                    GamesdkImpl.this.showFloatBall();
                    mGameWindowManager.dismissWindow();
                    mGameWindowManager.checkAntiAddiction();
                    mGameWindowManager.showLoginTitle();
                }

                @Override
                public void onFail(int httpCode, String message) {
                    mGameWindowManager.dismissWindow();
                    mGameWindowManager.showPhoneQuickReg();
                }
            });
        } else {
            mGameWindowManager.showPhoneQuickReg();
        }
    }

    /**
     * Resolves the token the same way as login but shows no windows: an existing token is checked
     * with loginCheck, and without one a new visitor account is requested.
     */
    public void visitorLogin() {
        if (!mIsInit) {
            SDKLog.w(TAG, "No initialization");
            return;
        }
        SDKLog.i(TAG, "login mUserInfo:" + mUserInfo + " mActivity:" + mAppContext);
        String token = null;
        if (mUserInfo != null) {
            token = mUserInfo.getToken();
        }
        if (token == null) {
            String tokenStr = Storage.getString("user_info", "");
            if (!TextUtils.isEmpty(tokenStr)) {
                mUserInfo = Helper.parserUserinfo(tokenStr);
                //本地记录已实名时同步实名状态
                if (mUserInfo.getRealAuth() == 0 && Storage.getBoolean("real_auth_" + mUserInfo.getToken(), false)) {
                    mUserInfo.setRealAuth(1);
                }
                token = mUserInfo.getToken();
            }
        }
        if (!TextUtils.isEmpty(token)) {
            HttpClient.loginCheck(token, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    if (mLoginCallback != null) {
                        mLoginCallback.onSuccess(mUserInfo);
                    }
                }

                @Override
                public void onFail(int httpCode, String message) {
                    if (mLoginCallback != null) {
                        mLoginCallback.onFail(message);
                    }
                }
            });
        } else {
            HttpClient.visitorLogin(new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    SDKLog.i(TAG, "login quickAccount:" + result + " mActivity:" + mAppContext);
                    // The raw response is saved so a later login or visitorLogin reloads it; it is
                    // parsed once for the session and again for the callback.
                    Storage.save("user_info", result);
                    UserInfo info = Helper.parserUserinfo(result);
                    // Goes through the singleton's impl, which is this object when it is used
                    // through Gamesdk.
                    Gamesdk.getInstance().getImpl().setUserInfo(info);
                    if (mLoginCallback != null)
                        mLoginCallback.onSuccess(Helper.parserUserinfo(result));
                }

                @Override
                public void onFail(int httpCode, String message) {
                    SDKLog.w(TAG, message);
                    if (mLoginCallback != null)
                        mLoginCallback.onFail(message);
                }
            });
        }
    }

    public void sendSmsCode(String phoneNum) {
        HttpClient.sendSMSCode(phoneNum, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mSendCodeCallback.onSuccess(result);
            }

            @Override
            public void onFail(int httpCode, String message) {
                SDKLog.w(TAG, message);
                mSendCodeCallback.onFail(httpCode, message);
            }
        });
    }

    public void bindVisitorMobile(String token, String code, String phone) {
        // The game passes (token, code, phone), but HttpClient receives them in the order token,
        // phone, code.
        HttpClient.bindVisitorMobile(token, phone, code, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                mBindVisitorCallback.onSuccess(result);
            }

            @Override
            public void onFail(int httpCode, String message) {
                SDKLog.w(TAG, message);
                mBindVisitorCallback.onFail(httpCode, message);
            }
        });
    }

    public void logout(Activity activity, boolean isNeedConfirm) {
        SDKLog.i(TAG, "logout ");
        // The confirm window is shown only when confirmation is asked for and a user exists in
        // memory or in storage; its result goes through that window with mLogoutCallback, while
        // the other branch clears at once and reports onSuccess.
        if (isNeedConfirm && (mUserInfo != null || !TextUtils.isEmpty(Storage.getString("user_info", "")))) {//如果本地用户信息有才显示登出窗口
            getGameWindowManager().showLogout(activity, mLogoutCallback);
        } else {
            clear();
            if (getLogoutCallback() != null) getLogoutCallback().onSuccess();
        }
    }

    public void clear() {
        // Removes the stored user but not its "real_auth_<token>" flag, so a later stored login of
        // that same user can still be upgraded to verified.
        Storage.del("user_info");
        // The float ball is hidden through the Gamesdk singleton, which forwards to hideFloatBall.
        Gamesdk.getInstance().hideFloatBall();
        mUserInfo = null;
    }

    public void realAuth() {
        if (mUserInfo == null)
            return;
        mGameWindowManager.showAuth();
    }

    public UserInfo getUserInfo() {
        if (mUserInfo != null) {
            return mUserInfo;
        }
        return null;
    }

    /**
     * Null is ignored, so this cannot log a user out; clear() does that.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfo = userInfo;
        }
    }

    public GameWindowManager getGameWindowManager() {
        return mGameWindowManager;
    }

    /**
     * Checks run in order: not logged in fails with 80, unverified with the auth switch on fails
     * with 101 and opens the auth window, and only then is Payment called; pc must not be null,
     * since it is used directly.
     */
    public void pay(Activity activity, ZZOrderInfo orderInfo, ZZRoleInfo roleInfo, OnPayCallback pc) {
        SDKLog.i(TAG, "pay " + orderInfo + " mUserInfo:" + mUserInfo);

        if (mUserInfo == null) {//必须登录才可以发起支付
            pc.onFail(createPaymentResult(orderInfo, roleInfo), new PaymentError(80, Helper.getString(R.string.renralix_game_sdk_please_login)));
            return;
        }
        if (mUserInfo.getRealAuth() == 0 && mIsAuth) {
            pc.onFail(createPaymentResult(orderInfo, roleInfo), new PaymentError(101, Helper.getString(R.string.renralix_game_sdk_not_auth)));
            realAuth();
            return;
        }

        Payment.getInstance().init(activity.getApplication());
        PaymentInfo paymentInfo = new PaymentInfo();
        // If the channel app id or the user id is not numeric, the error is reported and payment
        // goes on with those two fields unset; the channel is still set below as the raw string.
        try {
            paymentInfo.setAppId(Integer.parseInt(AppConfig.getInstance().getChannelAppId()));
            paymentInfo.setUserId(Integer.parseInt(getUserInfo().getUserID()));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportException(Gamesdk.MODEL, "GamesdkImpl_pay", e);
        }
        paymentInfo.setChannel(AppConfig.getInstance().getChannelAppId());
        paymentInfo.setCustom(orderInfo.getCustom());
        paymentInfo.setItem(orderInfo.getItem());
        paymentInfo.setItemId(orderInfo.getItemId());
        paymentInfo.setDeviceId(DeviceInfo.getDeviceId());
        paymentInfo.setCpOrderId(orderInfo.getCpOrderId());
        paymentInfo.setMoney(orderInfo.getMoney());
        paymentInfo.setNotifyUrl(orderInfo.getNotifyUrl());
        paymentInfo.setNum(orderInfo.getNum());
        paymentInfo.setRoleName(roleInfo.getRoleName());
        paymentInfo.setRoleId(roleInfo.getRoleId());
        paymentInfo.setServerId(roleInfo.getServerId());
        paymentInfo.setTs(orderInfo.getTs());
        paymentInfo.setSign(orderInfo.getSign());
        Payment.getInstance().pay(activity, paymentInfo, pc);
    }

    /**
     * A null context does nothing and pc is never called; the application context is cast to
     * Application, so it must be one.
     */
    public void checkOrder(Context context, OnPayCallback pc) {
        if (context != null) {
            Payment.getInstance().init((Application) context.getApplicationContext());
            Payment.getInstance().checkOrder(context, pc);
        }
    }

    /**
     * Used only for the early refusals in pay, before any Payment call; the second field is left
     * as an empty string.
     */
    private PaymentResult createPaymentResult(ZZOrderInfo orderInfo, ZZRoleInfo roleInfo) {
        return new PaymentResult(orderInfo.getCpOrderId(),
                "",
                orderInfo.getCustom(),
                orderInfo.getCurrency(),
                orderInfo.getItemId(),
                roleInfo.getRoleId(),
                roleInfo.getServerId(),
                orderInfo.getMoney());
    }


}
