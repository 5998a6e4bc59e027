/*
 * Default transitions for dialog-style screens: showAnim plays last_dialog_in on entry, and
 * finishAnim plays last_dialog_out on exit; the context must be an Activity or the cast throws.
 */
package com.renralix.advertisie.iview.special

import android.app.Activity
import android.content.Context

import com.renralix.advertisie.R

/**
 * 弹窗 打开,关闭窗口动画
 */
interface DialogIView {

    fun showAnim(context: Context) {
        (context as Activity).overridePendingTransition(R.anim.last_dialog_in, 0)
    }

    fun finishAnim(context: Context) {
        (context as Activity).overridePendingTransition(0, R.anim.last_dialog_out)
    }
}
