package com.mibelix.analytics.storage;

import android.content.Context;

import com.selteto.common.helper.SPHelper;

/**
 * Analytics values kept in the SDK preferences (SPHelper): the account id and the across-hour
 * marker.
 */
public class SPFStorage {
    private static final String KEY_ACROSS_HOUR = "AcrossHour";

    public static void setAcrossHour(Context context, String value) {
        SPHelper.saveParams(context, KEY_ACROSS_HOUR, value);
    }

    public static void delAcrossHour(Context context) {
        SPHelper.del(KEY_ACROSS_HOUR);
    }

    /**
     * "" when nothing is stored.
     */
    public static String getValue(String key) {
        return SPHelper.get(key, "");
    }

    public static void saveValue(String key, String value) {
        SPHelper.save(key, value);
    }

    public static void delValue(String key) {
        SPHelper.del(key);
    }
}
