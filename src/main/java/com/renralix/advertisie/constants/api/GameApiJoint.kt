/*
 * Composes the game platform's endpoint bases as host plus version segment plus module segment,
 * all as const strings that Kotlin evaluates at compile time and inlines at each use site. Every
 * segment ends with a slash, so callers append a bare action name.
 */
package com.renralix.advertisie.constants.api

/**
 * 游戏接口常量拼接
 */
object GameApiJoint {
    /**
     * 接口基址
     */
    const val BASE_ADDRESS = "https://plat-h5.example/"

    /**
     *  接口版本
     */
    object V {
        /**
         * Version segments; only the mine module uses v2, and every other URL below takes v1.
         */
        const val PLAT_V1 = "plat/v1/"
        const val PLAT_V2 = "plat/v2/"
    }

    /**
     * 接口路径
     */
    object M2 {
        /**
         * Module segments keep a trailing slash and no leading one, so joining them after a
         * version needs no separator.
         */
        const val AD = "ad/"
        const val APP = "app/"
        const val AUTH = "auth/"
        const val COMMENT = "comment/"
        const val FEED = "feed/"
        const val GAME = "game/"
        const val HOME = "home/"
        const val ID = "id/"
        const val MALL = "mall/"
        const val MINE = "mine/"
        const val PK = "pk/"
        const val PROFILE = "profile/"
        const val RANK = "rank/"
        const val RELATION = "relation/"
        const val REPORT = "report/"
        const val SEARCH = "search/"
        const val SHARE = "share/"
        const val UPLOAD = "upload/"
        const val VIP = "vip/"
    }

    /**
     * 完整接口链接拼接
     */
    const val URL_AD = BASE_ADDRESS + V.PLAT_V1 + M2.AD
    const val URL_APP = BASE_ADDRESS + V.PLAT_V1 + M2.APP
    const val URL_AUTH = BASE_ADDRESS + V.PLAT_V1 + M2.AUTH
    const val URL_COMMENT = BASE_ADDRESS + V.PLAT_V1 + M2.COMMENT
    const val URL_FEED = BASE_ADDRESS + V.PLAT_V1 + M2.FEED
    const val URL_GAME = BASE_ADDRESS + V.PLAT_V1 + M2.GAME
    const val URL_HOME = BASE_ADDRESS + V.PLAT_V1 + M2.HOME
    const val URL_ID = BASE_ADDRESS + V.PLAT_V1 + M2.ID
    const val URL_MALL = BASE_ADDRESS + V.PLAT_V1 + M2.MALL
    const val URL_MINE = BASE_ADDRESS + V.PLAT_V1 + M2.MINE
    /**
     * Same module as URL_MINE but under the v2 version: appending "info" yields a path ending
     * plat/v2/mine/info instead of plat/v1/mine/info.
     */
    const val URL_MINE_V2 = BASE_ADDRESS + V.PLAT_V2 + M2.MINE
    const val URL_PK = BASE_ADDRESS + V.PLAT_V1 + M2.PK
    const val URL_PROFILE = BASE_ADDRESS + V.PLAT_V1 + M2.PROFILE
    const val URL_RANK = BASE_ADDRESS + V.PLAT_V1 + M2.RANK
    const val URL_RELATION = BASE_ADDRESS + V.PLAT_V1 + M2.RELATION
    const val URL_REPORT = BASE_ADDRESS + V.PLAT_V1 + M2.REPORT
    const val URL_SEARCH = BASE_ADDRESS + V.PLAT_V1 + M2.SEARCH
    const val URL_SHARE = BASE_ADDRESS + V.PLAT_V1 + M2.SHARE
    const val URL_UPLOAD = BASE_ADDRESS + V.PLAT_V1 + M2.UPLOAD
    const val URL_VIP = BASE_ADDRESS + V.PLAT_V1 + M2.VIP
}
