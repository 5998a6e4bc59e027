/*
 * Exposes read-only flags, recomputed on each read from Build.VERSION.SDK_INT, that tell whether
 * the device's API level is at or above a given release, so callers can guard newer API calls.
 */
package com.renralix.advertisie.util

import android.os.Build

object VersionUtils {

    /**
     * 有没有Android L及以上版本的Api
     */
    val isAndroidL: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /**
     * 有没有Android N及以上版本的Api
     */
    val isAndroidN: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * 有没有Android P及以上版本的Api
     */
    val isAndroidP: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /**
     * 有没有Android Q及以上版本的Api
     */
    val isAndroidQ: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
