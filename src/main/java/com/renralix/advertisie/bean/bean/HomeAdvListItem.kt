/*
 * Eight nullable fields with no defaults, so each must be given to the constructor; data nests a
 * GameInfoItem.
 */
package com.renralix.advertisie.bean.bean

data class HomeAdvListItem(
    var pid: String?,
    var pic: String?,
    var type: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var param: String?,
    var status: String?,
    var data: GameInfoItem?
)
