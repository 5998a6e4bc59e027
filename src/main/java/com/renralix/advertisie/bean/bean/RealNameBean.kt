/*
 * Immutable data class with one nullable String property; equals, hashCode and copy come from
 * Kotlin's data class generation.
 */
package com.renralix.advertisie.bean.bean

data class RealNameBean(val a: String?)
