/*
 * Declares a singleton whose single function takes a File and has an empty body.
 */
package com.renralix.advertisie.util.tool

import java.io.File

object ZZFileUtil {

    fun wirte(file: File) {
    }

}
