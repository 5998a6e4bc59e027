/*
 * Wraps a nullable list of ShinePicsItem entries, so callers must handle null.
 */
package com.renralix.advertisie.bean.bean

data class ShinePicsBean(
    val list: List<ShinePicsItem>?
)
