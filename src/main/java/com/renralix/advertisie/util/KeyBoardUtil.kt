package com.renralix.advertisie.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyBoardUtil {

    fun openKeybord(editText: EditText, context: Context) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeybord(editText: EditText, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Hides the keyboard of whatever view has the focus in the activity, or of its window.
     */
    fun closeKeybord(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isSoftInputShow(activity: Activity): Boolean {
        return isSoftInputShowByView(activity.window.decorView)
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    fun isSoftInputShowByView(view: View): Boolean {
        val rootHeight = view.rootView.height
        return rootHeight > 0 && getSoftBoardHeight(view) > rootHeight / 4
    }

    /**
     * Height in pixels of the window area the keyboard covers, 0 when hidden.
     */
    fun getSoftBoardHeight(view: View): Int {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val height = view.rootView.height - rect.bottom
        return if (height > 0) height else 0
    }
}
