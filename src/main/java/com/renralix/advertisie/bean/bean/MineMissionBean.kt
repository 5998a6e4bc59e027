/*
 * Holds week sign and mission lists plus coin strings; the JSON key "totalDailyCoin" fills
 * totalCoin, which otherwise defaults to "80".
 */
package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName

data class MineMissionBean(
    var weekSignList: List<WeekSignListItem>?,
    var missionList: List<MissionListItem>?,
    var dailyCoin: String,
    @SerializedName("totalDailyCoin")
    var totalCoin: String = "80"
)
