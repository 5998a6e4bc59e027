/*
 * Method names that page JavaScript passes to callHandler; dispatch compares them with equality to
 * choose a handler.
 */
package com.renralix.advertisie.webapp.common

object CallHandlerConstant {
    const val PLAY_REWARD_ADS = "playRewardAds"
    const val PLAY_BANNER_ADS = "playBannerAds"
    const val CLEAR_BANNER_ADS = "clearBannerAds"
    const val APP_ENV_IS_DEBUG = "appEnvIsDebug"
    const val GAME_PK_SCORE = "gamePkScore"
    const val VIBRATE_LEVEL = "vibrateLevel"
    const val SHOW_GUIDE_DIALOG = "showGuideDialog"
}
