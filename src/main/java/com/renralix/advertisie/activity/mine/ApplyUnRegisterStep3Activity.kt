/*
 * Final cancellation step, where the user ticks the agreement box and confirms. A dialog then asks
 * once more before the cancellation time is stored locally and every activity is closed. The quit
 * button hands off to AppManager.finishUnRegisterView, and the confirm button goes through verify
 * and then showUnRegisterDialog. Only the dialog's right button changes stored state. The checkbox
 * here just toggles and, unlike step 1, never changes a button, so the agreement is checked only
 * at confirm time.
 */
package com.renralix.advertisie.activity.mine

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityApplyUnRegisterStep3Binding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.iview.special.UnRegisterView
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 申请注销-重要提醒
 */
class ApplyUnRegisterStep3Activity : BaseActivity(),
    UnRegisterView {

    private var mBinding: ActivityApplyUnRegisterStep3Binding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityApplyUnRegisterStep3Binding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadUI() {
        // 去除状态栏
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_white_ffffff
            )
        )
        mBinding?.includeTitle?.titleName?.text = "确认注销重要提醒"
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }
        mBinding?.zztvQuit?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                AppManager.getInstance()?.finishUnRegisterView()
            }

        })
        // Without a passing verify, confirm shows nothing but the toast, so the dialog never opens
        // with the box unticked.
        mBinding?.zztvConfirm?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // 提交按钮
                if (verify()) {
                    showUnRegisterDialog()
                }
            }

        })
        mBinding?.ctvAgree?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                val isChecked = mBinding?.ctvAgree?.isChecked ?: false
                // A plain toggle with no follow-up; verify reads this state later when confirm is
                // tapped.
                mBinding?.ctvAgree?.isChecked = !isChecked
            }

        })
        //进入注销协议
        mBinding?.tvProtocol?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                PageUtil.toWebPage(
                    mContext,
                    "https://h5-static.portal.example/app/protocol/unregister.html",
                    "注销协议"
                )
            }

        })
    }


    //--------------- 功能模块 ---------------
    /**
     * 校验是否点击“我已阅读，同意游闪“注销协议
     */
    private fun verify(): Boolean {
        // A missing binding counts as unticked, so verify returns false and shows the same message
        // step 1 uses.
        if (!(mBinding?.ctvAgree?.isChecked ?: false)) {
            T.showMessage("尚未同意“注销协议")
            return false
        }
        return true
    }

    /**
     * 显示注销弹框
     */
    private fun showUnRegisterDialog() {
        AppDialogUtil.showUnRegisterDialog(mContext, object : DialogConfirmCallBack {
            // Choosing the left button records nothing and leaves the user on this page.
            override fun onLeft() {

            }

            override fun onRight() {
                //记录最后一次注销时间
                val uid = SpUtils.getParam(
                    SpConstant.PLAT_UID, ""
                )
                SpUtils.setParam(
                    SpUtils.FILE_NAME_APP,
                    mContext,
                    SpConstant.LAST_UN_REGISTER_TIME_PREFIX + uid,
                    TimeUtils.getTimesMorning().toString()
                )

                //清空所有activity
                Handler(mainLooper).postDelayed({
                    // This runs on the main looper 100 ms later, so finishAllActivity starts only
                    // after this dialog callback has returned and after the preference call above
                    // has been made.
                    AppManager.getInstance()?.finishAllActivity()
                }, 100)
            }
        })
    }

    /**
     * Nothing to load; the page is driven entirely by loadUI.
     */
    override fun loadData() {


    }

    override fun requestData() {

    }


}
