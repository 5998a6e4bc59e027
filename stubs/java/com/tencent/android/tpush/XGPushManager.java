// Stand-in for the TPNS push manager: registering answers with a device token kept for this install, to the callback
// and as a registration feedback broadcast to the app's package; binding accounts succeeds and keeps the bound account
// beside the token. No push server is contacted.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;

public class XGPushManager {

    public enum AccountType {
        CUSTOM(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("feedback", XGPushBaseReceiver.FEEDBACK_REGISTERED).putExtra("error_code", 0)
                .putExtra("token", token).putExtra("account", sp.getString("account", null)));
    }

    public static void upsertAccounts(Context context, List<AccountInfo> list, XGIOperateCallback callback) {
        if (!list.isEmpty()) {
            context.getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE).edit().putString("account", list.get(0).account).apply();
        }
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    // Local notifications are not posted by this stand-in.
    public static void addLocalNotification(Context context, XGLocalMessage message) {
    }
}
