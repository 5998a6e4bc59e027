package com.renralix.advertisie.bean.bean

/**
 * 青少年使用时间（每周指定同的时间段）
 */
data class YoungCfgWeekDayItem(
    /*0 1 2 3 代表 星期日 到 星期六*/
    var day:String?,
    /*开始时间 格式 时分*/
    var startTime:String?,
    /*结束时间 格式同上*/
    var endTime:String?
)
