/*
 * One mall order record, holding a snapshot of the item, the buyer's contact details, the coin
 * balance after purchase and the delivery status, all as nullable strings.
 */
package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps itemType to the JSON key "ItemType". Every other field uses its own name as the key,
 * including UserName with its capital U.
 */
data class MallOrderItem(
    var orderId: String?,
    var uid: String?,
    var itemId: String?,
    var itemCover: String?,
    var itemPrice: String?,
    @SerializedName("ItemType") var itemType: String?,
    var itemName: String?,
    var UserName: String?,
    var address: String?,
    var mobile: String?,
    var afterCoin: String?,
    var status: String?,
    var expressInfo: String?,
    var opMemo: String?,
): Serializable
