/*
 * Drops clicks that come within the set gap of the last accepted one and hands the rest to
 * intervalOnClick; null means 700 ms, and zero lets every click through.
 */
package com.renralix.advertisie.util.helper

import android.view.View
import com.renralix.advertisie.util.ZZL

abstract class IntervalOnClickListener(duration: Long? = 700) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val DEFAULT_INTERVAL = 700L
    private var duration = DEFAULT_INTERVAL

    init {
        if (duration != null) {
            this.duration = duration
        }
    }

    override fun onClick(view: View) {
        if (duration == 0L) {
            this.intervalOnClick(view)
        } else {
            val currTime = System.currentTimeMillis()
            ZZL.d("lastClickTime:$lastClickTime")
            ZZL.d("currTime:$currTime")
            ZZL.d("diff:${currTime - lastClickTime}")

            // The gap counts from the last accepted click: at 700 ms, with a click accepted at
            // 1000, a click at 1500 is dropped and one at 1700 passes.
            if (currTime - lastClickTime < duration) {
                // 可视为点击无效
                return
            } else {
                this.lastClickTime = System.currentTimeMillis()
            }
            this.intervalOnClick(view)
        }
    }

    abstract fun intervalOnClick(view: View?)

}
