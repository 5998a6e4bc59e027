/*
 * Receives TPNS callbacks through XGPushBaseReceiver. Only onTextMessage acts, handing the
 * message's custom content to PushMessageRouter for routing by type; registration results and
 * shown or clicked notifications are logged through ZZL.d with mIsLogOpen, and the tag, account,
 * attribute and unregister callbacks do nothing.
 */
package com.renralix.advertisie.joint.tpns

import android.content.Context

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.renralix.advertisie.util.ZZL

class TxPushReceiver: XGPushBaseReceiver() {

    private val mIsLogOpen = true

    /**
     * errorCode is not read, so this runs on failure too; a null data logs the text null for both
     * token and account.
     */
    override fun onRegisterResult(context: Context?, errorCode: Int, data: XGPushRegisterResult?) {
        ZZL.d(mIsLogOpen, "onRegisterResult===注册成功，设备token为：" + data?.token);
        ZZL.d(mIsLogOpen, "onRegisterResult===注册成功，account为：" + data?.account);
    }


    override fun onQueryTagsResult(context: Context?, p1: Int, p2: String?, p3: String?) {

    }

    override fun onSetTagResult(context: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteTagResult(context: Context?, p1: Int, p2: String?) {

    }

    override fun onUnregisterResult(context: Context?, p1: Int) {

    }

    override fun onSetAccountResult(context: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteAccountResult(context: Context?, p1: Int, p2: String?) {

    }

    override fun onSetAttributeResult(context: Context?, p1: Int, p2: String?) {

    }

    override fun onDeleteAttributeResult(context: Context?, p1: Int, p2: String?) {

    }

    /**
     * A null message sends null, which dispatcher drops before parsing.
     */
    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {
        PushMessageRouter.INSTANCE.dispatcher(message?.customContent)
    }

    /**
     * Clicks are only logged; nothing here opens a screen or routes the content.
     */
    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        ZZL.d(mIsLogOpen, "onNotificationClickedResult===content:" + message?.content)
        ZZL.d(mIsLogOpen, "onNotificationClickedResult===title:" + message?.title)
    }

    override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {
        ZZL.d(mIsLogOpen, "onNotificationShowedResult====content:" + message?.content)
        ZZL.d(mIsLogOpen, "onNotificationShowedResult====title:" + message?.title)
    }
}
