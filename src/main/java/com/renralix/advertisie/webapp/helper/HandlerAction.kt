/*
 * Declares the callback through which native code answers a page request.
 */
package com.renralix.advertisie.webapp.helper

/**
 *
 * @Description h5交互监听
 */
interface HandlerAction {
    fun callback(code: Int, message: String)
}
