/*
 * First step of account cancellation, where the user must tick the agreement box before the next
 * button moves on to ApplyUnRegisterStep2Activity. getBinding stores the inflated layout in
 * mBinding, and loadUI sets up the white title bar, the back arrow, the checkbox and the protocol
 * link. Each tap on the checkbox flips its state and then calls updateBtn, which recolours the
 * next button and swaps its click listener to match. The shown requestData and loadData do
 * nothing.
 */
package com.renralix.advertisie.activity.mine

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityApplyUnRegisterStep1Binding
import com.renralix.advertisie.iview.special.UnRegisterView
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 申请注销-阅读提示
 */
class ApplyUnRegisterStep1Activity : BaseActivity(),
    UnRegisterView {

    /**
     * Nullable and assigned in getBinding; every later read uses safe calls, so a missing binding
     * makes each UI step a no-op rather than a crash.
     */
    private var mBinding: ActivityApplyUnRegisterStep1Binding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityApplyUnRegisterStep1Binding.inflate(layoutInflater)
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
        mBinding?.includeTitle?.titleName?.text = "申请注销账号"
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }
        // 点击同意
        mBinding?.ctvAgree?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // The state is toggled by hand here: the current value is read (false if the view
                // is unavailable) and its inverse is written back, before updateBtn reads it
                // again.
                val isChecked = mBinding?.ctvAgree?.isChecked ?: false
                mBinding?.ctvAgree?.isChecked = !isChecked
                updateBtn()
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

    /**
     * 更新按钮状态
     */
    private fun updateBtn() {
        // Both branches replace the earlier listener, so after every toggle the next button either
        // opens step 2 with colour c_green_00ed7d when checked, or only shows the not-agreed
        // message with colour c_green_88eebe when unchecked.
        val agree = mBinding?.ctvAgree?.isChecked ?: false
        if (agree) {
            mBinding?.zztvNext?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.c_green_00ed7d
                )
            )
            mBinding?.zztvNext?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    startActivity(Intent(mContext, ApplyUnRegisterStep2Activity::class.java))
                }

            })
        } else {
            mBinding?.zztvNext?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.c_green_88eebe
                )
            )
            mBinding?.zztvNext?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    T.showMessage("尚未同意“注销协议")
                }

            })
        }
    }

    override fun requestData() {

    }

    override fun loadData() {

    }


}
