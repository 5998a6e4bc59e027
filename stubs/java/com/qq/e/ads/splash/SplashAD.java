// Stand-in for the GDT splash ad: every fetch answers "no fill" through onNoAD; nothing is shown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    private void noFill() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(AdError.noFill());
            }
        });
    }

    public void fetchAdOnly() {
        noFill();
    }

    /**
     * Unlike GDT, which loads a splash and shows it here, this only reports no fill.
     */
    public void fetchAndShowIn(ViewGroup container) {
        noFill();
    }

    public boolean isValid() {
        return false;
    }

    public void showAd(ViewGroup container) {
    }
}
