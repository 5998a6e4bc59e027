/*
 * Shows the reward video ad popup for a game item and passes the listener through. The popup is
 * locked so that neither an outside tap nor the back key closes it.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.dialog.pop.ads.RewardVideoAdDialog
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener

object AdSelfDialogUtil {
    fun showRewardAds(context: Context, data: GameInfoItem, listener: RewardAdListener?) {
        val dialog = RewardVideoAdDialog(context,listener)
        dialog.initData(data)
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.showPopupWindow()
    }
}
