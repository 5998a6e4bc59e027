/*
 * Groups fixed Bamboo values: device type, platform name and app id, all as strings.
 */
package com.renralix.advertisie.constants

/**
 * 程序全局参数类
 */
object AppConstant {

    object Bamboo{
        const val DEVICE_TYPE = "android"

        const val PLAT = "android"

        const val APP_ID = "1023"
    }
}
