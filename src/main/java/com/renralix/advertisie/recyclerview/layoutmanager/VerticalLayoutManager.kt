/*
 * Turns a LinearLayoutManager into a one-item-per-page vertical pager that reports which page a
 * scroll settles on. When it joins a window it registers itself for child attach events and hooks
 * a PagerSnapHelper to the same RecyclerView. The first child ever attached fixes the starting
 * page, and each idle scroll state then compares the snapped child's position against the stored
 * page. A callback fires only when the page changes and a listener has been set.
 */
package com.renralix.advertisie.recyclerview.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.recyclerview.helper.OnPageChangeListener
import com.renralix.advertisie.util.ZZL

class VerticalLayoutManager(context: Context) : LinearLayoutManager(context),
    RecyclerView.OnChildAttachStateChangeListener {
    private val mPagerSnapHelper = PagerSnapHelper()
    /**
     * Stays null until a child attaches. It is also left untouched when no listener is set, so the
     * first page reported after setting a listener is compared against the first attached child.
     */
    private var mCurrPosition: Int? = null
    private var mOnPageChangeListener: OnPageChangeListener? = null

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        view?.addOnChildAttachStateChangeListener(this)
        // The snap helper needs the same RecyclerView so that findSnapView can later pick the
        // child it settled on.
        mPagerSnapHelper.attachToRecyclerView(view)
        super.onAttachedToWindow(view)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }

    /**
     * This latch means only the very first attached child sets the starting page. Children
     * recycled or attached later never overwrite it.
     */
    private var mHasSeleceted = false
    override fun onChildViewAttachedToWindow(view: View) {
        // Remember the position of the first attached child as the initial page
        if (!mHasSeleceted) {
            mHasSeleceted = true
            mCurrPosition = getPosition(view)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        ZZL.d("===state===VerticalLayoutManager===onScrollStateChanged===")
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Report the snapped page once scrolling has settled on a new position
                mPagerSnapHelper.findSnapView(this)?.let { view ->
                    mOnPageChangeListener?.let {
                        val position = getPosition(view)
                        // For example, if the start is page 0 and the scroll settles back on 0,
                        // nothing fires. If it settles on 1, onPageSelected(1, view) fires once
                        // and 1 becomes the current page.
                        if (null == mCurrPosition || mCurrPosition!! != position) {
                            mCurrPosition = position
                            mOnPageChangeListener!!.onPageSelected(mCurrPosition!!, view)
                        }
                    }
                }
            }
        }
        super.onScrollStateChanged(state)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mOnPageChangeListener = listener
    }

}
