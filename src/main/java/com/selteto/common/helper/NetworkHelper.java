/*
 * Two separate network utilities: a one-time default-network listener that only logs changes, and
 * a scan of network interfaces for a local IPv4 address.
 */
package com.selteto.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.selteto.common.SDKLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network watcher and local address.
 */
public class NetworkHelper {
    private static final String TAG = "NetworkHelper";
    /**
     * Static flag shared by all callers; once it is true, later listener calls return without
     * registering again.
     */
    private static boolean mListening;

    /**
     * Registers once for default-network changes and logs them.
     */
    public static void listener(Context context) {
        if (mListening) {
            return;
        }
        // Uses the application context so the registration does not hold on to the caller's
        // Activity.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        // Set just before registering; if cm is null the flag stays false and a later call can try
        // again.
        mListening = true;
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                SDKLog.i(TAG, "network available");
            }

            @Override
            public void onLost(Network network) {
                SDKLog.i(TAG, "network lost");
            }
        });
    }

    /**
     * The first non-loopback IPv4 address, or "".
     */
    public static String getLocalIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A four-byte address is IPv4, so sixteen-byte IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when no interface has a matching address or the enumeration throws.
        return "";
    }
}
