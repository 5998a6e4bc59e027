/*
 * Lays out one bordered box per digit under an invisible numeric EditText that covers the row and
 * takes taps and typing. After every edit the watcher copies character i of the input into box i,
 * then notifies the listener.
 */
package com.renralix.advertisie.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renralix.advertisie.R

/**
 * 短信验证码输入框：一排数字格，上面盖一个透明的 EditText 接收输入。
 * onTextChange runs on every change; onComplete once all vcv_number digits (default 6) are entered.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onCodeFinishListener: OnCodeFinishListener? = null

    private val mNumber: Int
    private val mBoxes = ArrayList<TextView>()
    private val mEditText: EditText

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        // Read once; the box list, length filter and completion check all use this count.
        mNumber = array.getInt(R.styleable.VerificationCodeView_vcv_number, 6)
        array.recycle()

        val density = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until mNumber) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 20f
            box.setTextColor(Color.BLACK)
            val bg = GradientDrawable()
            // One dp stroke, but at least 1px, e.g. density 0.75 gives 0 and becomes 1.
            bg.setStroke((density).toInt().coerceAtLeast(1), Color.GRAY)
            bg.cornerRadius = 4 * density
            box.background = bg
            // Zero width with weight 1 splits the row evenly; 4dp on each side puts 8dp between
            // neighbouring boxes.
            val lp = LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f)
            lp.marginStart = (4 * density).toInt()
            lp.marginEnd = (4 * density).toInt()
            row.addView(box, lp)
            mBoxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        mEditText = EditText(context)
        mEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at mNumber characters, so completion is reached exactly at full length and
        // the text never outgrows the boxes.
        mEditText.filters = arrayOf(InputFilter.LengthFilter(mNumber))
        // Transparent text and background plus no cursor leave only the boxes visible.
        mEditText.setTextColor(Color.TRANSPARENT)
        mEditText.setBackgroundColor(Color.TRANSPARENT)
        mEditText.isCursorVisible = false
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                // Every box is rewritten, so a deletion blanks the tail; e.g. "123" with six boxes
                // fills three and clears three.
                for (i in 0 until mNumber) {
                    mBoxes[i].text = if (i < code.length) code[i].toString() else ""
                }
                onCodeFinishListener?.onTextChange(this@VerificationCodeView, code)
                // Fires each time the text reaches full length, including after deleting and
                // retyping the last digit.
                if (code.length == mNumber) {
                    onCodeFinishListener?.onComplete(this@VerificationCodeView, code)
                }
            }
        })
        // Added after the row so it lies on top and receives the touches.
        addView(mEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun clearText() {
        // Goes through the watcher, which blanks the boxes and reports an empty string to
        // onTextChange.
        mEditText.setText("")
    }

    fun openKeyboard(context: Context) {
        mEditText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    interface OnCodeFinishListener {
        fun onTextChange(view: View?, content: String?)
        fun onComplete(view: View?, content: String?)
    }
}
