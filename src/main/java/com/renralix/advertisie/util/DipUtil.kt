package com.renralix.advertisie.util

import android.content.Context

object DipUtil {

    /**
     * Height of the system status bar in pixels, 0 when the system gives none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    fun px2dip(context: Context, pxValue: Float): Float {
        return pxValue / context.resources.displayMetrics.density
    }

    fun px2dip(context: Context, pxValue: Int): Float {
        return px2dip(context, pxValue.toFloat())
    }

    /**
     * Rounded to the nearest pixel. Without a context the value is returned unscaled.
     */
    fun dip2px(context: Context?, dpValue: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * density + 0.5f).toInt()
    }
}
