/*
 * Holds one list entry: game name, picture URL and link, all nullable.
 */
package com.renralix.advertisie.bean.bean

data class GameListItem(
        var gameName: String?,
        var picUrl: String?,
        var url: String?)
