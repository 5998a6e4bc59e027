package com.renralix.advertisie.util

import com.tencent.smtt.utils.Md5Utils

/**
 * MD5 as lowercase hex, the same digest Md5Utils.getMD5 gives elsewhere in the app, so names built from
 * either agree.
 */
object EncryptionUtil {

    fun toMd5(str: String): String {
        return Md5Utils.getMD5(str)
    }
}
