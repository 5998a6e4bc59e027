/*
 * Immutable wrapper around one non-null string; data-class equality compares that string.
 */
package com.renralix.advertisie.bean.bean

data class SimpleBean(
    val simple: String
)
