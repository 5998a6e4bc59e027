/*
 * Single no-argument callback, so implementers get no layout data through it.
 */
package com.renralix.advertisie.util.helper

/**
 * 全局控件大小变化监听
 */
interface ViewObserverAction {
    fun onGlobalLayout()
}
