// Stand-in for the ByteDance Hume channel reader: no ByteDance channel is written in this build, so it is
// always the empty string.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
