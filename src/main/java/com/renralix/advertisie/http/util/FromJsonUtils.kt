/*
 * Wraps one JSON string and a target class, parses them into a Common envelope through
 * Common.fromJson, and turns any exception into a null result.
 */
package com.renralix.advertisie.http.util

import com.renralix.advertisie.http.model.Common

class FromJsonUtils<T:Any?>(private val cls: Class<T>, private val json:String) {


    /**
     * 解析json串成Bean对象，失败时返回null
     */
    public fun fromJson(): Common<T>? {
        var postBean: Common<T>? = null
        try {
            postBean = Common.fromJson<T>(json, cls);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return postBean
    }
}
