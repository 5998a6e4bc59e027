package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 游客登陆成功bean
 */

data class VisitorMobileBean(
    val age: String?,
    val avatar: String?,
    val card_type: String?,
    val channel: String?,
    val device_id: String?,
    val expire: String?,
    val idcard: String?,
    val isBindGoogle:String?,
    val isBindMeta: String?,
    val isBind:Boolean?,
    val isVistor:String?,
    val mobile: String?,
    val plat: String?,
    val realauth: String?,
    val realname: String?,
    val token: String?,
    @SerializedName("user_id")
    var userId: String?,   //uid
    val username: String?
) : Serializable
