/*
 * One mall item, with its price, stock counts, status and ownership flags all held as nullable
 * strings rather than as numbers or booleans.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class MallInfoItem(
    var itemId: String?,
    var itemType: String?,
    var cover: String?,
    var name: String?,
    var detail: String?,
    var price: String?,
    var vipLimit: String?,
    var flags: MutableList<MallFlagsItem>?,
    var sellNum: String?,
    var storeNum: String?,
    var status: String?,
    var isOwn: String?,
    var isUse: String?,

) : Serializable
