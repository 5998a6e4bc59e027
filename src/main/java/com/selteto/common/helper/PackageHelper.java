/*
 * Reads facts about the running app from Android's PackageManager: manifest meta-data values by
 * key, the package name, and the version name and code. Each method looks the package up again on
 * every call and turns a failed lookup into a fallback (empty string, 0, or the caller's default)
 * after printing the stack trace. The three meta-data readers use the Context the caller passes
 * in. The other methods take their Context from Common.get().getContext(), so that context must be
 * ready before they are called. getAppVersion looks the package up by the name getPackageName
 * returns.
 */
package com.selteto.common.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selteto.common.Common;

public class PackageHelper {

    /**
     * Only a failed package lookup falls back to "". A key that is absent from the meta-data gives
     * null, because Bundle.getString is called without a default.
     */
    public static String getMetaDataStr(Context context, String key) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * defaultValue is used only when the package lookup fails. A key that is absent from the
     * meta-data gives Bundle.getInt's own 0, not defaultValue.
     */
    public static int getMetaDataInt(Context context, String key, int defaultValue) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Same rule as getMetaDataInt: an absent key gives Bundle.getBoolean's false, and defaultValue
     * is returned only on a failed lookup.
     */
    public static boolean getMetaDataBool(Context context, String key, boolean defaultValue) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Reads the name back from the PackageInfo of the context's own package. Any exception,
     * including one caused by a missing context, gives "".
     */
    public static String getPackageName() {
        try {
            Context context = Common.get().getContext();
            String packageName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).packageName;
            return packageName != null ? packageName : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppVersion() {
        String version = "";
        PackageManager pm = Common.get().getContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(PackageHelper.getPackageName(), 0);
            version = pi.versionName;
            // A manifest without a version name gives null here; both null and an empty name come
            // back as "".
            if (version == null || version.length() < 1) {
                version = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * The initial 0 is what any exception returns, so callers see 0 both for an unknown version
     * code and for a lookup failure.
     */
    public static int getAppVersionCode() {
        Context context = Common.get().getContext();
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }
}
