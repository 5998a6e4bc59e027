package com.renralix.advertisie.bean.vo.comm

import java.io.Serializable

/**
 * 跳转页面的基本数数据
 */
data class ActivityTransportData <T>(
    val list :List<T>
):Serializable{
}
