/*
 * On touch down it claims the gesture from its parent; once a move has covered more horizontal
 * than vertical distance it releases it, so the pager can intercept and turn pages.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 放在 ViewPager 里的竖向列表：竖向滑动留给列表，横向滑动交还给外层翻页。
 */
class VpRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mDownX = 0f
    private var mDownY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // E.g. 30px across and 10px down releases; a tie stays with the list.
                if (abs(ev.x - mDownX) > abs(ev.y - mDownY)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
