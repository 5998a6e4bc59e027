/*
 * Adds a URL lookup, a list of cached games and a last-open-time save to the game unzip DAO, all
 * through greenDAO queries. saveLastOpenTime reuses the URL lookup, so only the first matching row
 * is updated.
 */
package com.renralix.advertisie.joint.greendao.extention

import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.gen.GameUnZipDataDao
import com.renralix.advertisie.util.TimeUtils

/**
 * 根据url查询 游戏解压数据
 */
fun GameUnZipDataDao.findItemByUrl(gameDownUrl: String?): GameUnZipData? {
    if (null == gameDownUrl) {
        return null
    }

    val list = queryBuilder().where(GameUnZipDataDao.Properties.GameDownUrl.eq(gameDownUrl)).list()

    if (null == list || list.size == 0) {
        return null
    }

    return list.get(0)
}

/**
 * 获取所有游戏缓存
 */
fun GameUnZipDataDao.findAllCacheGame(): List<GameUnZipData> {
    // Both conditions must hold, so only rows with both flags stored as the string "1" are
    // returned.
    val list = queryBuilder()
        .where(GameUnZipDataDao.Properties.HasDownload.eq("1"), GameUnZipDataDao.Properties.HasUnzipSucc.eq("1"))
        .list()
    return list
}

/**
 * 保存最后打开该游戏的时间
 * @param gameDownUrl
 */
fun GameUnZipDataDao.saveLastOpenTime(gameDownUrl:String?){
     val data = findItemByUrl(gameDownUrl)
    // If no row matches the URL, nothing is written.
    data?.let {
        it.lastOpenTime=TimeUtils.getTimesMorning()
        update(it)
    }
}


fun GameUnZipDataDao.hasUnzip(flag:Boolean,gameUrl:String?){
}
