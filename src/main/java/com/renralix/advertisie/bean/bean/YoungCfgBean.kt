/*
 * Read-only config of limit year, month, date and nullable day-item list.
 */
package com.renralix.advertisie.bean.bean

data class YoungCfgBean(
    val limitYear:String?,
    val limitMonth:String?,
    val limitDate:String?,
    val limitDayList:List<YoungCfgWeekDayItem>?,
)
