/*
 * Downloads a URL into a folder under the app's files directory using a three-thread downloader,
 * and reports the outcome through DownLoadListener. INSTANCE is created lazily and used as a
 * shared instance. down builds the downloader, reads its history (which is only logged), then
 * starts the download. On failure it deletes the file named by getFileName, the MD5 of the URL
 * plus ".mp4", before calling onFail.
 */
package com.renralix.advertisie.util.videocache

import android.content.Context
import com.lijunhuayc.downloader.downloader.DownloadProgressListener
import com.lijunhuayc.downloader.downloader.DownloaderConfig
import com.lijunhuayc.downloader.downloader.HistoryCallback
import com.renralix.advertisie.util.EncryptionUtil
import com.renralix.advertisie.util.ZZL
import java.io.File

class DownloadManager {

    /**
     * The folder name under context.filesDir is used both as the save directory and for the
     * cleanup path on failure, so both must keep using it.
     */
    private val FILE_CACHE_DIR = "RenraLixFileCache"

    companion object {
        /**
         * Built once, on first access, with synchronized initialization so concurrent first calls
         * get the same object.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadManager()
        }
    }

    interface DownLoadListener {
        fun onSucc()
        fun onFail()
    }

    fun down(context: Context, url: String, listener: DownLoadListener) {
        // This path is only logged; the downloader gets its own File for the same folder.
        val d = File(context.filesDir, FILE_CACHE_DIR).absolutePath
        ZZL.d("d:" + d)
        val wolfDownloader = DownloaderConfig()
            .setThreadNum(3)//开启线程个数
            .setDownloadUrl(url)//下载地址
            .setSaveDir(File(context.filesDir, FILE_CACHE_DIR))//保存目录
            .addDownloadListener(object : DownloadProgressListener {
                override fun onDownloadSuccess(apkPath: String?) {
                    ZZL.d("===path===succ:" + apkPath)
                    listener?.onSucc()
                }

                override fun updateDownloadProgress(
                    total: Int,
                    current: Float,
                    networkspeed: Float
                ) {
                }

                override fun onDownloadTotalSize(total: Int) {

                }

                override fun onDownloadFailed() {
                    ZZL.d("===onDownloadFailed===")

                    //下载失败删除文件
                    val absolutePath = File(context.filesDir, FILE_CACHE_DIR).absolutePath
                    // The path is the cache folder plus the hashed name from getFileName, so the
                    // file is only removed if the download used that name.
                    val destDir = File(absolutePath + "/" + getFileName(url))
                    if (destDir.exists()) destDir.delete()

                    listener?.onFail()
                }

                override fun onPauseDownload() {
                }

                override fun onStopDownload() {
                }

            })
            .buildWolf(context)

        //读取下载历史数据
        wolfDownloader.readHistory(object : HistoryCallback {
            // Only fileSize is logged; downloadLength is ignored.
            override fun onReadHistory(downloadLength: Int, fileSize: Int) {
                ZZL.d("fileSize:" + fileSize)
            }

        })
        //调用开始下载
        wolfDownloader.startDownload()
    }

    fun getFileName(url: String): String {
        // The name is fixed for each URL, so repeated calls with the same URL resolve to the same
        // file.
        return EncryptionUtil.toMd5(url) + ".mp4"
    }
}
