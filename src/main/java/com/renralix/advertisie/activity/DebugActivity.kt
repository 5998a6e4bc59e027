/*
 * Inflates ActivityDebugBinding in getBinding and keeps it in mBindingView. The loadData, loadUI
 * and requestData hooks are empty, so the screen only shows its layout.
 */
package com.renralix.advertisie.activity

import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityDebugBinding

class DebugActivity : BaseActivity() {

    private var mBindingView: ActivityDebugBinding?= null


    override fun getBinding(): ViewBinding {
        mBindingView = ActivityDebugBinding.inflate(layoutInflater)
        return mBindingView!!
    }

    override fun loadData() {

    }

    override fun loadUI() {

    }

    override fun requestData() {

    }
}
