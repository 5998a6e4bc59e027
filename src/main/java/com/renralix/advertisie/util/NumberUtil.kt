/*
 * Converts strings to numbers leniently, returning null or zero instead of throwing on empty or
 * malformed input.
 */
package com.renralix.advertisie.util

object NumberUtil {

    /**
     * Null and "" give 0, not null. Only unparsable text gives null, such as "12a" or
     * "99999999999", which is beyond the Int range.
     */
    fun toIntSafe(str: String?): Int? {
        return if (str == null || str == "") {
            0
        } else try {
            Integer.valueOf(str)
        } catch (e: Exception) {
            null
        }
    }

    fun toIntSafeDefalutZero(str: String?): Int {
        return if (str == null || str == "") {
            0
        } else try {
            Integer.valueOf(str)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Unlike toIntSafe, null or "" gives null here, so callers cannot tell it apart from a parse
     * failure.
     */
    fun toLongSafe(str: String?): Long? {
        return if (str != null && str != "") {
            try {
                str.toLong()
            } catch (e: Exception) {
                null
            }

        } else {
            null
        }
    }

    fun toLongSafeDefalutZero(str: String?): Long {
        return if (str != null && str != "") {
            try {
                str.toLong()
            } catch (e: Exception) {
                0
            }

        } else {
            0
        }

    }

    /**
     * If decoding throws, the result stays the empty string.
     */
    fun toStringSafe(byteArray: ByteArray): String {
        var re = ""
        try {
            re = String(byteArray, Charsets.UTF_8)
        } catch (e: Exception) {
        }

        return re
    }

    /**
     * Whitespace-only strings count as not empty.
     */
    fun notEmpety(str: String?): Boolean {
        return str != null && str.length > 0
    }
}
