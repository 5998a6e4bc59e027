/*
 * Shows a static about page: getBinding inflates the layout and keeps it in mBinding, and loadUI
 * fills in the title, app name and version text and wires the back arrow and the user agreement
 * link. The page fetches and loads nothing, so requestData and loadData stay empty.
 */
package com.renralix.advertisie.activity.mine

import android.view.View
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityAboutUsBinding
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 关于游闪
 */
class AboutUsActivity : BaseActivity() {

    /**
     * Lateinit, so loadUI must run only after getBinding has assigned it, or reading it throws.
     */
    private lateinit var mBinding: ActivityAboutUsBinding

    override fun getBinding(): ViewBinding {
        mBinding = ActivityAboutUsBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadUI() {
        // 去除状态栏
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding.includeTitle.titleName.text = "关于游闪"
        mBinding.includeTitle.titleBack.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })
        mBinding.tvAppName.text = "游闪"
        mBinding.tvVersion.text = "版本:V1.0.4"
        //进入用户协议
        mBinding.sivUserProtocol.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // Opens the user agreement through the shared web page helper, with the given
                // title shown on that page.
                PageUtil.toWebPage(
                    mContext,
                    "https://h5-static.portal.example/app/protocol/user.html",
                    "用户协议"
                )
            }

        })
    }

    override fun requestData() {

    }

    override fun loadData() {

    }


}
