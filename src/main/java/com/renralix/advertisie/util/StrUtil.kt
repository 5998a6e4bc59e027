/*
 * Masks or inserts spaces into phone-number strings. Null becomes "", and strings that are too
 * short are returned as they are.
 */
package com.renralix.advertisie.util

object StrUtil {

    /**
     * Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901". At 6
     * characters the parts overlap: "123456" gives "123****3456".
     */
    fun formatPhoneString(str: String?): String? {
        var temp = str
        if (str == null) {
            temp=""
        } else if (str.length >= 6) {
            val pre = str.substring(0, 3)
            val sub = str.substring(str.length - 4, str.length)
            val next = "****"
            temp  = pre + next + sub
        }
        return temp
    }
    /**
     * Uses only the first 11 characters: "12345678901" becomes "123 4567 8901", and any further
     * characters are dropped.
     */
    fun formatPhoneBlank(str: String?):String? {
        var temp = str
        if (str == null) {
            temp=""
        } else if (str.length >= 11) {
            val pre = str.substring(0, 3)
            val midle= str.substring(3, 7)
            val sub = str.substring(7, 11)
            temp  = "$pre $midle $sub"
        }
        return temp
    }
    fun isIdCard():Boolean{
        return false
    }
}
