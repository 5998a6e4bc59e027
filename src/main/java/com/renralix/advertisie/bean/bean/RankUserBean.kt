/*
 * Generic result holding a list of T, lastIdx and preLastIdx strings, a nullable end flag and an
 * optional current-user entry.
 */
package com.renralix.advertisie.bean.bean

data class RankUserBean<T>(
    var list: List<T>,
    var lastIdx: String,
    var isEnd: Boolean?,
    var preLastIdx: String?,
    var curUserInfo: T?,
)
