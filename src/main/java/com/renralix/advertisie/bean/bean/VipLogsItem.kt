/*
 * Serializable record of a uid, a month string and a num string.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class VipLogsItem(
    var uid: String ?,
    var month: String ?,  //月份
    var num: String ?
) : Serializable
