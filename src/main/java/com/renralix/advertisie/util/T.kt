/*
 * Shows centered toasts in the black style through ToastUtils, applying gravity and style again
 * before each show.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.view.Gravity
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle
import com.renralix.advertisie.app.AppManager

object T {

    fun showMessage(message:CharSequence?) {
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.show(message)
    }

    /**
     * Returns early for a null context, or when AppManager reports the activity as not visible. If
     * AppManager's result is null, the toast is still shown.
     */
    fun showTopMessage( context: Context?,message:CharSequence?) {
        if(context==null) return
        val f= AppManager.getInstance()?.isVisibleActivity(context)
        if (f!=null&&!f) {
            return
        }
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.setStyle(BlackToastStyle())
        ToastUtils.show(message)
    }

    @JvmStatic
    fun showDebugMessage(message:String?) {
    }
}
