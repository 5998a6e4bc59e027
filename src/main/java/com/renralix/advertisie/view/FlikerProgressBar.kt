/*
 * Uses the platform horizontal style unless the layout passes another, and fixes the maximum so
 * progress values are percentages.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 下载进度条：横向 ProgressBar（0-100）。
 */
class FlikerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 100
    }
}
