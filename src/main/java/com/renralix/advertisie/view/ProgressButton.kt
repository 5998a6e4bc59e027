/*
 * Paints a rounded track, then the same shape in the progress colour clipped to the progress
 * fraction of the width, with the label drawn over both. setState chooses the label and may pin
 * progress; setProgress moves the fill in any state.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.renralix.advertisie.R

/**
 * 下载按钮：底色上按进度画出前景色，文字随状态变化。
 * State 1 normal (stateText, no progress), 2 downloading ("n%"), 3 paused, 4 downloaded / installing,
 * 5 done (stateText, full).
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val STATE_NORMAL = 1
        const val STATE_DOWNLOADING = 2
        const val STATE_PAUSE = 3
        const val STATE_INSTALL = 4
        const val STATE_DONE = 5
    }

    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()
    private var mRadius: Float
    private var mProgress = 0
    private var mState = STATE_NORMAL
    /**
     * Captures the layout's text, already set by the superclass constructor, for the normal and
     * done states to restore.
     */
    private var mStateText: String = text?.toString() ?: ""

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
        mBgPaint.color = array.getColor(R.styleable.ProgressButton_pb_background_color, Color.parseColor("#E6E6E6"))
        mProgressPaint.color = array.getColor(R.styleable.ProgressButton_pb_progress_color, Color.parseColor("#00ED7D"))
        // Default corner radius is 14dp, e.g. 42px at density 3.
        mRadius = array.getDimension(R.styleable.ProgressButton_pb_radius, resources.displayMetrics.density * 14)
        array.recycle()
        gravity = Gravity.CENTER
    }

    fun setStateText(stateText: String) {
        mStateText = stateText
        // The new label shows at once only in states that display it; otherwise it waits for the
        // next setState.
        if (mState == STATE_NORMAL || mState == STATE_DONE) {
            text = stateText
        }
    }

    fun setState(state: Int) {
        mState = state
        // Downloading and paused keep the current progress, so a resume continues the same fill;
        // any unknown state falls to normal and empties it.
        when (state) {
            STATE_DOWNLOADING -> text = "$mProgress%"
            STATE_PAUSE -> text = "已暂停"
            STATE_INSTALL -> {
                mProgress = 100
                text = "安装"
            }
            STATE_DONE -> {
                mProgress = 100
                text = mStateText
            }
            else -> {
                mProgress = 0
                text = mStateText
            }
        }
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Clamped so the clip never leaves the view: 120 becomes 100, -5 becomes 0.
        mProgress = progress.coerceIn(0, 100)
        if (mState == STATE_DOWNLOADING) {
            text = "$mProgress%"
        }
        invalidate()
    }

    fun done() {
        setState(STATE_DONE)
    }

    fun reset() {
        setState(STATE_NORMAL)
    }

    override fun onDraw(canvas: Canvas) {
        mRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(mRect, mRadius, mRadius, mBgPaint)
        if (mProgress > 0) {
            canvas.save()
            // Clipping the full rounded shape keeps the left corners round and cuts a straight
            // right edge; e.g. width 300 at 40 shows 120px.
            canvas.clipRect(0f, 0f, width * mProgress / 100f, height.toFloat())
            canvas.drawRoundRect(mRect, mRadius, mRadius, mProgressPaint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
