// Stand-in for the hjq Toaster library (ToastUtils): shows an Android Toast with the gravity set last,
// on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public class ToastUtils {

    private static Application application;
    private static int gravity = Gravity.BOTTOM;

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int g) {
        gravity = g;
    }

    /**
     * The black style is the look of a plain Android toast, so nothing changes.
     */
    public static void setStyle(BlackToastStyle style) {
    }

    public static void show(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        final int g = gravity;
        Runnable r = () -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            toast.setGravity(g, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
