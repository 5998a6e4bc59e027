package com.renralix.advertisie.view.common.core

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.renralix.advertisie.R

/**
 * 圆角/描边/填充背景，供 RenraLixTextView、RenraLixFrameLayout、RenraLixLinearLayout 共用。
 * The shape replaces the background only once a shape attribute is set or a shape setter is called;
 * until then android:background stays as the layout gave it.
 */
class RenraLixShapeHelper(private val view: View) {
    private var mShape: GradientDrawable? = null
    private var mSolidColor = 0
    private var mStrokeWidth = 0
    private var mStrokeColor = 0
    // top-left, top-right, bottom-right, bottom-left (px)
    private val mRadii = FloatArray(4)

    fun init(attrs: AttributeSet?) {
        if (attrs == null) return
        val array = view.context.obtainStyledAttributes(attrs, R.styleable.RenraLixShape)
        val hasShape = array.hasValue(R.styleable.RenraLixShape_zz_solid_color) ||
                array.hasValue(R.styleable.RenraLixShape_zz_radius) ||
                array.hasValue(R.styleable.RenraLixShape_zz_radius_top_left) ||
                array.hasValue(R.styleable.RenraLixShape_zz_radius_top_right) ||
                array.hasValue(R.styleable.RenraLixShape_zz_radius_bottom_left) ||
                array.hasValue(R.styleable.RenraLixShape_zz_radius_bottom_right) ||
                array.hasValue(R.styleable.RenraLixShape_zz_stroke_color)
        if (hasShape) {
            val radius = array.getDimension(R.styleable.RenraLixShape_zz_radius, 0f)
            mRadii[0] = array.getDimension(R.styleable.RenraLixShape_zz_radius_top_left, radius)
            mRadii[1] = array.getDimension(R.styleable.RenraLixShape_zz_radius_top_right, radius)
            mRadii[2] = array.getDimension(R.styleable.RenraLixShape_zz_radius_bottom_right, radius)
            mRadii[3] = array.getDimension(R.styleable.RenraLixShape_zz_radius_bottom_left, radius)
            mSolidColor = array.getColor(R.styleable.RenraLixShape_zz_solid_color, backgroundColor())
            mStrokeColor = array.getColor(R.styleable.RenraLixShape_zz_stroke_color, 0)
            mStrokeWidth = array.getDimensionPixelSize(R.styleable.RenraLixShape_zz_stroke_width, dp(1f).toInt())
            apply()
        }
        array.recycle()
    }

    /**
     * @return false when the view has no shape yet, so the caller keeps the plain colour background.
     */
    fun setSolidColor(color: Int): Boolean {
        if (!isApplied()) return false
        mSolidColor = color
        mShape?.setColor(color)
        return true
    }

    fun setStrokeColor(color: Int) {
        if (!isApplied()) {
            mSolidColor = backgroundColor()
        }
        if (mStrokeWidth == 0) mStrokeWidth = dp(1f).toInt()
        mStrokeColor = color
        apply()
    }

    /**
     * Corner radii in dp, in the order top-left, top-right, bottom-left, bottom-right.
     */
    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        if (!isApplied()) {
            mSolidColor = backgroundColor()
        }
        mRadii[0] = dp(topLeft)
        mRadii[1] = dp(topRight)
        mRadii[2] = dp(bottomRight)
        mRadii[3] = dp(bottomLeft)
        apply()
    }

    private fun apply() {
        val shape = mShape ?: GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(mSolidColor)
        shape.setStroke(mStrokeWidth, mStrokeColor)
        shape.cornerRadii = floatArrayOf(
            mRadii[0], mRadii[0], mRadii[1], mRadii[1],
            mRadii[2], mRadii[2], mRadii[3], mRadii[3]
        )
        mShape = shape
        if (view.background !== shape) {
            view.background = shape
        } else {
            view.invalidate()
        }
        view.clipToOutline = mRadii.any { it > 0f }
    }

    // The shape counts only while it is still the view's background (a caller may have set another one).
    private fun isApplied(): Boolean = mShape != null && view.background === mShape

    private fun backgroundColor(): Int {
        val bg = view.background
        return if (bg is ColorDrawable) bg.color else mSolidColor
    }

    private fun dp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)
    }
}
