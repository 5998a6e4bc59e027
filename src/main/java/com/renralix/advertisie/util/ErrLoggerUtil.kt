package com.renralix.advertisie.util

import android.content.Context

/**
 * Records a data or flow error that the caller otherwise swallows. It only logs; the context is not
 * needed for that and may be null.
 */
object ErrLoggerUtil {

    fun showErrLogger(context: Context?, msg: String) {
        ZZL.e("ErrLogger: $msg")
    }
}
