/*
 * Serves as the privacy settings menu: a transparent title bar with a back button and three rows.
 * One row opens the privacy policy in a web page through PageUtil.toWebPage, one opens
 * PermissonManageActivity and one opens RecommendSettingActivity. It loads no data, so loadData
 * and requestData stay empty.
 */
package com.renralix.advertisie.activity.mine.permission

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityPrivateSettingBinding
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

class PrivateSettingActivity : BaseActivity() {
    /**
     * Set in getBinding; loadUI reads it without checks, so getBinding must have run first or the
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityPrivateSettingBinding

    override fun getBinding(): ViewBinding {
        mBinding = ActivityPrivateSettingBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {

    }

    override fun loadUI() {
        //沉浸式
        immersiveStatusBar(android.R.color.transparent, true)

        //标题
        mBinding.includeTitle.llTopTitle.setBackgroundColor(
            ContextCompat.getColor(mContext, android.R.color.transparent)
        )
        mBinding.includeTitle.titleName.setText("隐私设置")
        mBinding.includeTitle.titleBack.setOnClickListener { finish() }

        mBinding.sivPrivatePolicy.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Passes the page address together with the title to show for it.
                PageUtil.toWebPage(
                    mContext,
                    "https://h5-static.example/app/protocol/private.html",
                    "隐私政策"
                )
            }
        })

        mBinding.sivPermission.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Opens the per-permission list, whose rows all lead to the system app-details
                // screen.
                startActivity(Intent(mContext, PermissonManageActivity::class.java))
            }
        })

        mBinding.sivRecommend.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // The recommendation page holds the personalised-recommendation switch.
                startActivity(Intent(mContext, RecommendSettingActivity::class.java))
            }
        })
    }

    override fun requestData() {

    }
}
