/*
 * Mutable, non-Serializable record of one sign-in list entry; every field is a nullable String.
 */
package com.renralix.advertisie.bean.bean

data class WeekSignListItem(var sid: String?,
                            var sText: String?,
                            var prizeNum: String?,
                            var prizeIcon: String?,    //获奖图标
                            var status: String?     //签到状态
)
