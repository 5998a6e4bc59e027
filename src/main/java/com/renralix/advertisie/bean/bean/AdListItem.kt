/*
 * Carries one list entry's fields as mutable nullable properties; platAdPosId is an Int, the
 * others strings.
 */
package com.renralix.advertisie.bean.bean

data class AdListItem(
    var platId :String?,
    var platAdPosId :Int?,
    var paid :String?,
    var adUnionAccountId :String?,
    var adUnion :String?,
    var adScreenMode :String?,
    var adId :String?,
    var sortId :String?,
    var selfAdJumpVal :String?
)
