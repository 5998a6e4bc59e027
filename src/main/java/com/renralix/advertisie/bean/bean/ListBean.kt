/*
 * Generic paged list; Gson fills gameList from the JSON key "list" or, alternately, "gameList".
 */
package com.renralix.advertisie.bean.bean

import com.google.gson.annotations.SerializedName

data class ListBean<T>(
        @SerializedName(value = "list", alternate = ["gameList"])
        var gameList: List<T>,
        var pageTotal: String?,
        var pageNo: String?,
        var isEnd: Boolean?
)
