/*
 * Routes a launch either to the running main screen or through the splash screen, then finishes
 * itself so it does not stay in the back stack. Both routes mark the target intent with source
 * "sourceJump". getBinding inflates a layout, but loadUI and requestData do nothing.
 */
package com.renralix.advertisie.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.databinding.ActivityTestBinding
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.ZZL

class JumpActivity : BaseActivity() {

    var mBinding: ActivityTestBinding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityTestBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
        ZZL.d("====JumpActivity====")
        // A null AppManager instance makes this comparison false, so the splash route is taken.
        if (AppManager.getInstance()?.mainIsRunning() == true){
            toMain()
        }else{
            toSplash()
        }
    }

    override fun loadUI() {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Finishing right after startActivity leaves MainActivity in place of this screen.
     */
    private fun toMain(){
        val intent = Intent(mContext, MainActivity::class.java)
        val bundle = Bundle()
        // MainActivity receives a generated HomeInitBean with landMode "3" under the same
        // "homeInit" key SplashActivity uses, instead of loaded home data.
        val homeInitBean = DtoGenUtil.toDto(HomeInitBean::class.java)
        homeInitBean.landMode = "3"
        bundle.putSerializable("homeInit",homeInitBean)
        bundle.putString("source","sourceJump")
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun toSplash(){
        val intent = Intent(mContext, SplashActivity::class.java)
        intent.putExtra("source","sourceJump")
        startActivity(intent)
        finish()
    }

    fun checkData(){
        val datastr = intent.dataString
        Toast.makeText(this,datastr + "",Toast.LENGTH_LONG).show()

    }

    override fun requestData() {

    }

}
