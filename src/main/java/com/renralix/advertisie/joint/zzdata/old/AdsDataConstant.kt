/*
 * Groups ad event name strings under Event and holds the match endpoint address used for ad
 * analytics.
 */
package com.renralix.advertisie.joint.zzdata.old

object AdsDataConstant {
    object Event {

        /**
         * These are plain vals, not const, unlike the match endpoint below.
         */
        val ACTIVATE_APP = "ACTIVATE_APP" // 激活游戏
        val START_APP = "START_APP" // 打开 APP
        val REGISTER = "REGISTER" // 注册
        val PURCHASE = "PURCHASE" // 充值
        val RETENTION2 = "RETENTION2" // 次留
        val IPU_QUALIFY = "IPU_QUALIFY" // 遇到激励广告
        val GAME_ADDCTION = "bamboo_addiction" // 游戏成瘾（需要判断是不是第二个游戏）
        val REGISTER_ROLE = "REGISTER_ROLE" // 创角

    }

    const val ADS_MATCH = "https://ad.analytics-host.example/analytics/match"  // 广告主平台分析

}
