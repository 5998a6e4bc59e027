/*
 * Holds prizeCoin and dailyCoin as read-only, non-null strings.
 */
package com.renralix.advertisie.bean.bean

data class MineMissionPrizeBean(
    val prizeCoin: String,
    val dailyCoin: String,

    )
