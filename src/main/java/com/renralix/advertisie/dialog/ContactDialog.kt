/*
 * Popup built from the dialog_contact layout, whose two buttons either call SystemUtil.skip2QQChat
 * or close the popup; taps outside the popup do not close it.
 */
package com.renralix.advertisie.dialog

import android.content.Context
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.util.SystemUtil
import razerdp.basepopup.BasePopupWindow

class ContactDialog(context: Context) : BasePopupWindow(context) {



    private var tvSkip2QQ: TextView? = null
    private var zzztvConfirm: TextView? = null

    /**
     * setContentView must run before initView, because the findViewById lookups search the
     * inflated content.
     */
    init {
        setContentView(R.layout.dialog_contact)
        initView()
    }

    fun initView() {
        tvSkip2QQ = findViewById(R.id.tvSkip2QQ);
        zzztvConfirm = findViewById(R.id.zzztvConfirm);

        tvSkip2QQ?.setOnClickListener {
            SystemUtil.skip2QQChat(context, "123456789")
        }

        zzztvConfirm?.setOnClickListener {
            dismiss();
        }
        setOutSideTouchable(false)
    }
}
