/*
 * Holds mission and item counts, a user and read-only GameInfoBean lists; userStat is the only
 * property with a non-nullable type, so every construction must supply it.
 */
package com.renralix.advertisie.bean.bean

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserStatBean

data class MineInfoV2Bean(
        var missionCount: String?,
        var itemCount: String?,
        var user: UserInfoBean?,
        var lastestGameList:List<GameInfoBean>?,
        var playList:List<GameInfoBean>?,
        var userStat:UserStatBean,
)
