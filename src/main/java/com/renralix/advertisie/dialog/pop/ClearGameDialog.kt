/*
 * Confirmation popup for clearing game cache, built on dialog_clear_game. Both buttons are wired
 * once in init. The callback given to the constructor is the only way the choice reaches the
 * caller.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View

import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogClearGameBinding
import com.renralix.advertisie.dialog.base.DialogCallBack
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import razerdp.basepopup.BasePopupWindow

/**
 * 清理游戏缓存确认：取消只关闭，清理先回调再关闭。
 */
class ClearGameDialog(context: Context, callBack: DialogCallBack) : BasePopupWindow(context) {
    private val mBinding: DialogClearGameBinding

    init {
        setContentView(R.layout.dialog_clear_game)
        mBinding = DialogClearGameBinding.bind(contentView)
        mBinding.zztvCancel.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                dismiss()
            }
        })
        mBinding.zztvClear.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // The callback runs before dismiss, so it executes while the popup is still on
                // screen; the cancel button never calls it.
                callBack.onCallBack()
                dismiss()
            }
        })
    }
}
