// Stand-in for the Tencent GDT (QQ union) ad SDK entry: init accepts the app id; the ads never fill.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
