/*
 * Holds one game's metadata, download state and local path as mutable, mostly nullable strings,
 * and implements Serializable so instances can go through Java serialization.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

/**
 * The parameters with defaults sit between required ones, so positional calls must still pass
 * loadingTime, canPlayI and isLoadSuccI. Named arguments can skip them.
 */
data class GameInfoItem(
        var gid: String?,
        var name: String?,
        var gameUrl: String?,
        var intro: String?,
        var icon: String?,
        var cover: String?,
        var star: String?,//游戏星级
		var banner : String?,
		var video : String?,

        var screenMode: String?,//横竖屏
        var size: String?,//游戏大小
        var type: String?,
        var packageName: String?,//包名
        var loadingTime: String? = "0"
        ,
        var published: String?,
        var isHot: String?,//是否热门
        var isNew: String?,//是否最新
        var status: String?

		,var videoMd5:String?
		,var gameDownUrl:String?
		,var gameMd5 : String?

		,var canPlayI : Boolean = true
		,var  isLoadSuccI : Boolean = false

		,var iPath : String? //游戏在本地的路径
		,var  iDwonStatus : String?
        ,var  iProgress : String?
		,var  iDownSource : String? //下载源
) : Serializable {


}
