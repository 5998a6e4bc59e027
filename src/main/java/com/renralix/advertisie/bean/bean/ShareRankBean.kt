/*
 * Immutable holder of rank, percent and score, all stored as strings.
 */
package com.renralix.advertisie.bean.bean

data class ShareRankBean(
    val rank: String,
    val percent: String,
    val score: String
)
