/*
 * Shows a view as an overlay inside the hosting Activity's content frame instead of a separate
 * window. Subclasses supply the view through setDialogView. show attaches it, hintView detaches it
 * but keeps both references, and dimiss detaches it and forgets both references.
 */
package com.renralix.advertisie.dialog.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * mContext must be an Activity for show to attach anything; with any other Context, show does
 * nothing.
 */
abstract class BaseDialog(protected val mContext: Context) {
    private var dialogView: View? = null
    private var contentParent: FrameLayout? = null

    protected fun getDialogView(): View? {
        return dialogView
    }

    protected fun setDialogView(dialogView: View?) {
        this.dialogView = dialogView
    }

    protected fun getContentParent(): FrameLayout? {
        return contentParent
    }

    protected fun setContentParent(contentParent: FrameLayout?) {
        this.contentParent = contentParent
    }

    init {
        initDialog()
    }

    /**
     * initView is called only when a view is already set at this point.
     */
    private fun initDialog() {
        if (dialogView==null) {
            return
        }
        initView()
    }

    abstract fun initView()

    open fun show() {
        if (dialogView != null && mContext is Activity) {
            val decorView = mContext.window.decorView
            // The content frame is looked up again on every show that passes the check above.
            contentParent = decorView.findViewById<View>(android.R.id.content) as FrameLayout
            // The parent check avoids adding an already attached view twice, which ViewGroup
            // rejects with an IllegalStateException.
            if (dialogView!!.parent == null && contentParent != null) {
                contentParent!!.addView(dialogView)
            }
        }
    }

    open fun dimiss() {
        if (contentParent != null && dialogView != null && contentParent != null) {
            contentParent!!.removeView(dialogView)
        }
        // After this, show does nothing until setDialogView supplies a view again.
        clearCache()
    }

    private fun clearCache() {
        dialogView = null
        contentParent = null
    }

    // Removes the view from its parent but keeps the references, unlike dimiss()
    open fun hintView() {
        if (contentParent != null && dialogView != null && contentParent != null) {
            contentParent!!.removeView(dialogView)
        }
    }
}
