package com.renralix.advertisie.bean.bean

/**
 * Only needNum has a default, "0"; every other field must be passed and may be null.
 */
data class MissionListItem(
        var mid: String?,// 任务ID
        var mText: String?,// 任务名称
        var pText: String?,// 任务描述
        var mType: String?,// 任务类型
        var mRepeatType: String?,// 任务重复类型
        var curNum: String?,// 当前任务进度
        var maxNum: String?,// 任务最大进度
        var needNum: String? = "0",// 达到任务要求需要完成的数量
        var prizeNum: String?,// 奖励金币数量
        var url: String?,// 任务下载URL
        var mIcon: String?,// 任务图标

        var status: String?// 任务状态
)
