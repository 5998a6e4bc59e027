/*
 * Declares a singleton whose single function takes a text argument and has an empty body.
 */
package com.renralix.advertisie.util.tool

object SpanUtil {

    fun formatText(totalText: String) {
    }
}
