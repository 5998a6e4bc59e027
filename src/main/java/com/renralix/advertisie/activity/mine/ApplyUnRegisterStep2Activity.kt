/*
 * Second cancellation step, an explanation page whose next button opens
 * ApplyUnRegisterStep3Activity with no condition to meet. The back arrow closes just this page,
 * and the step 1 page stays below it in the stack.
 */
package com.renralix.advertisie.activity.mine

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityApplyUnRegisterStep2Binding
import com.renralix.advertisie.iview.special.UnRegisterView
import com.renralix.advertisie.util.helper.IntervalOnClickListener

/**
 * 申请注销-账号注销说明
 */
class ApplyUnRegisterStep2Activity : BaseActivity(),
    UnRegisterView {

    /**
     * Set in getBinding and read only through safe calls in loadUI.
     */
    private var mBinding: ActivityApplyUnRegisterStep2Binding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityApplyUnRegisterStep2Binding.inflate(layoutInflater)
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
        mBinding?.includeTitle?.titleName?.text = "注销条件"
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }
        // Unlike step 1 there is no agreement check here; every tap goes straight on to the final
        // confirmation page.
        mBinding?.zztvNext?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                startActivity(Intent(mContext, ApplyUnRegisterStep3Activity::class.java))
            }

        })
    }

    /**
     * Nothing is fetched; the page content comes from the layout alone.
     */
    override fun requestData() {

    }

    override fun loadData() {

    }


}
