/*
 * Extracts a zip archive with zip4j on a background thread and relays start, progress and finish
 * events to an IZipCallback on the main thread. unzip checks both paths and sets the password only
 * for encrypted archives when one is given. It then starts the extraction, and timerMsg polls the
 * progress monitor every 300 ms, posting messages that mUIHandler dispatches by what. Bad paths or
 * exceptions report onFinish(false) directly on the caller's thread, and onStart is never sent in
 * those cases.
 */
package com.renralix.advertisie.util.zip

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.Timer
import java.util.TimerTask
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.progress.ProgressMonitor
import net.lingala.zip4j.util.Zip4jUtil

object ZipUtil {

    private const val WHAT_START = 100
    private const val WHAT_FINISH = 101
    private const val WHAT_PROGRESS = 102

    /**
     * @param targetZipFilePath zip文件路径
     * @param destinationFolderPath 解压的目标文件夹
     * @param callback 解压回调
     */
    fun unzip(
        targetZipFilePath: String?,
        destinationFolderPath: String?,
        callback: IZipCallback?
    ) {
        // An empty password fails the non-empty check below, so no password is set.
        unzip(targetZipFilePath, destinationFolderPath, "", callback)
    }

    /**
     * @param targetZipFilePath zip文件路径
     * @param destinationFolderPath 解压到
     * @param password 加密的zip文件的密码
     * @param callback 解压回调
     */
    fun unzip(
        targetZipFilePath: String?,
        destinationFolderPath: String?,
        password: String?,
        callback: IZipCallback?
    ) {
        // A null or empty path on either side ends the call with onFinish(false) before any zip4j
        // work.
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(
                targetZipFilePath
            )
            || !Zip4jUtil.isStringNotNullAndNotEmpty(destinationFolderPath)
        ) {
            callback?.onFinish(false)
            return
        }

        // The password is masked as "***" so it never reaches the log.
        ZipLog.debug("unzip: targetZipFilePath=" + targetZipFilePath +
                " , destinationFolderPath=" + destinationFolderPath +
                " , password=" + (if (password.isNullOrEmpty()) "" else "***")
        )

        try {
            val zipFile = ZipFile(targetZipFilePath)
            //加密的zip文件且提供了密码时设置密码
            if (zipFile.isEncrypted && Zip4jUtil.isStringNotNullAndNotEmpty(password)) {
                zipFile.setPassword(password?.toCharArray())
            }
            //开启解压线程
            zipFile.isRunInThread = true
            //解压到指定目录
            zipFile.extractAll(destinationFolderPath)
            //经常更新解压进度
            timerMsg(callback, zipFile)
        } catch (e: Exception) {
            // A failure thrown by the constructor or by extractAll's setup lands here, so the
            // callback runs on the calling thread rather than through the handler.
            callback?.onFinish(false)
            ZipLog.debug("unzip: Exception=" + e.message)
        }
    }

    @Suppress("DEPRECATION")
    private fun timerMsg(callback: IZipCallback?, zipFile: ZipFile) {
        // With no callback there is nothing to poll, but extraction still continues in the
        // background.
        if (callback == null) return
        // START is queued before the timer is scheduled, so onStart reaches the main thread before
        // any progress message.
        mUIHandler.obtainMessage(WHAT_START, callback).sendToTarget()
        val progressMonitor: ProgressMonitor = zipFile.progressMonitor
        val timer: Timer = Timer()
        // Polls every 300 ms from the start; polling stops once the result is SUCCESS, ERROR or
        // CANCELLED.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // percentDone travels in arg1; for example, a value of 45 becomes onProgress(45).
                mUIHandler.obtainMessage(
                    WHAT_PROGRESS,
                    progressMonitor.percentDone, 0, callback
                ).sendToTarget()
                val result = progressMonitor.result
                if (result == ProgressMonitor.Result.SUCCESS
                    || result == ProgressMonitor.Result.ERROR
                    || result == ProgressMonitor.Result.CANCELLED
                ) {
                    mUIHandler.obtainMessage(
                        WHAT_FINISH,
                        if (result == ProgressMonitor.Result.SUCCESS) 1 else 0, 0, callback
                    ).sendToTarget()
                    // Cancelling both the task and the Timer stops polling and lets the timer
                    // thread end.
                    cancel()
                    timer.cancel()
                }
            }
        }, 0, 300)
    }

    /**
     * Because this handler is bound to the main looper, every callback runs on the UI thread,
     * whatever thread posted it.
     */
    private val mUIHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val what = msg.what
                if (what == WHAT_START) {
                    (msg.obj as IZipCallback).onStart()
                    ZipLog.debug("onStart.")
                } else if (what == WHAT_PROGRESS) {
                    (msg.obj as IZipCallback).onProgress(msg.arg1)
                    ZipLog.debug("onProgress: percentDone=" + msg.arg1)
                } else if (what == WHAT_FINISH) {
                    (msg.obj as IZipCallback).onFinish(msg.arg1 == 1)
                    ZipLog.debug("onFinish: success=" + (msg.arg1 == 1))
                }
            }
        }
}
