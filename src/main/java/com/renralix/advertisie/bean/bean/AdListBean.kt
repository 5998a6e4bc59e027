/*
 * Wraps a nullable, mutable list of AdListItem values, so it may be null, empty or filled.
 */
package com.renralix.advertisie.bean.bean

data class AdListBean(
    val list: MutableList<AdListItem>?
)
