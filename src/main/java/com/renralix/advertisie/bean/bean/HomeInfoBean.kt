/*
 * Bundles a nullable user record with two nullable, mutable GameInfoItem lists.
 */
package com.renralix.advertisie.bean.bean

data class HomeInfoBean(
    var user: UserAuthInfoBean?,
    var gameList: MutableList<GameInfoItem>?,
    var playList: MutableList<GameInfoItem>?
)
