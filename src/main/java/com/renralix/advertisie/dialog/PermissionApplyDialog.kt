/*
 * Singleton that creates a centered, non-draggable EasyFloat from dialog_permission_apply and
 * keeps it hidden until needed. initDialog must run before show, because show only makes the float
 * tagged PERMISSION_FLOAT_TAG visible and creates nothing.
 */
package com.renralix.advertisie.dialog

import android.content.Context
import android.view.Gravity
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.renralix.advertisie.R

class PermissionApplyDialog {
    companion object {
        val INSTANCE: PermissionApplyDialog by lazy {
            PermissionApplyDialog()
        }
    }


    private val PERMISSION_FLOAT_TAG = "PermissionApplyDialog"

    fun initDialog(context: Context) {
        EasyFloat.with(context)
                .setLayout(R.layout.dialog_permission_apply)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setTag(PERMISSION_FLOAT_TAG)
                .setDragEnable(false)
                .setAnimator(DefaultAnimator())
                .hasEditText(false)
                .setGravity(Gravity.CENTER)
                .registerCallback {

                }
                .show()
        // The float is hidden right after creation, so the window exists but stays out of sight
        // until show is called.
        EasyFloat.hide(PERMISSION_FLOAT_TAG)
    }

    fun show(content: String) {
        EasyFloat.getFloatView(PERMISSION_FLOAT_TAG)
        EasyFloat.show(PERMISSION_FLOAT_TAG);
    }
}
