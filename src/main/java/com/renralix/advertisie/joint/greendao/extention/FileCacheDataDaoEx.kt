/*
 * Adds a URL lookup to the file cache DAO: a greenDAO query on the Url column that returns the
 * first matching row, or null.
 */
package com.renralix.advertisie.joint.greendao.extention

import com.renralix.advertisie.joint.greendao.entity.FileCacheData
import com.renralix.advertisie.joint.greendao.gen.FileCacheDataDao

fun FileCacheDataDao.findItemByUrl(url:String?):FileCacheData?{
    if (null == url) {
        return null
    }
    val list = queryBuilder().where(FileCacheDataDao.Properties.Url.eq(url)).list()
    if (null == list || list.size == 0) {
        return null
    }
    return list.get(0)
}
