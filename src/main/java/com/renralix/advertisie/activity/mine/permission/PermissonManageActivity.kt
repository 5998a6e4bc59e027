/*
 * Lists six kinds of personal data the app may collect, each shown as an included row with a title
 * and a description taken from string resources. loadUI fills in the title bar and then calls
 * permissionSet once per row. permissionSet writes the two texts and gives every row the same
 * click action, which opens the system's app-details settings screen for this package, where the
 * user can change permissions.
 */
package com.renralix.advertisie.activity.mine.permission

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityPermissionManageBinding
import com.renralix.advertisie.databinding.IncludePermissionItemBinding
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class PermissonManageActivity : BaseActivity() {

    private var mBinding: ActivityPermissionManageBinding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityPermissionManageBinding.inflate(layoutInflater)
        // The !! cannot fail here because the field was just assigned; other methods still use
        // safe calls because the field is declared nullable.
        return mBinding!!
    }

    override fun loadData() {

    }

    override fun loadUI() {
        //沉浸式
        immersiveStatusBar(android.R.color.transparent, true)

        //标题
        mBinding?.includeTitle?.titleName?.setText("个人信息收集设置")

        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_white_ffffff
            )
        )

        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }


        permissionSet(R.string.p_title_video, R.string.p_desc_video, mBinding?.includeVideo)
        permissionSet(R.string.p_title_sound, R.string.p_desc_sound, mBinding?.includeSound)
        permissionSet(R.string.p_title_address, R.string.p_desc_address, mBinding?.includeAddress)
        permissionSet(R.string.p_title_storage, R.string.p_desc_storage, mBinding?.includeStorage)
        permissionSet(R.string.p_title_gps, R.string.p_desc_gps, mBinding?.includeGps)
        permissionSet(
            R.string.p_title_phone_state,
            R.string.p_desc_phone_state,
            mBinding?.includePhoneState
        )

    }

    /**
     * Every access is null-safe, so a missing include binding leaves that row unset instead of
     * throwing.
     */
    private fun permissionSet(titleRes: Int, contentRes: Int, bind: IncludePermissionItemBinding?) {
        bind?.tvPermissionName?.setText(mContext.resources.getText(titleRes))
        bind?.tvContent?.setText(mContext.resources.getText(contentRes))

        bind?.rlItemRoot?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent()
                // The flag lets the start succeed even when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS";
                // Builds a package: URI naming this app, which the details screen uses to choose
                // which app to show.
                intent.data = Uri.fromParts("package", mContext.packageName, null);
                mContext.startActivity(intent);
            }
        })
    }


    override fun requestData() {

    }

}
