// Stand-in for the TPNS receiver base class. A broadcast sent to a subclass is handed on by its action: ACTION_CLICKED
// (extra "action_type", NotificationAction's type), ACTION_SHOWED and ACTION_REGISTERED (extras "error_code", "token",
// "account") to their callbacks; any other is a pass-through message. Extras "title", "content" and "custom_content"
// fill the results.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICKED = "tpns.stand_in.CLICKED";
    public static final String ACTION_SHOWED = "tpns.stand_in.SHOWED";
    public static final String ACTION_REGISTERED = "tpns.stand_in.REGISTERED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        String action = String.valueOf(intent.getAction());
        if (action.equals(ACTION_CLICKED)) {
            onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom,
                    intent.getIntExtra("action_type", NotificationAction.clicked.getType())));
        } else if (action.equals(ACTION_SHOWED)) {
            onNotificationShowedResult(context, new XGPushShowedResult(title, content, 0));
        } else if (action.equals(ACTION_REGISTERED)) {
            onRegisterResult(context, intent.getIntExtra("error_code", 0),
                    new XGPushRegisterResult(intent.getStringExtra("token"), intent.getStringExtra("account")));
        } else {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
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
