package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName

/**
* @Description:     游客登录 bean
*/
data class LoginVisitorBean(var age: String ?,
                            var avatar: String ?,
                            @SerializedName(value = "card_type")
                            var cardType: String ?,
                            var channel: String ?,
                            @SerializedName(value = "device_id")
                             var deviceId: String ?,
                            var expire: String ?,
                            var idcard: String ?,
                             var mobile: String ?,
                            var plat: String ?,
                             var realauth: String ?,
                            var realname: String ?,
                            var token: String ?,
                            @SerializedName(value = "user_id")
                             var userId:String ?,
                             var username: String ?
)
