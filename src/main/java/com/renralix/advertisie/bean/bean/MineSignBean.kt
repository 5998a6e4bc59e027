package com.renralix.advertisie.bean.bean

/**
 * 用户签到返回的信息
 */
data class MineSignBean(
        var signIncCoin: String?,
        var user: MineUserInfoBean
)
