/*
 * Stores string key-value pairs in the private preferences file NAME. The methods that take a
 * Context work with any context; the others use Common's context. A null context makes reads
 * return the default and makes writes and deletes do nothing.
 */
package com.selteto.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.selteto.common.Common;

/**
 * Values kept in the SDK's preferences file. The context-free methods use Common's context and
 * read the default, or drop the write, while Common has none.
 */
public class SPHelper {
    private static final String NAME = "renralix_game_sdk";
    private static final String KEY_GUID = "GUID";

    public static String getParams(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveParams(Context context, String key, String value) {
        if (context != null) {
            // apply writes to disk asynchronously; a read that follows it still sees the new value
            // from memory.
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static String get(String key, String defValue) {
        return getParams(Common.get().getContext(), key, defValue);
    }

    public static void save(String key, String value) {
        saveParams(Common.get().getContext(), key, value);
    }

    public static void del(String key) {
        Context context = Common.get().getContext();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }
    }

    public static String getGUID() {
        // Gives an empty string when no GUID has been saved.
        return get(KEY_GUID, "");
    }

    public static void saveGUID(String guid) {
        save(KEY_GUID, guid);
    }
}
