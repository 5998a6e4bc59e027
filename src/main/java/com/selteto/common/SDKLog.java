/*
 * Static logger: d, i, w, e and json each pass a fixed priority to print. print writes through
 * Log.println only while logging is enabled and the priority is at or above the configured level.
 * Both settings are static and shared by every caller.
 */
package com.selteto.common;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SDK logger over android.util.Log. setLevel takes a Log priority (Log.VERBOSE .. Log.ERROR);
 * messages below it are dropped, and setEnable(false) drops them all.
 */
public class SDKLog {
    /**
     * The VERBOSE default lets every message through until setLevel raises it.
     */
    private static int mLevel = Log.VERBOSE;
    private static boolean mEnable = true;

    public static void setLevel(int level) {
        mLevel = level;
    }

    public static void setEnable(boolean enable) {
        mEnable = enable;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void json(String tag, JSONArray array) {
        if (array == null) {
            return;
        }
        try {
            // Indents by two spaces; if that throws, the compact form is logged instead.
            print(Log.DEBUG, tag, array.toString(2));
        } catch (JSONException e) {
            print(Log.DEBUG, tag, array.toString());
        }
    }

    private static void print(int priority, String tag, String msg) {
        if (mEnable && priority >= mLevel) {
            // String.valueOf turns a null message into the text "null".
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
