/*
 * Shows a permission description popup pinned to the top of the screen and decides whether the
 * privacy reminder may be shown. One popup instance is kept in mDialog and reused while the same
 * Context asks again; dismissPermissionDesc clears it. canRmind and record share the APP_CACHE_PX
 * timestamp, which record writes as a string.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.pop.guide.PermissionDescriptionDialog
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.guide.PxManager

object PermissionDialogUtil {

    /**
     * One shared instance is reused until dismissPermissionDesc clears it or a different Context
     * asks to show it.
     */
    private var mDialog : PermissionDescriptionDialog?=null
    /**
     * Kept only to compare Context identity on the next show call.
     */
    private var mDialogContext : Context?=null

    fun showPermissionDesc(context:Context?,title:String,content:String){
        if(context==null){
            return
        }
        val handle = Handler(Looper.getMainLooper ())
        // The work is posted to the main looper, so callers on any thread end up touching the
        // popup on the UI thread.
        handle.postDelayed({
            // This is a reference check: a different Context closes the old popup and builds a new
            // one, while the same Context reuses the popup with new text.
            if(mDialog==null || mDialogContext!==context){
                mDialog?.dismiss()
                mDialog = PermissionDescriptionDialog(context)
                mDialogContext = context
            }
            mDialog?.setPopupGravity(Gravity.TOP)
            mDialog?.initData(title,content)
            mDialog?.showPopupWindow()
        },0L)
    }

    fun dismissPermissionDesc(){
        if (mDialog!=null){
            mDialog?.dismiss()
            mDialog=null
            mDialogContext=null
        }
    }

    /**
     * PxManager.isShowPx returning true always allows the reminder. Otherwise it is allowed when
     * no time is stored, or the stored text isn't a number (both give 0), or more than 86,400,000
     * ms have passed; a reminder 23 hours after record returns false.
     */
    fun canRmind(context: Context):Boolean{
        if(PxManager.INSTANCE.isShowPx()){
            return true
        }
        val toast =SpUtils.getParam(SpUtils.FILE_NAME_APP, context, SpConstant.APP_CACHE_PX,"0") as String
        val privacyTime = NumberUtil.toLongSafeDefalutZero(toast)
        val currTime = System.currentTimeMillis()
        return privacyTime==0L || currTime-privacyTime>(24*60*60*1000)
    }

    fun record(context: Context){
        val currTime = System.currentTimeMillis()
        // The time is stored as text because canRmind reads it back with a String default.
        SpUtils.setParam(SpUtils.FILE_NAME_APP,context,SpConstant.APP_CACHE_PX,currTime.toString())
    }
}
