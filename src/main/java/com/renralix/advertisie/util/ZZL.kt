/*
 * Wraps android.util.Log behind the global logSwitch flag. Each method returns without logging
 * when the switch is off or the message is null; otherwise it writes at its level under TAG,
 * unless the caller passes its own tag. Turning logSwitch off silences every method at once.
 */
package com.renralix.advertisie.util

import android.util.Log

object ZZL {

    /**
     * 日志打印开关,default:开启
     */
    var logSwitch = true


    /**
     * Fixed tag used by every method except d(tagName, msg).
     */
    const val TAG = "example-ads"

    //==========Info=========================
    fun i(msg: String?) {
        if (!logSwitch || msg == null) {
            return
        }
        Log.i(TAG, msg)
    }

    //============Info======================
    //==========DEBUG=========================
    fun d(msg: String?) {
        if (!logSwitch || msg == null) {
            return
        }
        Log.d(TAG, msg)
    }

    /**
     * Logs under the caller's tag instead of TAG; only the message is checked for null.
     */
    fun d(tagName: String?, msg: String?) {
        if (!logSwitch || msg == null) {
            return
        }
        Log.d(tagName, msg)
    }
    //============DEBUG======================

    //==========ERROR=========================
    fun e(msg: String?) {
        if (!logSwitch || msg == null) {
            return
        }
        Log.e(TAG, msg)
    }
    //============ERROR======================

    fun v(msg: String?) {
        if (!logSwitch || msg == null) {
            return
        }
        Log.v(TAG, msg);
    }

    //==========ERROR=========================
    fun e(msg: String?, throwable: Throwable) {
        if (!logSwitch || msg == null) {
            return
        }
        // The throwable is passed to Log along with the message.
        Log.e(TAG, msg, throwable);
    }

    /**
     * pageLogOpen is a per-call gate checked before logSwitch, and output needs both to be true.
     */
    fun d(pageLogOpen: Boolean, msg: String?) {
        if (!pageLogOpen) {
            return
        }
        if (!logSwitch || msg == null) {
            return
        }
        Log.d(TAG, msg)
    }
}
