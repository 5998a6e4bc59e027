/*
 * A generic page of T items with paging fields and a coin string, all nullable.
 */
package com.renralix.advertisie.bean.bean

data class MallInfoBean<T> (
    var list: List<T>?,
    var pageTotal:String?,
    var pageNo:String?,
    var isEnd:Boolean?,
    var coin:String?,

    )
