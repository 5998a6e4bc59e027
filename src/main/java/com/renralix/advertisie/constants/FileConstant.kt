/*
 * Maps four named folders under the app's external files area to absolute paths; each returns null
 * when that storage is unavailable, so callers must check before use.
 */
package com.renralix.advertisie.constants

import android.content.Context

/**
 *  Describe:文件目录路径
 */
object FileConstant {
    fun renralixFileCache(context: Context): String?  = context.getExternalFilesDir("renralixFileCache")?.absolutePath

    fun renralixApkCache(context: Context):String? = context.getExternalFilesDir("renralixApkCache")?.absolutePath
    fun gameZipDownLoadDir(context: Context):String? = context.getExternalFilesDir("gameZipDownloadDir")?.absolutePath
    fun gameUpZipDir(context: Context):String? = context.getExternalFilesDir("gameUpZipDir")?.absolutePath

}
