/*
 * Wraps a single read-only, nullable result string.
 */
package com.renralix.advertisie.bean.bean

data class IdAuthBean(
    val result: String?
)
