/*
 * Draws a VIP level gauge: a stroked arc across the top of a ring with four level dots, a gold
 * progress arc whose length follows a watched-ad count, and inflated labels whose text and colours
 * follow the same count. setVipNum stores the count, updates the count and next-level texts at
 * once and invalidates the view, and onDraw then reads the stored count. Ring size, stroke and dot
 * radius come from dimension resources in init, while the width comes from onMeasure, so drawing
 * needs a measure pass first. One shared Paint is set up again by updatePaint before each drawing
 * stage, and a second Paint serves only the highlighted dot.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.util.ZZL
import kotlin.math.cos
import kotlin.math.sin

/**
 * Acts as its own LinearLayout root for R.layout.view_vip, so the gauge drawn in onDraw lies
 * beneath the inflated children.
 */
class VipView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Keys for updatePaint; each key that has a branch there resets the paint and gives it one
     * fixed style, colour or shader.
     */
    private val TYPE_PAINT_BACKGROUND = 0x1001
    private val TYPE_PAINT_BACKGROUND_SMALL_CIRCLE = 0x1003
    private val TYPE_PAINT_SCALE_SMALL_CIRCLE = 0x1004
    private val TYPE_PAINT_SCALE = 0x1005
    private val TYPE_PAINT_LEFT_GRADIENT = 0x1006
    private val TYPE_PAINT_SELECTED_SMALL = 0x1007
    private val TYPE_PAINT_SELECTED_BIG = 0x1008

    /**
     * Level count behind every visible state: 0 is no level, 1..999 lights VIP1, 1000..4999 VIP2,
     * 5000..9999 VIP3, and 10000 and up VIP4, as the ranges in onDraw pick them.
     */
    private var mVipNum: Int = 0
    private val mContext = context
    /**
     * Shared by the arcs and the grey or gold dots; updatePaint must run before each stage because
     * the previous stage's settings stay on it.
     */
    private val mPaint = Paint()
    /**
     * Kept apart from mPaint so the highlight's two setups never alter the shared paint's
     * settings.
     */
    private val mSelectedPaint = Paint()

    /**
     * Null until onMeasure runs; onDraw unwraps it with !!, so drawing before a measure pass
     * throws, while the draw helpers return early when it is null.
     */
    private var mViewWidth: Int? = null
    private var mViewHeight: Int? = null
    private var mStokeWidth: Int? = null
    private var mRingRadius: Int? = null
    private var mMarginTop: Int? = null
    /**
     * Radius of each level dot; the highlight halo uses twice this.
     */
    private var mSmallRadius = 0

    //扇形渐变
    private val mSweepGradient: SweepGradient

    private var tvVipNum: TextView? = null
    private var tvNextLevel: TextView? = null
    private var tvVipText1: TextView? = null
    private var tvVipText2: TextView? = null
    private var tvVipText3: TextView? = null
    private var tvVipText4: TextView? = null
    private var ivVipFrame: ImageView? = null


    /**
     * Inflation must come before the findViewById calls, which search the views it adds to this
     * layout.
     */
    init {
        inflate(context, R.layout.view_vip, this)
        // A layout without a background skips onDraw unless told otherwise; the ring is drawn there.
        setWillNotDraw(false)

        // getDimension gives pixels already scaled for density, and toInt drops the fraction.
        mStokeWidth = context.resources.getDimension(R.dimen.size_4).toInt()
        mRingRadius = context.resources.getDimension(R.dimen.size_230).toInt()
        mMarginTop = context.resources.getDimension(R.dimen.size_79).toInt()
        mSmallRadius = context.resources.getDimension(R.dimen.size_5).toInt()

        mSweepGradient = SweepGradient(
            0f,
            0f,
            ContextCompat.getColor(context, R.color.c_black_262626),
            ContextCompat.getColor(context, R.color.c_grey_6d695e)
        )

        // A lookup yields null if the layout lacks that id; every later use goes through ?. so a
        // missing view is skipped.
        tvVipNum = findViewById(R.id.tvVipNum)
        tvNextLevel = findViewById(R.id.tvNextLevel)
        tvVipText1 = findViewById(R.id.tvVipText1)
        tvVipText2 = findViewById(R.id.tvVipText2)
        tvVipText3 = findViewById(R.id.tvVipText3)
        tvVipText4 = findViewById(R.id.tvVipText4)
        ivVipFrame = findViewById(R.id.ivVipFrame)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Cached for onDraw and the helpers, which centre the ring horizontally at half of this
        // width.
        mViewWidth = this.measuredWidth
        mViewHeight = this.measuredHeight

        ZZL.d("mViewWidth:$mViewWidth")
        ZZL.d("mViewHeight:$mViewHeight")
    }

    fun setVipNum(vipNum: Int) {
        mVipNum = vipNum
        tvVipNum?.text = vipNum.toString()

        nextVip()
        // The ring, the dots and the level colours are drawn in onDraw.
        invalidate()
    }

    /**
     * 根据观看次数显示距下一等级还需观看的广告次数，达到10000次时隐藏
     */
    private fun nextVip() {
        // Made visible first so that a count dropping back below 10000 shows the views again after
        // the else branch hid them.
        tvNextLevel?.visibility = View.VISIBLE
        ivVipFrame?.visibility = View.VISIBLE

        when (mVipNum) {
            0 -> {
                tvNextLevel?.text = "还需观看1次广告VIP等级提升为VIP1"
            }
            1 -> {
                tvNextLevel?.text = "还需观看999次广告VIP等级提升为VIP2"
            }
            in 2..999 -> {
                // Remaining count is the gap to the next threshold, e.g. 250 gives 1000 - 250 =
                // 750.
                tvNextLevel?.text = "还需观看${1000 - mVipNum}次广告VIP等级提升为VIP2"
            }
            in 1000..4999 -> {
                // E.g. 1200 gives 5000 - 1200 = 3800.
                tvNextLevel?.text = "还需观看${5000 - mVipNum}次广告VIP等级提升为VIP3"
            }
            in 5000..9999 -> {
                tvNextLevel?.text = "还需观看${10000 - mVipNum}次广告VIP等级提升为VIP4"
            }
            else -> {
                // Counts from 10000 on (the top level, VIP4), and negative counts, land here.
                tvNextLevel?.visibility = View.GONE
                ivVipFrame?.visibility = View.GONE
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ZZL.d("===onDraw===")

        // Radius as Double for the trigonometry below; mRingRadius is set in init, unlike the
        // width unwraps, which depend on onMeasure.
        val bigCircle = mRingRadius!!.toDouble()

        // Background arc goes first so the dots and progress arc paint over it.
        updatePaint(mPaint, TYPE_PAINT_BACKGROUND)
        drawBackground(canvas)


        updatePaint(mPaint, TYPE_PAINT_BACKGROUND_SMALL_CIRCLE)
        // Dots sit on the ring at 33 and 11 degrees either side of its top point: x = cx ∓ R·sin θ
        // and y = (marginTop + R) − R·cos θ, the ring centre minus the vertical offset; in canvas
        // arc angles these are 237°, 259°, 281° and 303°.
        val x1 = ((mViewWidth!! / 2).toDouble() - bigCircle * sin(Math.toRadians(33.0))).toFloat()
        val y1 =
            (mMarginTop!! + mRingRadius!! - bigCircle * cos(Math.toRadians(33.0))).toFloat()
        drawSmallCircle(canvas, x1, y1)


        val x2 = ((mViewWidth!! / 2).toDouble() - bigCircle * sin(Math.toRadians(11.0))).toFloat()
        val y2 =
            (mMarginTop!! + mRingRadius!! - bigCircle * cos(Math.toRadians(11.0))).toFloat()
        drawSmallCircle(canvas, x2, y2)


        val x3 = ((mViewWidth!! / 2).toDouble() + bigCircle * sin(Math.toRadians(11.0))).toFloat()
        val y3 =
            (mMarginTop!! + mRingRadius!! - bigCircle * cos(Math.toRadians(11.0))).toFloat()
        drawSmallCircle(canvas, x3, y3)

        val x4 = ((mViewWidth!! / 2).toDouble() + bigCircle * sin(Math.toRadians(33.0))).toFloat()
        val y4 =
            (mMarginTop!! + mRingRadius!! - bigCircle * cos(Math.toRadians(33.0))).toFloat()
        drawSmallCircle(canvas, x4, y4)


        // Progress arc is drawn after the grey dots, so its stroke covers the ring between them.
        updatePaint(mPaint, TYPE_PAINT_SCALE)
        drawScale(canvas)

        // From here mPaint fills gold, so drawSmallCircle in the branches below repaints each
        // passed dot over its grey one, while the current level's dot gets the highlight.
        updatePaint(mPaint, TYPE_PAINT_SCALE_SMALL_CIRCLE)
        // Labels for reached levels turn yellow and the rest white; with a negative count no
        // branch matches, so the dots stay grey and the label colours stay as last set.
        when (mVipNum) {
            0 -> {
                tvVipText1?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText2?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText3?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText4?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
            }
            in 1..999 -> {
                drawSmallSelectedCircle(canvas, x1, y1)
                tvVipText1?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText2?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText3?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText4?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
            }
            in 1000..4999 -> {
                drawSmallCircle(canvas, x1, y1)
                drawSmallSelectedCircle(canvas, x2, y2)
                tvVipText1?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText2?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText3?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                tvVipText4?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
            }
            in 5000..9999 -> {
                drawSmallCircle(canvas, x1, y1)
                drawSmallCircle(canvas, x2, y2)
                drawSmallSelectedCircle(canvas, x3, y3)
                tvVipText1?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText2?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText3?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText4?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
            }
            in 10000..Int.MAX_VALUE -> {
                drawSmallCircle(canvas, x1, y1)
                drawSmallCircle(canvas, x2, y2)
                drawSmallCircle(canvas, x3, y3)
                drawSmallSelectedCircle(canvas, x4, y4)
                tvVipText1?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText2?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText3?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
                tvVipText4?.setTextColor(ContextCompat.getColor(mContext, R.color.c_yellow_bf9c72))
            }
        }
    }

    /**
     * Each branch starts with reset() so that a shader left from an arc stage cannot override the
     * plain colour set for a dot, since a paint's shader takes precedence over its colour.
     */
    private fun updatePaint(paint: Paint, type: Int) {
        when (type) {
            TYPE_PAINT_BACKGROUND -> {
                paint.reset()
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true
                paint.strokeWidth = mStokeWidth!!.toFloat()
                // Same bounds as the drawn arc, so the gradient centre is the ring centre.
                val rect = RectF(
                    mViewWidth!! / 2 - mRingRadius!!.toFloat(),
                    mMarginTop!!.toFloat(),
                    mViewWidth!! / 2 + mRingRadius!!.toFloat(),
                    (mMarginTop!! + mRingRadius!! * 2).toFloat()
                )

                val color = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.c_black_262626),
                    ContextCompat.getColor(mContext, R.color.c_grey_6d695e),
                    ContextCompat.getColor(mContext, R.color.c_grey_6d695e),
                    ContextCompat.getColor(mContext, R.color.c_black_363636)
                )

                // Stops are fractions of a full turn clockwise from 3 o'clock: 0.62 ≈ 223°, 0.647
                // ≈ 233°, 0.8528 ≈ 307° and 0.88 ≈ 317°, so the arc from 223° to 317° fades in
                // from dark, holds grey in the middle and fades back to dark at its far end.
                val sweepGradient = SweepGradient(
                    rect.centerX(), rect.centerY(),
                    color,
                    floatArrayOf(0.62f, 0.647f, 0.8528f, 0.88f)
                )
                paint.shader = sweepGradient
            }
            TYPE_PAINT_SCALE -> {
                paint.reset()
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true
                paint.strokeWidth = mStokeWidth!!.toFloat()
                val rect = RectF(
                    mViewWidth!! / 2 - mRingRadius!!.toFloat(),
                    mMarginTop!!.toFloat(),
                    mViewWidth!! / 2 + mRingRadius!!.toFloat(),
                    (mMarginTop!! + mRingRadius!! * 2).toFloat()
                )

                // Same stops as the background with gold in the middle band, so the progress arc
                // fades in at its start and only darkens again for sweeps ending past about 307°.
                val color = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.c_black_262626),
                    ContextCompat.getColor(mContext, R.color.c_grey_dda55a),
                    ContextCompat.getColor(mContext, R.color.c_grey_dda55a),
                    ContextCompat.getColor(mContext, R.color.c_black_363636)
                )

                val sweepGradient = SweepGradient(
                    rect.centerX(), rect.centerY(),
                    color,
                    floatArrayOf(0.62f, 0.647f, 0.8528f, 0.88f)
                )
                paint.shader = sweepGradient
            }
            TYPE_PAINT_BACKGROUND_SMALL_CIRCLE -> {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = ContextCompat.getColor(mContext, R.color.c_grey_6d695e)
                paint.style = Paint.Style.FILL
            }
            TYPE_PAINT_SCALE_SMALL_CIRCLE -> {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = ContextCompat.getColor(mContext, R.color.c_grey_dda55a)
                paint.style = Paint.Style.FILL
            }
            TYPE_PAINT_SELECTED_SMALL -> {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = ContextCompat.getColor(mContext, R.color.c_yellow_fde7ae)
                paint.style = Paint.Style.FILL
            }
            // Halo fill, drawn under the inner dot by drawSmallSelectedCircle.
            TYPE_PAINT_SELECTED_BIG -> {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = ContextCompat.getColor(mContext, R.color.c_yellow_fde7ae_t40)
                paint.style = Paint.Style.FILL
            }
        }
    }

    /**
     * Sweep in degrees for the progress arc that starts at 223°: 14 ends at 237°, the first dot,
     * and each later band adds up to 19.5° linearly; e.g. 3000 gives 37.5 + 2000·19.5/4000 =
     * 47.25, ending at 270.25°, just past the top; counts above 10000, and negative ones, get 94,
     * the whole background arc.
     */
    private fun getScale(): Float {
        return when (mVipNum) {
            0 -> {
                0F
            }
            in 1..1 -> {
                14F
            }
            in 2..1000 -> {
                // E.g. 1000 gives 15.5 + 999·19.5/999 = 35, ending at 258°.
                15.5F + (mVipNum - 1) * 19.5F / 999
            }
            in 1001..5000 -> {
                37.5F + (mVipNum - 1000) * 19.5F / 4000
            }
            in 5001..10000 -> {
                59.5F + (mVipNum - 5000) * 19.5F / 5000
            }
            else -> {
                94F
            }
        }
    }

    /**
     * Returns without drawing until the size fields are set, so the ?: 0 fallbacks below are not
     * reached after this check.
     */
    fun drawBackground(canvas: Canvas) {
        if (mViewWidth == null || mViewHeight == null || mRingRadius == null || mMarginTop == null) {
            return
        }

        // 外圓矩形
        val rect = RectF(
            (mViewWidth ?: 0) / 2 - (mRingRadius ?: 0).toFloat(),
            (mMarginTop ?: 0).toFloat(),
            (mViewWidth ?: 0) / 2 + (mRingRadius ?: 0).toFloat(),
            ((mMarginTop ?: 0) + (mRingRadius ?: 0) * 2).toFloat()
        )

        // Starts at 223° and sweeps 94° to 317°, symmetric about 270°, the top of the ring, so
        // only its upper part is stroked.
        canvas.drawArc(
            rect,
            223F,
            94F,
            false,
            mPaint
        )
    }

    /**
     * Same bounds and start angle as the background arc, so the stroke overlays it from the left
     * end; it uses whatever mPaint setup onDraw chose last, the TYPE_PAINT_SCALE one.
     */
    private fun drawScale(canvas: Canvas) {
        if (mViewWidth == null || mViewHeight == null || mRingRadius == null || mMarginTop == null) {
            return
        }

        // 外圓矩形
        val rect = RectF(
            (mViewWidth ?: 0) / 2 - (mRingRadius ?: 0).toFloat(),
            (mMarginTop ?: 0).toFloat(),
            (mViewWidth ?: 0) / 2 + (mRingRadius ?: 0).toFloat(),
            ((mMarginTop ?: 0) + (mRingRadius ?: 0) * 2).toFloat()
        )

        //覆盖刻度
        canvas.drawArc(
            rect,
            223F,
            getScale(),
            false,
            mPaint
        )
    }


    private fun drawBackgroundGradient(canvas: Canvas) {
        if (mViewWidth == null || mViewHeight == null || mRingRadius == null || mMarginTop == null) {
            return
        }

        // 外圓矩形
        val rect = RectF(
            (mViewWidth ?: 0) / 2 - (mRingRadius ?: 0).toFloat(),
            (mMarginTop ?: 0).toFloat(),
            (mViewWidth ?: 0) / 2 + (mRingRadius ?: 0).toFloat(),
            ((mMarginTop ?: 0) + (mRingRadius ?: 0) * 2).toFloat()
        )
        //漸變色
        canvas.drawArc(
            rect,
            220F,
            10F,
            false,
            mPaint
        )

        canvas.drawArc(
            rect,
            320F,
            -10F,
            false,
            mPaint
        )
    }


    /**
     * Uses the shared mPaint as currently set up, so the caller picks grey or gold by the
     * updatePaint call that came before.
     */
    private fun drawSmallCircle(canvas: Canvas, x: Float, y: Float) {
        if (mViewWidth == null || mViewHeight == null || mRingRadius == null || mMarginTop == null) {
            return
        }

        canvas.drawCircle(
            x,
            y,
            mSmallRadius.toFloat(),
            mPaint
        )
    }

    /**
     * Sets up only mSelectedPaint, so mPaint stays as the caller left it.
     */
    private fun drawSmallSelectedCircle(canvas: Canvas, x: Float, y: Float) {
        if (mViewWidth == null || mViewHeight == null || mRingRadius == null || mMarginTop == null) {
            return
        }

        // The halo of twice the dot radius goes first so the solid dot drawn after sits on top of
        // it.
        updatePaint(mSelectedPaint, TYPE_PAINT_SELECTED_BIG)
        canvas.drawCircle(
            x,
            y,
            (mSmallRadius * 2).toFloat(),
            mSelectedPaint
        )

        updatePaint(mSelectedPaint, TYPE_PAINT_SELECTED_SMALL)
        canvas.drawCircle(
            x,
            y,
            mSmallRadius.toFloat(),
            mSelectedPaint
        )
    }

}
