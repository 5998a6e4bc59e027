/*
 * Base popup whose constructor calls the subclass's initView once, before subclass property
 * initializers run.
 */
package com.renralix.advertisie.dialog.pop.base

import android.content.Context

import razerdp.basepopup.BasePopupWindow

abstract class BaseDialog( context: Context ):BasePopupWindow(context) {
     val mContext = context
    init {
        initView()
    }
    abstract fun initView()
}
