/*
 * Mutable holder for a resume flag, scroll state and visible item positions; unset values default
 * to -99 for scroll state, -1 for each position, null pause time and an empty list.
 */
package com.renralix.advertisie.bean.bean

data class PlayInfoBean(
    var isResume: Boolean = false,
    var scrollState: Int = -99,
    var findFirstCompletelyVisibleItemPosition: Int = -1,
    var findFirstVisibleItemPosition: Int = -1,
    var findLastCompletelyVisibleItemPosition: Int = -1,
    var lastPauseTime: Long? = null,
    var playPosList: MutableList<Int> = arrayListOf()){
}
