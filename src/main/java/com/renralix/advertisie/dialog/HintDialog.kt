/*
 * Process-wide singleton that builds a two-button VCCommonDialog and shows it on the given
 * context. The caller supplies the left and right labels, the message (set as the title text) and
 * the listener; colors and text sizes are fixed.
 */
package com.renralix.advertisie.dialog

import android.content.Context
import com.renralix.advertisie.R

class HintDialog {

    companion object {
        val INSTANCE: HintDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HintDialog()
        }
    }

    fun showHintDialog(mContext: Context, leftText:String,RightText:String,contentText:String,lisnter: VCCommonDialog.OnVCCommonDialogListener) {

         // Only the right button gets true as the third style argument; the left button gets
         // false.
         val build: VCCommonDialog.Builder? = VCCommonDialog.Builder(mContext).setAlertType(18).setLeftBtStytle(
                R.color.c_dialog_btn,
                16,
                false
            ).setLeftBtText(leftText).setRightBtStytle(
                R.color.c_dialog_btn,
                16,
                true
            ).setRightBtText(RightText).setTitleText(contentText).setTitleStytle(
                R.color.black,
                14
            ).setOnJcCommonDialogListener(lisnter).create();
         VCCommonDialog.show(mContext, build);
    }
}
