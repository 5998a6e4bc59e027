/*
 * Builds a TPNS local notification carrying the given title and content, whose tap opens
 * MainActivity named by class; TxPushManager.sendLocalMessage accepts the result.
 */
package com.renralix.advertisie.joint.tpns

import com.tencent.android.tpush.XGLocalMessage

import java.util.HashMap

object TxMessageUtil {

    fun createLocalMessage(title: String, content: String): XGLocalMessage {
        var localMessage = XGLocalMessage()
        //标题
        localMessage.title = title
        //内容
        localMessage.content = content
        //点击行为
        localMessage.action_type = 1
        //点击后打开的Activity
        localMessage.activity = "com.renralix.advertisie.activity.MainActivity"
        var hashMap = HashMap<String, Any>()
        return localMessage
    }
}
