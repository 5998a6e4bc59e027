// Stand-in for the EasyFloat library: a float view shown over the current activity (added to its content
// frame), found by tag to be shown, hidden, moved, resized and dismissed; it can be dragged.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

object EasyFloat {

    private const val DEFAULT_TAG = "default"

    private val floats = HashMap<String, FloatContainer>()

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        val container = floats.remove(tag ?: DEFAULT_TAG) ?: return
        (container.parent as? ViewGroup)?.removeView(container)
    }

    @JvmStatic
    @JvmOverloads
    fun hide(tag: String? = null) {
        floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
    }

    @JvmStatic
    @JvmOverloads
    fun show(tag: String? = null) {
        floats[tag ?: DEFAULT_TAG]?.visibility = View.VISIBLE
    }

    @JvmStatic
    @JvmOverloads
    fun getFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]?.content

    /**
     * -1 keeps the current value. Moving places the float's top-left corner at x, y in its parent.
     */
    @JvmStatic
    @JvmOverloads
    fun updateFloat(tag: String? = null, x: Int = -1, y: Int = -1, width: Int = -1, height: Int = -1) {
        val container = floats[tag ?: DEFAULT_TAG] ?: return
        val lp = container.layoutParams as FrameLayout.LayoutParams
        if (x != -1 || y != -1) {
            container.moveTo(if (x != -1) x else container.left, if (y != -1) y else container.top)
        }
        if (width != -1) lp.width = width
        if (height != -1) lp.height = height
        container.layoutParams = lp
    }

    class Builder internal constructor(private val context: Context) {
        private var layoutId = 0
        private var layoutView: View? = null
        private var tag: String = DEFAULT_TAG
        private var dragEnable = true
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setLayout(view: View) = apply { layoutView = view }

        /**
         * The pattern is ignored: every float sits in the current activity's content frame,
         * whereas EasyFloat's other patterns show the float beyond the current activity, such as
         * in the background or at all times.
         */
        fun setShowPattern(pattern: ShowPattern) = this

        fun setTag(tag: String?) = apply { this.tag = tag ?: DEFAULT_TAG }

        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }

        /**
         * The animator is ignored, so floats appear and go at once; EasyFloat animates them with
         * its default animator unless it is given null.
         */
        fun setAnimator(animator: DefaultAnimator?) = this

        /**
         * Ignored here; EasyFloat uses this flag to let an EditText inside the float take focus
         * and text input.
         */
        fun hasEditText(has: Boolean) = this

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /**
         * Ignored here; EasyFloat uses this gravity to decide which way the float stays anchored
         * when its layout size changes.
         */
        fun setLayoutChangedGravity(gravity: Int) = this

        @JvmOverloads
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val activity = context as? Activity
            val parent = activity?.findViewById<ViewGroup>(android.R.id.content)
            if (parent == null || activity.isFinishing) {
                callbacks.createResult?.invoke(false, "the float needs a running activity", null)
                return
            }
            // An existing float with the same tag is silently replaced here; EasyFloat instead
            // refuses the new float and reports failure through createResult.
            dismiss(tag)
            val content = layoutView ?: LayoutInflater.from(activity).inflate(layoutId, parent, false)
            (content.parent as? ViewGroup)?.removeView(content)
            val container = FloatContainer(activity, content, dragEnable, callbacks)
            val lp = FrameLayout.LayoutParams(
                if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            lp.leftMargin = offsetX
            lp.topMargin = offsetY
            parent.addView(container, lp)
            floats[tag] = container
            callbacks.createResult?.invoke(true, null, content)
        }
    }

    /**
     * Holds one float's view; passes touches to the callbacks and moves the float when it is dragged.
     */
    @SuppressLint("ViewConstructor")
    internal class FloatContainer(
        context: Context,
        val content: View,
        private val dragEnable: Boolean,
        private val callbacks: FloatCallbacks
    ) : FrameLayout(context) {

        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startLeft = 0
        private var startTop = 0
        private var dragging = false

        init {
            val lp = content.layoutParams
            addView(
                content, FrameLayout.LayoutParams(
                    lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        fun moveTo(x: Int, y: Int) {
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.TOP or Gravity.START
            lp.leftMargin = x
            lp.topMargin = y
            layoutParams = lp
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            callbacks.touchEvent?.invoke(content, event)
            if (!dragEnable) {
                return super.dispatchTouchEvent(event)
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startLeft = left
                    startTop = top
                    dragging = false
                    super.dispatchTouchEvent(event)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        dragging = true
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                    if (dragging) {
                        val parent = parent as? ViewGroup
                        val maxX = (parent?.width ?: Int.MAX_VALUE) - width
                        val maxY = (parent?.height ?: Int.MAX_VALUE) - height
                        moveTo(
                            (startLeft + dx.toInt()).coerceIn(0, Math.max(0, maxX)),
                            (startTop + dy.toInt()).coerceIn(0, Math.max(0, maxY))
                        )
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        dragging = false
                        callbacks.dragEnd?.invoke(content)
                        return true
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
