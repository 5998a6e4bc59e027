/*
 * Writes zip debug messages to Logcat, all under one tag.
 */
package com.renralix.advertisie.util.zip

import android.util.Log

object ZipLog {

    private const val TAG = "ZipUtil"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }
}
