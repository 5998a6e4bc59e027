package com.renralix.advertisie.bean.bean

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserStatBean

/**
 * @des 个人信息实体
 */

data class ProFileInfoBean(
    val followed: String?,
    var user: UserInfoBean?,
    var lastestGameList: List<GameInfoBean>?,
    var playList: List<GameInfoBean>?,
    var userStat: UserStatBean?
)
