package com.renralix.advertisie.bean.bean

/**
 * 用户身份认证信息
 */
data class UserAuthInfoBean(
    var uid: String?,     //uid
    var nickname: String?, //昵称
    var head: String?,   //头像
    var mobile: String?  //手机号
)
