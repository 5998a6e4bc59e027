/*
 * Builds the app's popups: each function creates one dialog, fills in its texts, buttons and
 * callback, sets how it may be dismissed, and shows it at once. Callers react to button presses
 * through the callback or listener they pass in. Two functions check values stored through SpUtils
 * before showing anything, and two report an event through RenraLixEventManager before their popup
 * appears.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.pop.AppLoginDialog
import com.renralix.advertisie.dialog.pop.AppLogoutDialog
import com.renralix.advertisie.dialog.pop.ClearCompleteDialog
import com.renralix.advertisie.dialog.pop.CommAllDialog
import com.renralix.advertisie.dialog.pop.CommDialog
import com.renralix.advertisie.dialog.pop.LoadingDialog
import com.renralix.advertisie.dialog.pop.PermissionAgreementDialog
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.pop.SimpleCommDialog
import com.renralix.advertisie.dialog.pop.TaskCompleteDialog
import com.renralix.advertisie.dialog.pop.mine.ModifyUserNameDialog
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.SpUtils

object AppDialogUtil {

    /**
     * Two-button notice that an item needs a higher VIP level. vipLevel is placed right after
     * "VIP" in the body, so "3" reads as VIP3, and button presses go to callback.
     */
    fun showVipLevelLimit(
        context: Context,
        vipLevel: String,
        callback: DialogConfirmCallBack
    ) {
        val dialog = CommDialog(context)
        dialog.setTitle("Vip等级不足")
        dialog.setContent("该物品需要VIP${vipLevel}才能兑换，快去做任务提高VIP等级吧")
        dialog.setCallBack(callback)
        dialog.setLeftBtn("关闭")
        dialog.setRightBtn("提高vip")
        dialog.setCallBack(callback)
        dialog.showPopupWindow()
    }

    /**
     * Same layout as showVipLevelLimit, with coinNum inserted as the amount still missing.
     */
    fun showCoinLimit(
        context: Context,
        coinNum: String,
        callback: DialogConfirmCallBack
    ) {
        val dialog = CommDialog(context)
        dialog.setTitle("游游币不足")
        dialog.setContent("该物品还差${coinNum}才能兑换，快去做任务赚游游币吧")
        dialog.setCallBack(callback)
        dialog.setLeftBtn("关闭")
        dialog.setRightBtn("赚游游币")
        dialog.setCallBack(callback)
        dialog.showPopupWindow()
    }

    /**
     * 任务完成
     */
    fun showTaskComplete(context: Context, coinNum: String, taskName: String) {
        // Shows the popup only when the stored LAND_MODE value is exactly "3". The default is "1",
        // so a device that never stored the key gets no popup.
        if (!"3".equals(
                SpUtils.getParam(
                    SpUtils.FILE_NAME_APP,
                    context,
                    SpConstant.LAND_MODE,
                    "1"
                )
            )
        ) {
            return
        }
        val dialog = TaskCompleteDialog(context)
        dialog.setData(coinNum, taskName)
        dialog.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        dialog.show()
    }

    /**
     * 存储空间清理 弹窗
     */
    fun deleteComplete(context: Context) {
        val dialog = ClearCompleteDialog(context)
        dialog.showPopupWindow()

    }

    fun showLogin(context: Context) {
        val dialog = AppLoginDialog(context)
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.showPopupWindow()
    }

    /**
     * Returns the shown loader so the caller can dismiss it later. Outside taps are ignored, but
     * the back-key setting is left at its default.
     */
    fun showLoadingAnim(context: Context): LoadingDialog? {
        val loading = LoadingDialog(context)
        loading.setOutSideDismiss(false)
        loading.showPopupWindow()
        return loading
    }

    fun showLogoutDialog(context: Context, callBack: AppLogoutDialog.CallBack) {
        val dialog = AppLogoutDialog(context, callBack)
        dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.c_black_000000_t70))
        dialog.showPopupWindow()
    }

    /**
     * Reports the event with tag "2" before showing. The popup cannot be closed by an outside tap
     * or the back key.
     */
    fun showRealDialog(context: Context, listener: RealNameDialog.OnRealNameCheckLisnter) {
        RenraLixEventManager.INSTANCE.realAuthShow("2")
        val dialog = RealNameDialog(context, listener)
        dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.c_black_000000_t70))
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.setBlurBackgroundEnable(true)
        dialog.showPopupWindow()
    }

    fun showUnRegisterDialog(context: Context, callback: DialogConfirmCallBack) {
        val mSimpleCommDialog = SimpleCommDialog(context)
        mSimpleCommDialog.setTitle("注销账号")
        mSimpleCommDialog.setContent("若审核通过，三十天后你的账号将被注销同时手机号、第三方授权释放。如需放弃，三十天内再次登录，按照指引操作即刻放弃注销。")
        mSimpleCommDialog.setCallBack(callback)
        mSimpleCommDialog.setLeftBtn("取消")
        mSimpleCommDialog.setRightBtn("确认注销")
        mSimpleCommDialog.setCallBack(callback)
        mSimpleCommDialog.showPopupWindow()
    }

    /**
     * Unlike showUnRegisterDialog, this popup ignores outside taps and the back key.
     */
    fun showCancelUnRegisterDialog(context: Context, callback: DialogConfirmCallBack) {
        val mAppAllDialog = CommDialog(context)
        mAppAllDialog.setOutSideDismiss(false)
        mAppAllDialog.setBackPressEnable(false)
        mAppAllDialog.setTitle("账号已提交注销申请")
        mAppAllDialog.setContent("账号正在注销审核中，【放弃注销】会继续登录，【取消】则可通过其他账号进行登录")
        mAppAllDialog.setCallBack(callback)
        mAppAllDialog.setLeftBtn("取消")
        mAppAllDialog.setRightBtn("放弃注销")
        mAppAllDialog.setCallBack(callback)
        mAppAllDialog.showPopupWindow()
    }

    fun showAgreementDialog(context: Context, listener: PermissionAgreementDialog.OnAgreeClickListener) {
        val dialog = PermissionAgreementDialog(context,listener)
        dialog.setOutSideDismiss(false)
        dialog.setBackPressEnable(false)
        dialog.setBlurBackgroundEnable(true)
        dialog.showPopupWindow()
    }

    fun showHasRealNameDialog(context: Context) {
        // The visitor id defaults to "-1". With no stored id there is no key to remember the popup
        // under, so nothing is shown.
        val userId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "-1")
        if (userId == "-1") {
            return
        }
        // The once-per-user flag is stored under the prefix plus the id; for example, id "42"
        // gives FIRST_OPEN_REAL_NAME_PREFIX + "42". A value of "1" means the popup was already
        // shown.
        if (("1".equals(SpUtils.getParam(SpUtils.FILE_NAME_APP,context,SpConstant.FIRST_OPEN_REAL_NAME_PREFIX+userId,"0")))) {
            return
        }
        // The flag is written before the popup is shown, so it never appears again for this user,
        // even if it is closed at once.
        SpUtils.setParam(SpUtils.FILE_NAME_APP,context,SpConstant.FIRST_OPEN_REAL_NAME_PREFIX+userId,"1")
        RenraLixEventManager.INSTANCE.realAuthShow("1")
        val dialog = CommAllDialog(context,null)
        dialog.setTitle("实名认证提示")
        dialog.setAllBtn("进入游戏")
        dialog.setContent("亲爱的玩家，您已经在游闪平台进行了实名认证，本次游戏无需再次进行认证，非常感谢您对我们游戏的喜爱和支持，祝您生活愉快！")
        dialog.setBlurBackgroundEnable(false)
        dialog.showPopupWindow()
    }

    /**
     * Opens the nickname editor. It saves and closes itself on success, so no callback is passed.
     */
    fun modifyName(context: Context) {
        val dialog = ModifyUserNameDialog(context)
        dialog.showPopupWindow()
    }

    /**
     * Asks whether to unfollow. The body text is empty, so the title and the two buttons carry the
     * question.
     */
    fun cancelFollow(context: Context,callback: DialogConfirmCallBack) {
        val dialog = CommDialog(context)
        dialog.setTitle("是否取消关注")
        dialog.setContent("")
        dialog.setCallBack(callback)
        dialog.setLeftBtn("取消")
        dialog.setRightBtn("确认")
        dialog.setCallBack(callback)
        dialog.showPopupWindow()
    }
}
