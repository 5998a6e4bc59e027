/*
 * Pairs a non-null coin string with a non-null MallInfoItem list.
 */
package com.renralix.advertisie.bean.bean

data class MallImageInfoBean(
        var coin: String,
        val list: List<MallInfoItem>
)
