/*
 * Wraps one nullable GameInfoItem in a field named game.
 */
package com.renralix.advertisie.bean.bean

data class GameInfoGidBean(
    val game: GameInfoItem?,
)
