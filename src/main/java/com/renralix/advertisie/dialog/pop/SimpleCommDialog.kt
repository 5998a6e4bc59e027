/*
 * Shows a two-button popup whose title, body and button labels are set through setters after
 * construction. Either button forwards to the optional DialogConfirmCallBack, as onLeft or
 * onRight, and then dismisses. setCallBack must be called before the user taps for the choice to
 * be reported; with no callback the buttons only close the popup.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.view.common.RenraLixTextView

import razerdp.basepopup.BasePopupWindow

class SimpleCommDialog(context: Context): BasePopupWindow(context) {
    private val zztvLeft:RenraLixTextView
    private val zztvRight:RenraLixTextView
    private val tvTitle:TextView
    private val tvContent:TextView
    /**
     * Stays null until setCallBack is called; the safe-call in each click handler then skips the
     * callback but still dismisses.
     */
    private var mCallBack: DialogConfirmCallBack? = null


    init {
        setContentView(R.layout.dialog_common_simple)

        zztvLeft = findViewById(R.id.zztvLeft)
        zztvRight = findViewById(R.id.zztvRight)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)


        zztvLeft.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                mCallBack?.onLeft()

                dismiss()
            }

        })

        zztvRight.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                mCallBack?.onRight()
                dismiss()
            }

        })

    }
    fun setTitle(titleStr:String){
        tvTitle.text = titleStr
    }
    fun setContent(contentStr:String){
        tvContent.text = contentStr
    }
    fun setRightBtn(btnStr:String){
        zztvRight.text = btnStr
    }
    fun setLeftBtn(btnStr:String){
        zztvLeft.text = btnStr
    }

    fun setCallBack(callBack: DialogConfirmCallBack){
        mCallBack = callBack
    }

}
