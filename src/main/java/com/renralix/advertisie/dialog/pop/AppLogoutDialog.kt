/*
 * Shows a confirmation popup with Cancel and Confirm buttons. Each button calls the matching
 * CallBack method and then dismisses the popup.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import razerdp.basepopup.BasePopupWindow

class AppLogoutDialog(context: Context, callback: CallBack) : BasePopupWindow(context) {
    private var mContext = context
    private var mCallBack: AppLogoutDialog.CallBack? = null

    interface CallBack {
        fun onConfirm()
        fun onCancel()
    }

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    init {
        this.mCallBack = callback
        setContentView(R.layout.dialog_app_logout)
        initView()
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)

        // The callback runs before dismiss, so the owner acts while the popup is still showing.
        tvCancel?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallBack?.onCancel()
                dismiss()
            }
        })

        tvConfirm?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallBack?.onConfirm()
                dismiss()
            }
        })
    }
}
