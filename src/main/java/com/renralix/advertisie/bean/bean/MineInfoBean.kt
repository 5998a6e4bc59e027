/*
 * Holds mission and item counts as strings, a user, and mutable gameList and playList lists of
 * GameInfoItem.
 */
package com.renralix.advertisie.bean.bean

import com.renralix.advertisie.bean.jbean.comm.UserInfoBean

data class MineInfoBean(
        var missionCount: String?,
        var itemCount: String?,
        var user: UserInfoBean?,
        var gameList:MutableList<GameInfoItem>?,
        var playList:MutableList<GameInfoItem>?,
)
