/*
 * Unzips a downloaded game archive. Both paths come from the MD5 of the game URL: the archive is
 * <md5>.zip in renralixFileCache, and the output goes to a folder named <md5> in gameUpZipDir. The
 * real work and the reporting of results are left to ZipUtil.unzip and the callback.
 */
package com.renralix.advertisie.util.tool

import android.content.Context

import com.tencent.smtt.utils.Md5Utils
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.zip.IZipCallback
import com.renralix.advertisie.util.zip.ZipUtil

import java.io.File

object ZZZipUtil {

    /**
     * 解压已下载的游戏压缩包
     *
     * @param context 上下文
     * @param gameUrl 游戏地址
     * @param callback 解压回调
     */
    fun unzipGame(
        context: Context,
        gameUrl: String,
        callback : IZipCallback) {


        // The same gameUrl always maps to the same archive and folder, so a repeat call unzips
        // into the existing folder.
        val zipFilePath = "" +
                "${FileConstant.renralixFileCache(context)}${File.separator}${Md5Utils.getMD5(gameUrl)}.zip"
        val unZipPath = "" +
                "${FileConstant.gameUpZipDir(context)}${File.separator}${Md5Utils.getMD5(gameUrl)}"

        ZZL.d("==zipFilePath:" + zipFilePath)

        ZZL.d("==unZipPath:" + unZipPath)


        val zippedFile = File(zipFilePath);

        if (!zippedFile.exists()) {
            ZZL.d("文件不存在")
            // Returns without calling the callback, so a caller waiting on it gets no result.
            return
        }
        val unZipDir = File(unZipPath)
        // mkdir creates only the last directory, so gameUpZipDir must already exist. Its return
        // value is not checked.
        if(!unZipDir.exists()) unZipDir.mkdir()
        ZipUtil.unzip(zipFilePath, unZipPath,callback)
    }
}
