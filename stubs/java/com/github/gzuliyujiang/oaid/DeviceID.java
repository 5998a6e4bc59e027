// Stand-in for the OAID library: no vendor id services; the device id is the one the device itself gives
// (Settings.Secure.ANDROID_ID).
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceID {

    public static void register(Application application) {
    }

    static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean supportedOAID(Context context) {
        return !TextUtils.isEmpty(androidId(context));
    }

    /**
     * The result comes later, on the main thread, as a lookup's would.
     */
    public static void getOAID(Context context, IGetter getter) {
        String id = androidId(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                getter.onOAIDGetError(new IllegalStateException("no device id"));
            } else {
                getter.onOAIDGetComplete(id);
            }
        });
    }

    public static String getUniqueID(Context context) {
        String id = androidId(context);
        return id == null ? "" : id;
    }
}
