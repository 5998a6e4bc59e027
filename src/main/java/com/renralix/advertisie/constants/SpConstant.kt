/*
 * Names the keys for values saved through SpUtils, such as LAND_MODE read by
 * ChannelUtil.isPlatMode; changing a key's string loses access to values already saved under it.
 */
package com.renralix.advertisie.constants

object SpConstant {

    /**
     * Only these four are const; the rest are plain vals, so they cannot appear in annotations.
     */
    const val APP_OPEN_COUNT ="appOpenCount"

    const val APP_OPEN_COUNT_LIMIT ="appOpenCountLimit"

    const val HAS_OPEN_PLAT ="hasOpenPlat"

    const val NEW_USER_GUIDE = "newUserGuide"



    val VISTOR_USER_ID = "visitorUserId"

    val VISTOR_TOKEN = "token"

    val BAMBOO_IDCARD = "bambooIdcard"

    val PLAT_UID = "platUid"

    val PLAT_TOKEN = "platToken"

    /**
     * ChannelUtil.isPlatMode treats the stored value "3" as platform mode and a missing value as
     * "0".
     */
    val LAND_MODE = "landMode"

    val HOME_PAGE_DATA = "homePageData"

    val LAST_SIGN_TIME = "lastSignTime"

    val VIP_LEVEL = "vipLevel"

    val VIP_POINT = "vipPoint"

    val USER_COIN_NUM = "userCoinNum"

    val IS_LOGIN = "isLogin"

    val USER_PHONE = "userPhone"

    val IS_ANON = "isAnon"

    val IS_RECOMMEND = "isRecommend"

    val PK_GAME_INFO = "pkGameInfo"

    val APP_CACHE_PX = "appCachePx"

    val IS_APPLY_PERMISSION = "isApplyPermission"


    //上次登录时间
    val FIRST_LOGIN_PREFIX ="loginTimePrffix"

    val LAST_UN_REGISTER_TIME_PREFIX = "lastUnRegisterTimePrffix"

    //最近一次重新打开app的时间
    val LAST_OPEN_TIME_PREFIX ="lastOpenTimePrffix"

    val LAST_OPEN_REWARD_PREFIX = "lastOpenRewardAdsPreffix"

    val LAST_SHOW_UPDATE_DIALOG = "lastShowUpdateDialog"
    val FIRST_OPEN_APP = "firstOpenApp"

    val FIRST_OPEN_REAL_NAME_PREFIX = "firstOpenRealNamePrefix"

    //打开的游戏ID
    val LAST_GID = "lastGid"

    val HAS_REPORT_ADDICTION = "hasReportAddiction"
}
