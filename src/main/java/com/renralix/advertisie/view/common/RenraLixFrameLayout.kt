package com.renralix.advertisie.view.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renralix.advertisie.view.common.core.RenraLixShapeHelper

/**
 * 带圆角、描边、填充色的帧布局（attrs: RenraLixShape）。
 */
class RenraLixFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mShapeHelper: RenraLixShapeHelper? = RenraLixShapeHelper(this)

    init {
        mShapeHelper?.init(attrs)
    }

    /**
     * Keeps the corners and stroke: only the fill changes once the view has a shape.
     */
    override fun setBackgroundColor(color: Int) {
        // Null while the super constructor runs.
        if (mShapeHelper?.setSolidColor(color) != true) {
            super.setBackgroundColor(color)
        }
    }

    fun setStrokeColor(color: Int) {
        mShapeHelper?.setStrokeColor(color)
    }

    /**
     * Corner radii in dp.
     */
    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        mShapeHelper?.setRadius(topLeft, topRight, bottomLeft, bottomRight)
    }
}
