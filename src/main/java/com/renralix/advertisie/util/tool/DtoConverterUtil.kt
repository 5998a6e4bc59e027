/*
 * Copies data between two game models in both directions, and from a feed user bean to a user info
 * bean. Each function first builds a blank target with DtoGenUtil.toDto. It fills the target only
 * when the argument has the expected runtime type, and otherwise returns the blank target without
 * error. Fields are copied one by one, so a field added to either game class is carried over only
 * after it is added to both functions.
 */
package com.renralix.advertisie.util.tool

import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.util.DtoGenUtil

object DtoConverterUtil {

    fun obtainGameInfoItem(data: Any?): GameInfoItem {
        // The target is created before the type check, so null or other types still produce an
        // object.
        val gameInfo = DtoGenUtil.toDto(GameInfoItem::class.java);
        // The smart cast lets the plain getters below be called on data.
        if (data is GameInfoBean) {
            gameInfo.name = data.name
            gameInfo.gid = data.getGid()
            gameInfo.gameUrl = data.getGameUrl()
            gameInfo.intro = data.getIntro()
            gameInfo.icon = data.getIcon()
            gameInfo.cover = data.getCover()
            gameInfo.star = data.getStar()
            gameInfo.banner = data.getBanner()
            gameInfo.video = data.getVideo()
            gameInfo.screenMode = data.getScreenMode()
            gameInfo.type = data.getType()
            gameInfo.loadingTime = data.getLoadingTime()
            gameInfo.size = data.getSize()
            gameInfo.published = data.getPublished()
            gameInfo.isHot = data.getIsHot()
            gameInfo.isNew = data.getIsNew()
            gameInfo.status = data.getStatus()
            gameInfo.videoMd5 = data.getVideoMd5()
            gameInfo.gameDownUrl = data.getGameDownUrl()
            gameInfo.gameMd5 = data.getGameMd5()
            gameInfo.packageName = data.getPackageName()
            // The two models spell this field differently: iDwonStatus on the item, getiDownStatus
            // on the bean.
            gameInfo.iDwonStatus = data.getiDownStatus()
            gameInfo.iProgress = data.getiProgress()
        }
        return gameInfo
    }

    /**
     * This parameter is non-null, unlike the other two functions, but a non-GameInfoItem still
     * returns a blank bean.
     */
    fun obtainGameInfoBean(data: Any): GameInfoBean {
        val gameInfo = DtoGenUtil.toDto(GameInfoBean::class.java);
        if (data is GameInfoItem) {
            gameInfo.name = data.name
            gameInfo.gid = data.gid
            gameInfo.gameUrl = data.gameUrl
            gameInfo.intro = data.intro
            gameInfo.icon = data.icon
            gameInfo.cover = data.cover
            gameInfo.star = data.star
            gameInfo.banner = data.banner
            gameInfo.video = data.video
            gameInfo.screenMode = data.screenMode
            gameInfo.type = data.type
            // These fields are written through explicit setter calls instead of property syntax.
            gameInfo.setLoadingTime(data.loadingTime)
            gameInfo.size = data.size
            gameInfo.published = data.published
            gameInfo.setIsHot(data.isHot)
            gameInfo.setIsNew(data.isNew)
            gameInfo.status = data.status
            gameInfo.videoMd5 = data.videoMd5
            gameInfo.gameDownUrl = data.gameDownUrl
            gameInfo.gameMd5 = data.gameMd5
            gameInfo.packageName = data.packageName
            gameInfo.setiDownStatus(data.iDwonStatus)
            gameInfo.setiProgress(data.iProgress)
        }
        return gameInfo
    }

    fun obtainUserInfoBean(data: Any?): UserInfoBean {
        val userInfo = DtoGenUtil.toDto(UserInfoBean::class.java);
        // Only these seven user fields are copied. All others keep whatever toDto gave them.
        if (data is FeedUserBean) {
            userInfo.uid = data.uid
            userInfo.city = data.city
            userInfo.vipLvl = data.vipLvl
            userInfo.visitorname = data.visitorname
            userInfo.followed = data.followed
            userInfo.nickname = data.nickname
            userInfo.head = data.head
        }
        return userInfo
    }
}
