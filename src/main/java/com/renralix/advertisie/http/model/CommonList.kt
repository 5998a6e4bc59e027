/*
 * Models a list response envelope holding data items plus code, message, request id, protection,
 * apk version and server time. It converts to and from JSON with a new Gson instance on each call.
 * Both directions pass a ParameterizedType of CommonList with the item class as its argument, so
 * Gson maps each element of data to that class.
 */
package com.renralix.advertisie.http.model

import com.google.gson.Gson
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CommonList<V> : Serializable {
    /**
     * data
     */
    var data: List<V>? = null

    /**
     * code
     */
    var code: Int? = null

    /**
     * message
     */
    var message: String? = null

    /**
     * requestId
     */
    var requestId: String? = null

    /**
     * protection
     */
    var protection: String? = null

    /**
     * apkVersion
     */
    var apkVersion: String? = null

    /**
     * serverTime
     */
    var serverTime: Long? = null
    /**
     * Passing the item class lets Gson write each element of data by that class's fields; a null
     * clazz throws at the !!.
     */
    fun toJson(clazz: Class<V>?): String {
        val gson = Gson()
        return gson.toJson(this, type(CommonList::class.java, clazz!!))
    }

    companion object {
        private const val serialVersionUID = -369558847578246550L
        /**
         * Returns CommonList<*> because the element class is known only at runtime, so any cast to
         * a concrete element type is unchecked.
         */
        fun fromJson(json: String?, clazz: Class<*>?): CommonList<*> {
            val gson = Gson()
            return gson.fromJson(json, type(CommonList::class.java, clazz!!))
        }

        /**
         * Gson解析时需要带泛型的Type信息
         *
         * @param <T> 泛型类
         */
        fun <T> type(raw: Class<T>, vararg args: Type): ParameterizedType {
            // For CommonList and String this describes CommonList<String>, and Gson then reads
            // data as a List<String>.
            return object : ParameterizedType {
                override fun getRawType(): Type {
                    return raw
                }

                override fun getActualTypeArguments(): Array<out Type> {
                    return args
                }

                override fun getOwnerType(): Type? {
                    return null
                }
            }
        }
    }
}
