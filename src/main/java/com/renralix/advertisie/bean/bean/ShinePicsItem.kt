/*
 * Pairs a nullable url with a nullable list of type strings.
 */
package com.renralix.advertisie.bean.bean

data class ShinePicsItem(
    val url: String?,
    val types: List<String>?
)
