package com.renralix.advertisie.util

import com.google.gson.Gson

/**
 * Builds an empty instance of any bean, including Kotlin data classes without a no-arg constructor.
 * Fields stay null, 0 or false: Kotlin default values are not applied.
 */
object DtoGenUtil {

    private val gson = Gson()

    fun <T> toDto(clazz: Class<T>): T {
        return gson.fromJson("{}", clazz)
    }
}
