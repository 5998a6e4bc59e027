/*
 * Joins the web-page host with the app and protocol segments to give the base that protocol page
 * addresses are appended to.
 */
package com.renralix.advertisie.constants.api

/**
 *@Des 游戏网页常量拼接
 */
object BambooWebPageJoint {

    const val BASE_ADDRESS = "https://h5-static.example/"

    object M1 {
        const val APP = "app/"
    }

    object M2 {
        const val PROTOCOL = "protocol/"
    }

    /**
     * 协议地址
     */
    const val PAGE_PROTOCOL = BASE_ADDRESS +
            M1.APP +
            M2.PROTOCOL

}
