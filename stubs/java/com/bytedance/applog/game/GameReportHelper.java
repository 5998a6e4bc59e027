// Stand-in for the ByteDance game attribution events: each call is written to the log, nothing is sent.
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {

    private static final String TAG = "GameReportHelper";

    public static void onEventLogin(String method, boolean success) {
        Log.i(TAG, "login " + method + " " + success);
    }

    public static void onEventRegister(String method, boolean success) {
        Log.i(TAG, "register " + method + " " + success);
    }

    public static void onEventCreateGameRole(String roleId) {
        Log.i(TAG, "create role " + roleId);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean success, int currencyAmount) {
        // Only the content id, amount and currency are logged; the real helper reports every
        // argument.
        Log.i(TAG, "purchase " + contentId + " " + currencyAmount + " " + currency);
    }
}
