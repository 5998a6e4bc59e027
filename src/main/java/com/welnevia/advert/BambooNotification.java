/*
 * Registers the device with the Tencent push service, passes the resulting token to an
 * FCMNotificationListener, and binds user accounts to the push registration. The token is kept in
 * an instance field, so delivery works in either order: a registration success forwards it to a
 * listener already set, and setting a listener forwards a token already received. Push library
 * debug output is enabled only in dev builds.
 */
package com.welnevia.advert;

import android.content.Context;
import android.text.TextUtils;

import com.welnevia.listener.FCMNotificationListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.selteto.common.AppConfig;
import com.selteto.common.SDKLog;

import java.util.ArrayList;

public class BambooNotification {
    private static final String TAG = "BambooNotification";
    /**
     * Accepted values for setUserInfo's type argument; each maps to a different numeric account
     * type in the push library.
     */
    public static final String ACCOUNT_TYPE_UID = "ACCOUNT_SDK_UID";
    public static final String ACCOUNT_TYPE_OPEN_ID = "ACCOUNT_OPEN_ID";
    public static final String ACCOUNT_TYPE_ROLE = "ACCOUNT_ROLE";
    /**
     * Token from the last successful registration; null until one arrives.
     */
    private String token;
    private FCMNotificationListener notificationListener;

    public void init(Context context) {
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                SDKLog.i(TAG,"注册成功，设备token为：" + data);
                // Non-String payloads are ignored, and an empty token is stored but not forwarded.
                if (data instanceof String) {
                    token = (String) data;
                    if (notificationListener != null && !TextUtils.isEmpty(token)) {
                        notificationListener.onFcmToken(token);
                    }
                }

            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                // A failure is only logged; the stored token keeps its earlier value and the
                // listener is not called.
                SDKLog.w(TAG,"注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        // 开启在信息中心显示
        XGPushConfig.enableShowInMsg(context, true);

        if(AppConfig.getInstance().getIsDev()) {
            XGPushConfig.enableDebug(context, true);
        }
    }

    /**
     * If a token is already known, the new listener receives it at once; passing null just
     * detaches the listener.
     */
    public void setNotificationListener(FCMNotificationListener listener) {
        notificationListener = listener;
        if(notificationListener != null && !TextUtils.isEmpty(token)) {
            notificationListener.onFcmToken(token);
        }
    }

    /**
     * An unrecognized type leaves accountInfo null and no upsert is made, while a null type throws
     * NullPointerException from the string switch. Upsert success is ignored and failures are only
     * logged.
     */
    public void setUserInfo(Context context, String type, String userInfo) {
        XGPushManager.AccountInfo accountInfo = null;
        switch (type) {
            case ACCOUNT_TYPE_UID:
                accountInfo = new XGPushManager.AccountInfo(1, userInfo);
                break;
            case ACCOUNT_TYPE_OPEN_ID:
                accountInfo = new XGPushManager.AccountInfo(3, userInfo);
                break;
            case ACCOUNT_TYPE_ROLE:
                accountInfo = new XGPushManager.AccountInfo(2, userInfo);
                break;
            default:
                break;
        }
        final ArrayList<XGPushManager.AccountInfo> accountInfoList = new ArrayList<>(1);
        accountInfoList.add(accountInfo);
        if (accountInfo != null) {
            XGPushManager.upsertAccounts(context, accountInfoList, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    SDKLog.e(TAG, "XGPushManager upsertAccounts fail: " + data + " " + errCode + " " + msg);
                }
            });
        }
    }
}
