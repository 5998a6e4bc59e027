// Stand-in for EasyFloat's callback DSL: created result, touch events and drag end.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {

    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    /**
     * EasyFloat also offers show, hide, dismiss and drag callbacks, which this lacks.
     */
    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            this@FloatCallbacks.createResult = action
        }

        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {
            this@FloatCallbacks.touchEvent = action
        }

        fun dragEnd(action: (view: View) -> Unit) {
            this@FloatCallbacks.dragEnd = action
        }
    }
}
