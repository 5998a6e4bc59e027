/*
 * Sets the system UI visibility flags on an Activity's decor view. The Context must be an
 * Activity, or the cast throws.
 */
package com.renralix.advertisie.util

import android.app.Activity
import android.content.Context
import android.view.View

object NavigationUtil {

    fun showNav(context: Context, isShow: Boolean) {
        if (isShow) {
            (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
