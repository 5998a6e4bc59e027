/*
 * Holds one lazily built Gson and helpers around it. Parsing yields null instead of throwing, and
 * the data of a Common envelope is re-typed by a JSON round trip. Junk around a response body is
 * trimmed, and a serializer writes whole numbers without a decimal part.
 */
package com.renralix.advertisie.http.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renralix.advertisie.http.model.Common
import com.renralix.advertisie.util.ErrLoggerUtil
import java.lang.reflect.Type

object GsonUtil {
    val gson: Gson by lazy { Gson() }



    fun <T> fromJson(jsonStr: String, clazz: Class<T>): T? {
        var result: T? = null
        try {
            // Any parse failure is swallowed, so null means either bad JSON or a JSON null.
            result = gson.fromJson(jsonStr, clazz)
        } catch (exception: Exception) {
        }

        return result
    }

    /**
     * Json to list
     */
    fun <T> fromJsonList(jsonStr: String, clazz: Class<T>): List<T>? {
        var toList: List<T>? = null
        try {
            // A raw List class would lose the element type; the parameterized type makes Gson
            // build instances of clazz rather than generic maps.
            val type = TypeToken.getParameterized(List::class.java, clazz).type
            toList = gson.fromJson(jsonStr, type)
        } catch (e: Exception) {
        }
        return toList
    }



    /**
     *
     * 格式化[common]中的data
     */
    fun <T> formatData(common: Common<Any>?, clazz: Class<T>?): T? {
        var result: T? = null
        if (common != null && clazz != null) {
            try {
                // Serializes the whole envelope back to JSON and parses it again with clazz, so an
                // untyped data field comes back as a T.
                val toJson: String = gson.toJson(common).toString()
                val common1 = FromJsonUtils(clazz, toJson).fromJson()
                common1?.let {
                    result =  it.data
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun filterErrorStr(content: String?): String {
        if (content == null) {
            return ""
        }
        val index = content.indexOf("{")
        val last = content.lastIndexOf("}")
        // Keeps the span from the first '{' to the last '}', so "ok{"a":1}\n" becomes "{"a":1}".
        // With no '{', or no '}' after it, the result is empty.
        val filtered = if (index < 0 || last < index) "" else content.substring(index, last + 1)+""
        if (filtered.length!=content.length){
            ErrLoggerUtil.showErrLogger(null, "===接口数据格式异常===")
        }
        return filtered
    }

    class DoubleJsonSerializer : JsonSerializer<Any> {

        override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return serialize((src as Number).toDouble(), typeOfSrc, context)
        }

        fun serialize(src: Double, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val longValue = src.toLong()
            if (src == longValue.toDouble()) {
                return JsonPrimitive(longValue)
            }
            val intValue = src.toInt()
            return if (src == intValue.toDouble()) {
                JsonPrimitive(intValue)
            } else JsonPrimitive(src)
        }
    }
}
