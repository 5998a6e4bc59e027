/*
 * Builds the account-service endpoint bases by joining one host constant with the code, login and
 * user path segments into compile-time strings.
 */
package com.renralix.advertisie.constants.api

/**
 *@Des 接口常量拼接
 */
object BambooApiJoint {
    const val BASE_ADDRESS = "https://sdk-api.example/"

    object M {
        const val _CODE = "code/"
        const val _LOGIN = "login/"
        const val _USER = "user/"
    }

    const val URL_CODE = BASE_ADDRESS + M._CODE
    const val URL_LOGIN = BASE_ADDRESS + M._LOGIN
    const val URL_USER = BASE_ADDRESS + M._USER
}
