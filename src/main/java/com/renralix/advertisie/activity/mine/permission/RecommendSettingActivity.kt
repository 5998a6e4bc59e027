package com.renralix.advertisie.activity.mine.permission

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityRecommodSettingBinding

class RecommendSettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecommodSettingBinding

    override fun getBinding(): ViewBinding {
        mBinding = ActivityRecommodSettingBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * The title bar is set up here, not in loadUI. mBinding is lateinit, so getBinding must run
     * before this or access throws.
     */
    override fun loadData() {
        //沉浸式
        immersiveStatusBar(android.R.color.transparent, true)

        //标题
        mBinding.includeTitle.llTopTitle.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
        mBinding.includeTitle.titleName.setText("个性化推荐设置")
        mBinding.includeTitle.titleBack.setOnClickListener { finish() }
    }


    override fun loadUI() {

    }


    override fun requestData() {

    }

}
