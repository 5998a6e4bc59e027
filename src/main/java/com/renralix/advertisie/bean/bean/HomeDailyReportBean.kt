/*
 * Groups three nullable read-only lists, where null and an empty list are separate states for
 * callers to tell apart.
 */
package com.renralix.advertisie.bean.bean

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean

data class HomeDailyReportBean(
    val challengeUsers: List<UserInfoBean>?,
    val games: List<GameInfoBean>?,
    val feeds: List<FeedListItem>?
)
