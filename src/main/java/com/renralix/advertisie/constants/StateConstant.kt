/*
 * Numbers page lifecycle states 0 to 5 in the order their callbacks normally run.
 */
package com.renralix.advertisie.constants

/**
 * Describe:状态常量
 */
object StateConstant {
    object PAGE_STATUS {
        val onCreate = 0
        val onStart = 1
        val onResume =2
        val onPause = 3
        val onStop = 4
        val onDestroy =5
    }
}
