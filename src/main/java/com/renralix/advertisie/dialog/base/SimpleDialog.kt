/*
 * A BasePopupWindow subclass that stores its Context and calls an empty initView when constructed.
 */
package com.renralix.advertisie.dialog.base

import android.content.Context

import razerdp.basepopup.BasePopupWindow

class SimpleDialog(context: Context):BasePopupWindow(context) {
    private val mContext: Context = context

    init {
        initView()
    }

    private fun initView() {
    }
}
