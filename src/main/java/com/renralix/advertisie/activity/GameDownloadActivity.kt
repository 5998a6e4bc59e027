/*
 * Inflates ActivityGameDownloadBinding and keeps it in the public mBinding field for outside
 * access. Its only behaviour is setting a transparent immersive status bar in loadUI; the data
 * hooks are empty.
 */
package com.renralix.advertisie.activity

import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityGameDownloadBinding

class GameDownloadActivity : BaseActivity()  {

    var mBinding: ActivityGameDownloadBinding?= null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityGameDownloadBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {

    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent,false)
    }

    override fun requestData() {

    }

}
