/*
 * Defines the status codes that are passed to HandlerAction callbacks.
 */
package com.renralix.advertisie.webapp.helper

object JsCallHandelrCode {

    const val CODE_SUCC: Int = 200
    const val CODE_ERROR: Int = 100001

}
