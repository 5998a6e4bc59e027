// Stand-in for the TPNS receiver base class. The push service broadcasts to the app's package by two actions:
// ACTION_PUSH_MESSAGE, a pass-through message, and ACTION_FEEDBACK, a result whose extra "feedback" tells which:
// FEEDBACK_CLICKED (extra "action_type", NotificationAction's type), FEEDBACK_SHOWED and FEEDBACK_REGISTERED (extras
// "error_code", "token", "account"). Extras "title", "content" and "custom_content" fill the results.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final String FEEDBACK_CLICKED = "clicked";
    public static final String FEEDBACK_SHOWED = "showed";
    public static final String FEEDBACK_REGISTERED = "registered";

    /**
     * Only message, clicked, showed and registered broadcasts reach a callback here. The
     * unregister, tag, attribute, account and query-tags results are never called, whereas TPNS
     * calls each one after its operation finishes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        String action = String.valueOf(intent.getAction());
        String feedback = action.equals(ACTION_FEEDBACK) ? String.valueOf(intent.getStringExtra("feedback")) : "";
        if (action.equals(ACTION_PUSH_MESSAGE)) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if (feedback.equals(FEEDBACK_CLICKED)) {
            onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom,
                    intent.getIntExtra("action_type", NotificationAction.clicked.getType())));
        } else if (feedback.equals(FEEDBACK_SHOWED)) {
            onNotificationShowedResult(context, new XGPushShowedResult(title, content, 0));
        } else if (feedback.equals(FEEDBACK_REGISTERED)) {
            onRegisterResult(context, intent.getIntExtra("error_code", 0),
                    new XGPushRegisterResult(intent.getStringExtra("token"), intent.getStringExtra("account")));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tagList, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
