/*
 * Declares a stackTrace function whose body does nothing when called.
 */
package com.renralix.advertisie.util

object ThrowableUtil {
    fun stackTrace() {
    }
}
