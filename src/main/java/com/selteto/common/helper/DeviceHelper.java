/*
 * Static queries for device facts: build fields, locale, screen, network, storage, memory and CPU.
 * Methods that need a system service get it through the context held by Common, so that context
 * must be set before they are called. The CPU name, CPU frequency and HarmonyOS checks catch their
 * own failures and return a fallback value.
 */
package com.selteto.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.selteto.common.Common;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

/**
 * Device facts for request parameters and analytics presets, read through Common's context.
 * Memory is in MB, storage in GB, CPU frequency in MHz.
 */
public class DeviceHelper {

    /**
     * Whole gigabytes as filled by queryStorage, rounded down.
     */
    public static class StorageInfo {
        public int totalSpace;
        public int availableSpace;
    }

    private static Context context() {
        return Common.get().getContext();
    }

    /**
     * Full screen size in pixels, system bars included.
     */
    public static Point getDisplaySize() {
        WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        // Gives an empty string rather than null, so callers can concatenate or compare it
        // directly.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the same release string as getOsVersion.
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isHarmonyOS() {
        try {
            // Looked up by reflection, so on a device without this class the exception is caught
            // and the result is false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked as a static method; for a static call the receiver argument is
            // ignored.
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            // String.valueOf turns a null brand into the text "null", which does not match.
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * "WIFI", "MOBILE", "OTHER", or "NULL" when there is no network.
     */
    public static String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // Reached when there is no service, no active network, or no capabilities for it.
        if (caps == null) {
            return "NULL";
        }
        // WIFI is checked before cellular, so a network that reports both transports counts as
        // WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        return "OTHER";
    }

    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static StorageInfo queryStorage() {
        StorageInfo info = new StorageInfo();
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Integer division truncates, so 63.9 GB of space reports as 63.
        long gb = 1024L * 1024L * 1024L;
        info.totalSpace = (int) (statFs.getTotalBytes() / gb);
        info.availableSpace = (int) (statFs.getAvailableBytes() / gb);
        return info;
    }

    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    public static int getTotalMemory() {
        // Converts bytes to whole megabytes, truncated: 8,000,000,000 bytes gives 7629.
        return (int) (memoryInfo().totalMem / (1024L * 1024L));
    }

    public static int getAvailMemory() {
        return (int) (memoryInfo().availMem / (1024L * 1024L));
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, else Build.HARDWARE.
     */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The colon is required so the value can be cut after it; the first matching line
                // wins.
                if (line.startsWith("Hardware") && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // fall back below
        }
        // Reached when the file cannot be read or has no Hardware line.
        return Build.HARDWARE;
    }

    /**
     * Emulators run on desktop processors, whose names carry intel or amd.
     */
    public static boolean isSimulator(String cpuName) {
        // Lower-cased with Locale.ROOT so the check does not depend on the device locale; a null
        // name counts as not an emulator.
        String name = cpuName == null ? "" : cpuName.toLowerCase(Locale.ROOT);
        return name.contains("intel") || name.contains("amd");
    }

    /**
     * 0 when the kernel does not expose it.
     */
    public static int getCPUMaxFreq() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // The file holds kHz, so 2400000 becomes 2400 MHz; a missing line or a non-number ends
            // in the catch and returns 0.
            return Integer.parseInt(reader.readLine().trim()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 1 low, 2 middle, 3 high, from memory and core count.
     */
    public static int judgeDeviceLevel() {
        int memory = getTotalMemory();
        int cores = getNumberOfCPUCores();
        // Both limits must hold: 8192 MB with 4 cores gives 2, while 6144 MB with 8 cores gives 3.
        if (memory >= 6 * 1024 && cores >= 8) {
            return 3;
        }
        if (memory >= 4 * 1024 && cores >= 4) {
            return 2;
        }
        return 1;
    }

    public static int getRefreshRate() {
        WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Rounded to the nearest whole Hz: 59.94 gives 60.
        return Math.round(display.getRefreshRate());
    }

    public static String getGLESVersion() {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // The OpenGL ES version string from the device configuration.
        return am.getDeviceConfigurationInfo().getGlEsVersion();
    }
}
