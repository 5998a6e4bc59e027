/*
 * Plain data holder for three mutable, non-null strings, with value equality and copy() from the
 * data class.
 */
package com.renralix.advertisie.bean.bean

data class GameScoreBean(
    var prizeTips: String,
    var prizeCoin: String,
    var dailyCoin: String
)
