/*
 * Wraps a single score as a non-null string; construction requires a value.
 */
package com.renralix.advertisie.bean.bean

data class GamePkScoreBean(
        var score: String
)
