/*
 * Opens the PK (battle) popups. showBlingMessage hands its dialog to GuideDialogManager's priority
 * queue instead of showing it directly. showBlingMessageFromWebApp first logs a tracking event,
 * requests a custom pairing from the server, then marks the result as positive, saves it in
 * PkManager.mGuidePkBean and shows the guide dialog. The record-share, battle and daily-report
 * helpers build their dialog and show it at once. Every dialog here is set so that tapping outside
 * or pressing back can't close it.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.dialog.pop.BlinkBattleDialog
import com.renralix.advertisie.dialog.pop.BlinkGuideMessageDialog
import com.renralix.advertisie.dialog.pop.BlinkMessageDialog
import com.renralix.advertisie.dialog.pop.BlinkRecordShareDialog
import com.renralix.advertisie.dialog.pop.DailyReportDialog
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.pk.PkRandCustomizeIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.guide.GuideDialogManager
import com.renralix.advertisie.util.manager.guide.OnSortShowListener

object PkDialogUtil {

    fun showBlingMessage(context: Context,data: PkRandBean,obj: BlinkMessageDialog.OnBlinkCallBackListener){
        var messageDialog= BlinkMessageDialog(context)
        messageDialog.setData(data)
        messageDialog.setBlinkListener(obj)
        messageDialog.setOutSideDismiss(false)
        messageDialog.setBackPressEnable(false)

        // The cast requires BlinkMessageDialog to implement OnSortShowListener. showNext is called
        // right after queuing, so display timing is left to the manager.
        GuideDialogManager.INSTANCE.addDialogPriority(messageDialog as OnSortShowListener)
        GuideDialogManager.INSTANCE.showNext()
    }

    fun showBlingMessageFromWebApp(context: Context,gid:String?,score:String?, remuk:String?){
        // The event is logged before the request, so it counts even when the request fails.
        RenraLixEventManager.INSTANCE.track("zz_ys_pk_dial_guide")
        val paramMap=HashMap<String,String>()
        // Concatenating with "" sends a null value as the text "null".
        paramMap["gid"]=""+gid
        paramMap["score"]=""+score
        // The remuk argument is sent under the key "uid".
        paramMap["uid"]=""+remuk
        PkRandCustomizeIteractor().conn(context,paramMap,object : NetAction<PkRandBean>{
            override fun succ(data: PkRandBean?) {
                // A null response shows nothing.
                if(null!=data){
                    // isPositive is set on the same bean that is stored in PkManager and given to
                    // the dialog, so both see "1".
                    data.isPositive="1"
                    PkManager.INSTANCE.mGuidePkBean=data
                    var messageDialog= BlinkGuideMessageDialog(context)
                    messageDialog.setData(data)
                    messageDialog.setOutSideDismiss(false)
                    messageDialog.setBackPressEnable(false)
                    messageDialog.showPopupWindow()
                }

            }

            // Failures are ignored: no dialog, no message and no log.
            override fun fail(code: Int, message: String) {
                
            }
        })

    }

    fun showRecordShare(context: Context,gid:String,gameName:String){
        var shareDialog= BlinkRecordShareDialog(context, gid , gameName )
        shareDialog.setOutSideDismiss(false)
        shareDialog.setBackPressEnable(false)
        shareDialog.showPopupWindow()
    }

    fun showPkDialog(context: Context,sorce:String,isPositive:Boolean){
        // The score text and isPositive go straight to the dialog constructor; nothing is checked
        // here.
        var pkDialog= BlinkBattleDialog(context, sorce , isPositive )
        pkDialog.setOutSideDismiss(false)
        pkDialog.setBackPressEnable(false)
        pkDialog.showPopupWindow()
    }

    fun showDailyReport(context: Context){
        var dailyReportDialog= DailyReportDialog(context)
        dailyReportDialog.setOutSideDismiss(false)
        dailyReportDialog.setBackPressEnable(false)
        dailyReportDialog.showPopupWindow()
    }
}
