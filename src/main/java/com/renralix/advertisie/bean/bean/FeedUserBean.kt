package com.renralix.advertisie.bean.bean

import java.io.Serializable

/*********圈子类***********/
data class FeedUserBean(
    val uid: String?,
    val head: String?,
    var nickname: String?,
    val visitorname: String?,
    val goodCount: String?,
    val badCount: String?,
    var followed: String?,
    val vipLvl: String?,
    val city: String?,
):Serializable
