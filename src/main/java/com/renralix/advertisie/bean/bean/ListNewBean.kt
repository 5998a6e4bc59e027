/*
 * Generic list page tracked by lastIdx and preLastIdx, with a nullable isEnd.
 */
package com.renralix.advertisie.bean.bean

data class  ListNewBean <T>(
        var list:  List<T>,
        var lastIdx: String,
        var isEnd : Boolean ?,
        var preLastIdx:String ?
)
