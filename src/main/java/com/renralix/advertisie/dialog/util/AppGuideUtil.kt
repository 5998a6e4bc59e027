/*
 * Shows first-run guide popups and queues home ad popups. Both blink guide steps read the stored
 * "newUserGuide" progress value and skip themselves once progress has passed their step. Each step
 * ignores outside taps and the back key and reports to the given guide listener. Ad popups are not
 * shown here but are handed to GuideDialogManager.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context

import com.renralix.advertisie.bean.bean.HomeAdvListItem
import com.renralix.advertisie.dialog.pop.base.BaseGuideDialog
import com.renralix.advertisie.dialog.pop.guide.AdvDialog
import com.renralix.advertisie.dialog.pop.guide.BlinkGuideNextDialog
import com.renralix.advertisie.dialog.pop.guide.BlinkGuideStartDialog
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.guide.GuideDialogManager

object AppGuideUtil {
    /**
     * 眨眼新手导航弹窗
     */
    fun showBlinkGuideStep1(context: Context, listener: BaseGuideDialog.OnGuideListener) {
        val notice = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, "newUserGuide", "0")
        // Progress above 0 means step 1 is done; for example, a stored "1" skips it.
        if (NumberUtil.toIntSafeDefalutZero(notice as String) > 0) return
        val mBlinkGuideDialog = BlinkGuideStartDialog(context)
        mBlinkGuideDialog.setOutSideDismiss(false)
        mBlinkGuideDialog.setBackPressEnable(false)
        mBlinkGuideDialog.addOnGuideListeber(listener)
        mBlinkGuideDialog.showPopupWindow()
    }

    /**
     * 眨眼新手导航弹窗2
     */
    fun showBlinkGuideStep2(context: Context, listener: BaseGuideDialog.OnGuideListener) {
        val notice = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, "newUserGuide", "0")
        // Step 2 is still shown when progress is "1" and is skipped from "2" upward.
        if (NumberUtil.toIntSafeDefalutZero(notice as String) > 1) return
        val mBlinkGuideDialog = BlinkGuideNextDialog(context)
        mBlinkGuideDialog.setOutSideDismiss(false)
        mBlinkGuideDialog.setBackPressEnable(false)
        mBlinkGuideDialog.addOnGuideListeber(listener)
        mBlinkGuideDialog.showPopupWindow()
    }

    fun showAdvDialogReady(context: Context, data: HomeAdvListItem) {
        val dialog = AdvDialog(context)
        dialog.setData(data)
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        // The popup is only queued here; GuideDialogManager decides when it appears.
        GuideDialogManager.INSTANCE.addDialog(dialog)
    }

}
