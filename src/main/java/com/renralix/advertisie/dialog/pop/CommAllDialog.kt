/*
 * Single-button notice popup. Init binds dialog_common_all and wires zztvAll. The three setters
 * overwrite the title, body and button text on the bound views, either before or after the popup
 * is shown.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View

import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogCommonAllBinding
import com.renralix.advertisie.dialog.base.DialogCallBack
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import razerdp.basepopup.BasePopupWindow

/**
 * One-button popup on dialog_common_all. The button reports to the callback (if any) and closes.
 */
class CommAllDialog(context: Context, callBack: DialogCallBack?) : BasePopupWindow(context) {
    private val mBinding: DialogCommonAllBinding
    /**
     * Kept nullable: with no callback, a press only closes the popup.
     */
    private val mCallBack = callBack

    init {
        setContentView(R.layout.dialog_common_all)
        mBinding = DialogCommonAllBinding.bind(contentView)
        mBinding.zztvAll.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                mCallBack?.onCallBack()
                dismiss()
            }
        })
    }

    fun setTitle(titleStr: String) {
        mBinding.tvTitle.text = titleStr
    }

    fun setContent(contentStr: String) {
        mBinding.tvContent.text = contentStr
    }

    /**
     * Changes only the button's label; the click handler set in init stays in place.
     */
    fun setAllBtn(btnStr: String) {
        mBinding.zztvAll.text = btnStr
    }
}
