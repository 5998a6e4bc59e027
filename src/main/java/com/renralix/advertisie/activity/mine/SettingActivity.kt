/*
 * Settings screen for the current user: name, city, version, cache, logout and links to other
 * account screens. It registers itself with `UserLoginManager` in `getBinding` and unregisters in
 * `onDestroy`. In between, `onLoginStatusChange` reruns `loginView` so the name and logout button
 * follow the login state. A city change goes from `AddressPicker` through `UserUtil.getCityNum` to
 * `changeCity`, and the result returns in `changeCitySucc`, which updates both the label and the
 * stored city number. Logout wipes local and SDK user state, then starts a visitor login.
 */
package com.renralix.advertisie.activity.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.StorageCleanActivity
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.mine.permission.PrivateSettingActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivitySettingBinding
import com.renralix.advertisie.dialog.ContactDialog
import com.renralix.advertisie.dialog.pop.AppLogoutDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.dialog.util.AppUpdateDialogUtil
import com.renralix.advertisie.persister.mine.SettingPersister
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.manager.login.UserLoginManager
import com.renralix.advertisie.util.tool.UserUtil
import com.renralix.gamesdk.Gamesdk
import java.io.File

/**
 * 设置界面
 */
class SettingActivity : BaseActivity(), SettingPersister,
    UserLoginManager.OnUserLoginListener {
    /**
     * Assigned in `getBinding`; reading it before that throws.
     */
    private lateinit var mBinding: ActivitySettingBinding
    private var titleName: TextView? = null
    private var titleBack: ImageView? = null
    private var mUserName: String? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        // Paired with `removeListener` in `onDestroy`, so this activity stops receiving login
        // callbacks once it is destroyed.
        UserLoginManager.INSTANCE.addListener(this)
        return mBinding
    }

    override fun loadData() {
        val intent = intent
        // Null when the extra is absent or the activity has no intent.
        mUserName = intent?.getStringExtra("userName")
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        // The title views are looked up by id instead of through `mBinding`.
        titleName = findViewById(R.id.titleName)
        titleName?.text = "设置"
        titleBack = findViewById(R.id.titleBack)
        titleBack?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })
        //缓存
        updateCache()
        mBinding.sivVersion.setHintText("当前版本:V1.0.4")
        //关于我们
        mBinding.sivAbout.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(mContext, AboutUsActivity::class.java)
                startActivity(intent)

            }


        })

        //退出点击
        mBinding.tvLogout.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                AppDialogUtil.showLogoutDialog(
                    mContext!!,
                    object : AppLogoutDialog.CallBack {
                        // The steps run in a set order: analytics logout, clearing stored user
                        // data, SDK logout, and only then a visitor login, so the new session
                        // starts after the old state is gone.
                        override fun onConfirm() {
                            //清除用户全部信息
                            RenraLixEventManager.INSTANCE.logout()
                            SpUtils.clearUserData(mContext)
                            // The SDK's session goes too, or the visitor login below signs the
                            // same account in again.
                            Gamesdk.getInstance().logout(this@SettingActivity, false)
                            UserLoginManager.INSTANCE.visitorLogin(mContext)
                        }

                        // Cancelling changes nothing.
                        override fun onCancel() {
                        }
                    })
            }
        })

        //注销账号
        mBinding.sivUnRegister.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(mContext, ApplyUnRegisterStep1Activity::class.java))
            }
        })
        //权限管理
        mBinding.sivPermission.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(mContext, PrivateSettingActivity::class.java))
            }
        })
        //联系我们
        mBinding.sivContact.setOnClickListener {
            showContact()
        }
        //登录,游客
        loginView()
    }

    private fun loginView() {
        val info = AppUserManager.INSTANCE.mAppUserInfo
        // Only the exact stored string "1" counts as logged in; a missing value defaults to "0",
        // which counts as logged out.
        val isLogin = SpUtils.getParam(SpConstant.IS_LOGIN, "0")
        val isLoginStatus: Boolean = "1" == isLogin
        if (isLoginStatus) {
            mBinding.tvLogout.visibility = View.VISIBLE
        } else {
            // `INVISIBLE` hides the button but keeps its space in the layout.
            mBinding.tvLogout.visibility = View.INVISIBLE
        }
        // `info` may be null, in which case both names reach `getUserNameMine` as null.
        mBinding.sivUser.setTextContent(UserUtil.getUserNameMine(info?.visitorname, info?.nickname))
        //用户位置
        mBinding.sivCity.apply {
            AppUserManager.INSTANCE.mAppUserInfo
            // The hint shows whatever city `AppUserManager` currently resolves for this context.
            setHintText(AppUserManager.INSTANCE.getCity(mContext))
            setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(p0: View?) {
                    openPicker()
                }

            })
        }
        mBinding.sivVersion.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                AppUpdateDialogUtil.checkUpdate(mContext, false)
            }
        })
    }

    private fun openPicker() {
        val picker = AddressPicker(this);
        picker.setAddressMode(1)
        // The picked province and city names are mapped to a city number, and both are sent with
        // `changeCity`; the screen updates only when `changeCitySucc` fires.
        picker.setOnAddressPickedListener { province: ProvinceEntity?, city: CityEntity?, county: CountyEntity? ->
            ZZL.d(province?.name + ":" + city?.name)
            val cityNum = UserUtil.getCityNum(mContext, province?.name, city?.name)
            changeCity(this, "${city?.name}", cityNum)
        }
        picker.show()
    }


    /**
     * Updates the visible label and stores the number in `AppUserManager`, so later `getCity`
     * lookups see the new city.
     */
    override fun changeCitySucc(cityName: String, cityNum: String) {
        mBinding.sivCity.setHintText(cityName)
        AppUserManager.INSTANCE.setUserCityNum(cityNum)
    }
    private fun updateCache(){
        val cacheDir: File = mContext!!.cacheDir
        FileUtil.getFolderSize(cacheDir)
        // `externalCacheDir` is null when shared storage is unavailable, hence the check before
        // measuring it.
        val fileWithinMyDir: File? = mContext!!.externalCacheDir
        if (fileWithinMyDir != null) FileUtil.getFolderSize(fileWithinMyDir)
        // Cleaning is not done here; a tap opens `StorageCleanActivity`.
        mBinding.sivCache.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                val intent = Intent(mContext, StorageCleanActivity::class.java)
                startActivity(intent)
            }

        })

    }

    private fun showContact() {
        ContactDialog(mContext).showPopupWindow()
    }

    /**
     * Rerunning `loginView` refreshes the name, the logout button's visibility and the city hint,
     * and it replaces the click listeners.
     */
    override fun onLoginStatusChange() {
        //更改登录者
        loginView()
    }

    override fun requestData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in `getBinding`.
        UserLoginManager.INSTANCE.removeListener(this)
    }
}
