package com.renralix.advertisie.dialog.pop.base

import android.content.Context

abstract class BaseGuideDialog( context: Context ):BaseDialog(context) {
    interface OnGuideListener{
        fun onGuideNext()
        fun onGuideCancel()
    }
    protected var mOnGuideListener:OnGuideListener?=null
    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun addOnGuideListeber(listener:OnGuideListener){
        mOnGuideListener=listener
    }
}
