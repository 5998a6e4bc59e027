/*
 * Reports a caught failure in two ways: as an error line through SDKLog, and as a RuntimeException
 * posted to Bugly whose message starts with module and where.
 */
package com.selteto.common.exception;

import com.selteto.common.SDKLog;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Logs a caught error and posts it to Bugly's crash report.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void reportException(String module, String where, Exception e) {
        SDKLog.e(TAG, module + " " + where + ": " + e);
        // Wrapping keeps e as the cause, so the posted report carries its stack.
        CrashReport.postCatchedException(new RuntimeException(module + " " + where, e));
    }

    public static void reportError(String module, String where, String msg) {
        SDKLog.e(TAG, module + " " + where + ": " + msg);
        CrashReport.postCatchedException(new RuntimeException(module + " " + where + ": " + msg));
    }
}
