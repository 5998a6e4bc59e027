/*
 * Throttles repeated clicks with one shared last-attempt timestamp in milliseconds. isCanClick
 * passes only after more than the given gap has elapsed, and it restarts the window on every call,
 * even rejected ones. isGiftSendCanClick uses a 240 ms gap and moves the timestamp only when it
 * passes.
 */
package com.renralix.advertisie.http.util

/**
 *  描述：限制重复点击过滤类
 */
object EventFilterHelper {
    private var lastClickTime: Long = 0

    val isCanClick: Boolean
        get() = isCanClick(1000)

    fun isCanClick(time: Int): Boolean {
        val canClick : Boolean
        if (System.currentTimeMillis() - lastClickTime > time) {
            lastClickTime = System.currentTimeMillis()
            canClick = true
        } else {
            lastClickTime = System.currentTimeMillis()
            canClick = false
        }
        return canClick
    }

    val isGiftSendCanClick: Boolean
        get() {
            var canClick = false
            if (System.currentTimeMillis() - lastClickTime > 240) {
                lastClickTime = System.currentTimeMillis()
                canClick = true
            }
            return canClick
        }
}
