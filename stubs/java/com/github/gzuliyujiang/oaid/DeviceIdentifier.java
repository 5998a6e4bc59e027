// Stand-in for the OAID library's identifier helper: apps can't read the IMEI, so it is always empty.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {

    public static void register(Application application) {
    }

    public static String getIMEI(Context context) {
        return "";
    }
}
