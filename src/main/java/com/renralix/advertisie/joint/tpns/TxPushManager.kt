/*
 * Holds one lazily created instance that forwards to TPNS: register starts device registration on
 * a new thread, login binds a custom account to a uid, and the remaining methods post local
 * notifications or set auto-init and auto-start. Outcomes of register and login are only logged,
 * never returned to the caller.
 */
package com.renralix.advertisie.joint.tpns

import android.content.Context

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGLocalMessage
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.renralix.advertisie.util.ZZL

import java.util.ArrayList

class TxPushManager private constructor() {

    companion object {
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TxPushManager()
        }
    }

    /**
     * Passed to ZZL.d as its first argument by the register callbacks.
     */
    private val mIsLogOpen = true

    fun register(context: Context) {
        // registerPush runs on a fresh thread, so register returns at once; each call starts
        // another thread.
        Thread {
            XGPushManager.registerPush(context, object: XGIOperateCallback {
                override fun onSuccess(token: Any?, p1: Int) {
                    ZZL.d(mIsLogOpen, "注册成功，设备token为：" + token);
                }

                override fun onFail(p0: Any?, p1: Int, p2: String?) {
                    ZZL.d(mIsLogOpen, "注册失败，错误码：" + p1 + ",错误信息：" + p2);
                }
            })
        }.start()
    }

    fun unregister(context: Context) {

    }

    fun login(context: Context, uid: String) {
        val xgAccountList = ArrayList<XGPushManager.AccountInfo>()
        // The uid goes in as a single CUSTOM-type account; only a successful sync is logged.
        xgAccountList.add(XGPushManager.AccountInfo(XGPushManager.AccountType.CUSTOM.value, uid))
        XGPushManager.upsertAccounts(context, xgAccountList, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                ZZL.d("推送账号同步成功:onSuccess, uid:$uid   ,data:$data, flag:$flag")
            }
            override fun onFail(data: Any?, errCode: Int, msg: String?) { }
        })
    }

    fun sendLocalMessage(context: Context, message: XGLocalMessage) {
        XGPushManager.addLocalNotification(context, message)
    }

    fun setAutoInit(autoInitParam: Boolean) {
        XGPushConfig.setAutoInit(autoInitParam)
    }

    fun enableAutoStart(context: Context) {
        XGPushConfig.enableAutoStart(context, false)
    }
}
