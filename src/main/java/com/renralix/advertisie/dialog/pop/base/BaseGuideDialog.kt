/*
 * Base for guide popups that keeps a single next/cancel listener and lets subclasses tie endless
 * animators to a view's window attachment.
 */
package com.renralix.advertisie.dialog.pop.base

import android.animation.Animator
import android.content.Context
import android.view.View

abstract class BaseGuideDialog( context: Context ):BaseDialog(context) {
    interface OnGuideListener{
        fun onGuideNext()
        fun onGuideCancel()
    }
    protected var mOnGuideListener:OnGuideListener?=null
    /**
     * Replaces any earlier listener, so only the last one set gets callbacks.
     */
    fun addOnGuideListeber(listener:OnGuideListener){
        mOnGuideListener=listener
    }

    /**
     * Starts an endless animator that runs only while its view is attached, so a dismissed guide
     * stops it.
     */
    protected fun runWhileAttached(view: View, animator: Animator) {
        // Starts at once, even before the view is attached; the listener only handles later
        // reattaches.
        animator.start()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Skips restarting when the animator is still running.
                if (!animator.isStarted) {
                    animator.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
    }
}
