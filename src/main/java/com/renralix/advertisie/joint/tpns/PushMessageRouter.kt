/*
 * Turns the custom content of a TPNS text message into app updates: dispatcher parses it into
 * BaseMessageDTO and picks a handler by msgType, and for "101000" redPush decodes a RedPointBean
 * list for RedPointManager. INSTANCE is created once, lazily, under a lock.
 */
package com.renralix.advertisie.joint.tpns

import com.google.gson.reflect.TypeToken
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.tpns.dto.BaseMessageDTO
import com.renralix.advertisie.joint.tpns.dto.red.RedPointBean
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.manager.RedPointManager

class PushMessageRouter private constructor() {

    companion object {
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PushMessageRouter()
        }
    }

    fun dispatcher(customContent: String?) {
        ZZL.d("dispatcher===customContent:$customContent")
        if (customContent == null) return
        val baseMessageDTO = GsonUtil.fromJson(customContent, BaseMessageDTO::class.java) ?: return
        when (baseMessageDTO.msgType) {
            "100001" -> {

            }
            "101000" -> {
                redPush(baseMessageDTO.msgContent)
            }
        }
    }

    private fun redPush(msgContent: String) {
        // Backslashes are removed, then a value not starting with "[" loses its first and last
        // characters, so [{\"a\":1}] wrapped in quotes becomes [{"a":1}]; anything shorter than
        // two characters becomes empty, which Gson parses to null.
        var s = msgContent.replace("\\", "")
        if (s.length < 2) {
            s = ""
        } else if (!s.startsWith("[")) {
            s = s.substring(1, s.length - 1)
        }
        val list: List<RedPointBean>? = GsonUtil.gson.fromJson(s, object : TypeToken<List<RedPointBean>>() {}.type)
        if (list == null || list.isEmpty()) return
        RedPointManager.INSTANCE.addDatas(list)
    }
}
