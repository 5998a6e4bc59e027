/*
 * Holds the Pangle app name, the app ID and the ad position ID strings for banner, award, splash
 * and feed ads.
 */
package com.renralix.advertisie.joint.pangle

object PangleConstants {

    val APP_NAME = "矮人夺宝_android"
    val APP_ID = "YOUR_PANGLE_APP_ID"
    const val POS_BANNER_TURN = "948955293"
    const val POS_BANNER_UNTURN = "948955291"
    const val POS_AWARD_HORIZONTAL = "948959280"
    const val POS_AWARD_VERTICAL = "948959267"
    const val POS_SPLASH_HORIZONTAL = "887808082"
    const val POS_SPLASH_VERTICAL = "887808079"
    const val POS_FeedAd_HORIZONTAL = "949095932"
}
