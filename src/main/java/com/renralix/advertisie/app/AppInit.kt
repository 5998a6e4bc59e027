/*
 * Holds SDK initialisation behind a stored consent flag. onCreate runs initSdk only when
 * FIRST_OPEN_APP reads "1". onUserAgree writes "1" and then runs initSdk, so later launches start
 * the SDKs from onCreate. onApplicationAttachBaseContext does its toast, database and push setup
 * without checking the flag.
 */
package com.renralix.advertisie.app

import android.Manifest
import android.app.Application
import android.content.Context
import com.arialyy.aria.core.Aria
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.http.download.AriaTaskListenerManager
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.joint.mob.MobManager
import com.renralix.advertisie.joint.pangle.PangleManager
import com.renralix.advertisie.joint.tpns.TxPushManager
import com.renralix.advertisie.joint.union.QQUnionManager
import com.renralix.advertisie.joint.zzdata.RenraLixDataManager
import com.renralix.advertisie.joint.zzdata.old.AdsSdkManager
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.manager.MmkvManager
import com.renralix.advertisie.webapp.x5webview.X5WvManager

object AppInit {
    private var PERMISSIONS: List<String> = listOf(Manifest.permission.READ_PHONE_STATE)
    fun onCreate(mContext: Context?) {
        // A null context returns at once, before the flag is read.
        if (null == mContext) {
            return
        }
        // Defaults to "0" when the flag was never written, so a first launch skips initSdk until
        // onUserAgree runs.
        val isFirstOpen = SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            mContext,
            SpConstant.FIRST_OPEN_APP,
            "0"
        )
        if ("1" == isFirstOpen) {
            ZZL.d("===onCreate===")
            initSdk(mContext)
        }
    }

    fun onUserAgree() {
        // Returns without saving the flag or starting any SDK when no application instance is set.
        val mBaseApplication = BaseApplicantion.mBaseApplication ?: return
        SpUtils.setParam(
            SpUtils.FILE_NAME_APP,
            mBaseApplication,
            SpConstant.FIRST_OPEN_APP,
            "1"
        )
        ZZL.d("===onUserAgree===")
        initSdk(mBaseApplication)
    }

    fun onApplicationAttachBaseContext(context: Context) {
        // The context must be a BaseApplicantion, or this cast throws a ClassCastException.
        ToastUtils.init(context as BaseApplicantion)
        GreenDaoHelper.getInstance().init(context)
        // Push auto-init is switched off here, and registration happens in initSdk through
        // TxPushManager.register.
        TxPushManager.INSTANCE.setAutoInit(false)
    }


    private fun initSdk(context: Context) {
        ZZL.d("===initSdk===")
        // 初始化OAID
        DeviceID.register(context as Application)
        DeviceIdentifier.register(context)
        // 自己通用的数据打点
        RenraLixDataManager.INSTANCE.init(context)
        //x5webview
        X5WvManager.INSTANCE.init()
        // 穿山甲初始化
        PangleManager.INSTANCE.init(context)
        //QQ联盟sdk
        QQUnionManager.INSTANCE.init(context)
        //MMKV
        MmkvManager.INSTANCE.initialize(context)
        //aria下载
        Aria.init(context)
        // The task listener is registered straight after Aria.init, in that order.
        AriaTaskListenerManager.INSTANCE.register()
        //广告sdk
        AdsSdkManager.INSTANCE.init(context);
        //mob分享的
        MobManager.INSTANCE.init(context);
        //腾讯推送
        TxPushManager.INSTANCE.register(context);
        MMKV.initialize(context);
    }

    fun onMainPageCreate(mContext: Context) {

    }

    fun onUserLogin(mContext: Context) {

    }
}
