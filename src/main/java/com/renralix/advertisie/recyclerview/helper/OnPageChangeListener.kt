package com.renralix.advertisie.recyclerview.helper

import android.view.View

/**
 * Called by VerticalLayoutManager when the snapped page changes.
 */
interface OnPageChangeListener {
    fun onPageSelected(itemPosition: Int, itemView: View)
}
