/*
 * Models a response envelope with code, message and a generic data payload, and parses JSON into
 * it with the shared GsonUtil.gson. fromJson builds the full generic type through type, so Gson
 * knows which class to create for data instead of falling back to maps.
 */
package com.renralix.advertisie.http.model

import com.renralix.advertisie.http.util.GsonUtil
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class Common<V> : Serializable {
    var code: Int? = null
    var message: String? = null
    var data: V? = null
    override fun toString(): String {
        return "{code=$code, message='$message'"
    }

    companion object {
        private const val serialVersionUID = -3440061414071692254L

        /**
         * The !! throws NullPointerException on a null clazz before Gson is reached.
         */
        fun <T> fromJson(json: String?, clazz: Class<T>?): Common<T> {
            return GsonUtil.gson
                .fromJson(json, type(Common::class.java, clazz!!))
        }

        /**
         * Gson解析时需要带泛型的Type信息
         *
         * @param <T> 泛型类
         */
        fun <T> type(raw: Class<T>, vararg args: Type): ParameterizedType {
            // Reports raw and args unchanged; type(Common::class.java, String::class.java)
            // describes Common<String>, and the null owner marks a top-level class.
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
