/*
 * Receives the push SDK's callbacks by overriding XGPushBaseReceiver and turns each result into a
 * line written through SDKLog.e under TAG, keeping no state of its own. Several handlers first
 * drop the call when the context or result object is null. They then pick a success or failure
 * message by checking whether the error code is 0. Only the notification-click handler reads the
 * payload, pulling an optional "key" value out of the custom JSON content. The attribute set and
 * delete results are ignored.
 */
package com.welnevia.advert;

import android.content.Context;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.selteto.common.SDKLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TPNS 通知
 **/
public class TPNSReceiver extends XGPushBaseReceiver {

    public static final String TAG = "TPNSReceiver";

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // Pass-through messages are logged through the message object's string form, with no null
        // check on either argument.
        SDKLog.e(TAG, "消息透传:" + xgPushTextMessage);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // The push channel is logged alongside the result, which shows which delivery route
        // displayed the notification.
        SDKLog.e(TAG, "通知被展示 " + notifiShowedRlt + ", PushChannel:" + notifiShowedRlt.getPushChannel());
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }

        String text = "";
        // An errorCode of 0 means success and logs the token; any other value logs the whole
        // result object followed by the code.
        if (errorCode == 0) {
            text = "注册回调 token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        SDKLog.e(TAG, text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }

        String text = "";
        // Same convention as registration: 0 is success, and any other code is appended to the
        // failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        SDKLog.e(TAG, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name appears in both outcomes, so a failed tag can be traced by name as well as
        // by code.
        if (errorCode == 0) {
            text = "设置标签成功:" + tagName;
        } else {
            text = "设置标签失败 " + tagName + ",错误码：" + errorCode;
        }
        SDKLog.e(TAG, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "删除标签成功 " + tagName;
        } else {
            text = "删除标签失败" + tagName + ",错误码：" + errorCode;
        }
        SDKLog.e(TAG, text);
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
        // stub
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
        // stub
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        // Unlike the tag handlers, there is no null check and no branch on errorCode: the code is
        // logged raw with the account for both outcomes.
        String text = "设置账号回调: " + errorCode + " " + account;
        SDKLog.e(TAG, text);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        String text = "删除账号回调: " + errorCode + " " + account;
        SDKLog.e(TAG, text);
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String taglist, String attributeName) {
        // attributeName is labelled operateName in the log, and the tag list is logged as the raw
        // string.
        SDKLog.e(TAG, "onQueryTagsResult errorCode:"
                + errorCode + ", operateName:" + attributeName + ", data: " + taglist);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }

        String text = "";
        // text stays empty when the action type is neither clicked nor delete, so an empty message
        // is logged at the end.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "通知被清除 :" + message;
        }

        String customContent = message.getCustomContent();
        // Custom content is optional: it is parsed only when non-empty, and only a "key" entry
        // that is present and not JSON null is logged.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);

                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    SDKLog.e(TAG, "通知点击回调 get custom value:" + value);
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and swallowed, so the action log below still runs.
                e.printStackTrace();
            }
        }

        SDKLog.e(TAG, text);
    }
}
