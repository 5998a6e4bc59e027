// Stand-in for the TPNS push settings: the switches are accepted and change nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableShowInMsg(Context context, boolean enable) {
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setAutoInit(boolean autoInit) {
    }

    public static void enableAutoStart(Context context, boolean enable) {
    }
}
