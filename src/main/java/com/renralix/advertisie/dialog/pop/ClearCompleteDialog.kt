/*
 * Popup shown after a clean: it plays the lvAnim animation once when shown and closes itself two
 * seconds later.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogDeleteCompleteBinding

import razerdp.basepopup.BasePopupWindow

/**
 * 清理完成：播放一次完成动画，2000 ms 后自行关闭。
 */
class ClearCompleteDialog(context: Context) : BasePopupWindow(context) {
    private val mBinding: DialogDeleteCompleteBinding

    init {
        setContentView(R.layout.dialog_delete_complete)
        mBinding = DialogDeleteCompleteBinding.bind(contentView)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        mBinding.lvAnim.playAnimation()
        // The Handler is bound to the main looper, so dismiss always runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 2000)
    }
}
