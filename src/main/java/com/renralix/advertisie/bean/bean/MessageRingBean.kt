/*
 * Plain data holder for one ring entry; Gson reads the JSON key "CreateAt" into createAt, and
 * rUserCount falls back to "1" when a Kotlin caller omits it.
 */
package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean

data class MessageRingBean(
    var rType: String?,
    var rid: String?,
    var rTypeObjId: String?,
    @SerializedName("CreateAt") var createAt: String?,
    var rUsers: List<UserInfoBean>?,
    var rUserCount: String = "1",
    var rContent: RingContentBean?,
    var rJumpData: RingJumpBean
)
