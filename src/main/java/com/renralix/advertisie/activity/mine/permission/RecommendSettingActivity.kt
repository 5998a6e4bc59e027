/*
 * Shows one switch for personalised recommendations, backed by the IS_RECOMMEND entry that is read
 * and written through SpUtils. Title bar setup happens in loadData rather than loadUI, so the
 * binding from getBinding must already exist when loadData runs.
 */
package com.renralix.advertisie.activity.mine.permission

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityRecommodSettingBinding
import com.renralix.advertisie.util.SpUtils

class RecommendSettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecommodSettingBinding

    override fun getBinding(): ViewBinding {
        mBinding = ActivityRecommodSettingBinding.inflate(layoutInflater)
        return mBinding
    }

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


    /**
     * Reads the saved choice with a default of true, so recommendations start on when nothing is
     * stored; the as Boolean cast throws if a non-Boolean value comes back.
     */
    override fun loadUI() {
        // The saved choice is applied before the listener is attached, so restoring it stores
        // nothing; each change is stored as it is made.
        mBinding.switchRecommond.isChecked = SpUtils.getParam(SpConstant.IS_RECOMMEND, true) as Boolean
        mBinding.switchRecommond.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.setParam(SpConstant.IS_RECOMMEND, isChecked)
        }
    }


    override fun requestData() {

    }

}
