/*
 * Immutable holder for object text, a list of picture strings, and comment text.
 */
package com.renralix.advertisie.bean.bean

data class RingContentBean(
    val objectWords: String,
    val objectPics: List<String>,
    val commentWords : String
)
