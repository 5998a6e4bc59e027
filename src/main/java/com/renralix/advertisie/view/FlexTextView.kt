/*
 * A text view whose setFlexText caps it at 50 lines and leaves its text unchanged.
 */
package com.renralix.advertisie.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class FlexTextView(context: Context) : AppCompatTextView(context) {

    /**
     * 只设置最大行数，传入的文本不会被设置
     */
    fun setFlexText(text: String) {
        maxLines = 50
    }
}
