/*
 * Measures views and attaches them to or detaches them from a parent, returning silently whenever
 * a required argument is null.
 */
package com.renralix.advertisie.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object ViewUtil {
    /**
     * UNSPECIFIED specs let the view report its preferred size with no parent limit; the list
     * holds the width at index 0 and the height at index 1.
     */
    fun measure(view: View): List<Int> {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        val listWH = mutableListOf<Int>()
        listWH.add(measuredWidth)
        listWH.add(measuredHeight)
        return listWH
    }

    fun removeSelfFromParent(child: View?) {
        if (child == null) return
        child.parent?.let {
            if (it is ViewGroup) {
                it.removeView(child)
            }
        }
    }

    fun addSelf2Parent(parent: ViewGroup?, child: View?, lp: FrameLayout.LayoutParams?) {
        if (parent == null || child == null || lp == null) return
        // Index 0 puts the child first in drawing order, so existing siblings draw over it.
        parent.addView(child, 0, lp)
    }

    fun addVInDocerView(context: Context?, child: View?) {
        if (child == null) return
        if (context != null && context is Activity) {
            val decorView = context.window.decorView
            val fl = decorView.findViewById<View>(android.R.id.content) as FrameLayout
            // The child is added to the Activity's content FrameLayout only when it has no parent,
            // because addView throws for an attached view; a non-Activity context does nothing.
            if (child.parent == null) fl.addView(child)
        }
    }
}
