/*
 * Asks the server for app update info for this install's channel and platform id 1023, and shows a
 * blocking update popup when isShow approves the returned AppUpdateBean. Showing the popup also
 * stores the current time under LAST_SHOW_UPDATE_DIALOG, and isShow reads that time back on later
 * checks. Silent checks give at most one popup per calendar day for non-forced updates. A manual,
 * non-silent check tells the user when there is nothing to update.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context
import com.renralix.advertisie.bean.bean.AppUpdateBean
import com.renralix.advertisie.bean.bean.AppUpdateWrapBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.pop.AppUpdateDialog
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.app.AppUpdateIteractor
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.TimeUtils

object AppUpdateDialogUtil {

    /**
     * The one-argument form is the silent check: no "no update" message, and the once-per-day
     * limit applies.
     */
    fun checkUpdate(context: Context){
        checkUpdate(context,true)
    }

    fun checkUpdate(context: Context, isSilent: Boolean){
        val param = HashMap<String, String>()
        param["channel"] = AppUtil.getChannel(context)
        param["platId"] = "1023"
        AppUpdateIteractor().conn(context, param, object : NetAction<AppUpdateWrapBean> {
            override fun succ(data: AppUpdateWrapBean?) {
                val updateVo: AppUpdateBean? = data?.appInfo
                if (updateVo != null && isShow(context, updateVo, isSilent)) {
                    // The timestamp is saved before the popup opens, so isShow can block a second
                    // silent popup on the same day.
                    SpUtils.setParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_SHOW_UPDATE_DIALOG, System.currentTimeMillis())
                    showAppUpdateDialog(context, updateVo)
                } else {
                    if(!isSilent){
                        // Only non-silent checks show this message; it covers both an empty
                        // appInfo and an update that isShow rejects.
                        T.showMessage("暂无更新版本")
                    }
                }
            }
            // A network failure is only passed to the error logger; even a non-silent check shows
            // no message.
            override fun fail(code: Int, message: String) {
                ErrLoggerUtil.showErrLogger(context, message)
            }
        })
    }

    fun showAppUpdateDialog(context: Context, data: AppUpdateBean){
        val dialog = AppUpdateDialog(context)
        dialog.setAppUpdateData(data)
        // The update popup can't be closed by tapping outside it or by pressing back.
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.showPopupWindow()
    }

    /**
     * 判断是否显示app更新弹窗 [info] 更新信息实体
     */
    private fun isShow(context: Context, info: AppUpdateBean, isSilent: Boolean): Boolean {
        // 最新版本
        val versionCode = NumberUtil.toIntSafeDefalutZero(info.newVersion)
        //之前显示弹窗时记录的时间戳
        val lastTimeStamp = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_SHOW_UPDATE_DIALOG,-1L) as Long
         // A missing or empty download URL rejects the update before any version check.
         if(info.downUrl.isNullOrEmpty()){
             return false
         }else{
             // A newVersion that doesn't parse becomes 0 and is rejected; "5" passes because 5 >
             // 4.
             if(4 >= versionCode){
                 return false
             }else{
                 // updateType "1" skips the daily limit, as does -1 (no popup recorded yet).
                 if("1" != info.updateType && lastTimeStamp!=-1L){
                     val currDate = TimeUtils.getCurrDate("yyyy-MM-dd");
                     val formatDate = TimeUtils.getTimeByFormat(lastTimeStamp, TimeUtils.DATE_FORMAT_DATE);
                     // Example: if the last popup was shown on today's date, a silent check
                     // returns false, while a manual check still returns true.
                     if(isSilent && currDate.equals(formatDate)){
                         return false
                     }
                 }
                 return true
             }
         }
    }

}
