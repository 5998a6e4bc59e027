/*
 * Wraps a mutable list of GameInfoItem entries, so the list can be changed or replaced in place.
 */
package com.renralix.advertisie.bean.bean

data class PlayListBean(var playList: MutableList<GameInfoItem>)
