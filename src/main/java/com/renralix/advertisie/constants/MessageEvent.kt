/*
 * Event-bus message carrying an integer id and text; companion values name known ids.
 */
package com.renralix.advertisie.constants

/**
 * Describe:eventBus消息
 */
class MessageEvent {
    constructor(id: Int, content: String) {
        this.id = id
        this.mContent = content
    }

    companion object{
        /**
         * A var, not const, so it can change at runtime.
         */
        var UPDATE_LOGIN_VIEW = 1001
        const val FEED_DETAIL_FLUSH = 10020
        const val MAIN_MAIN = 10030
        const val MAIN_RANK = 10031

    }
    val id : Int
    var mContent :String
}
