/*
 * Downloads a game's zip package with the Aria download framework, unpacks it, and keeps per-URL
 * progress in a GreenDao table so a later call can pick up at the right step. downZipAndUnZip
 * reads the stored row for the download URL and picks one of three paths: ask for storage
 * permission and download, unzip a file already downloaded, or report success at once. getStatus
 * maps the same row to a status string. downFile registers a listener keyed by the URL, and its
 * success handler saves the row and chains into unZip. unZip's finish handler updates the row
 * again and deletes the zip, with results reaching the caller through IZipCallBack.
 */
package com.renralix.advertisie.http.download

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.arialyy.aria.core.Aria
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.dialog.util.PermissionDialogUtil
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.tool.ZZZipUtil
import com.renralix.advertisie.util.zip.IZipCallback
import java.io.File

/**
 * 文件下载工具   aria框架
 */
object GameDownUtil {
    /**
     * Requested through PermissionX before a fresh download; the same permission is checked up
     * front to decide whether the explanation dialog is shown.
     */
    private val PERMISSIONS = listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)


    /**
     * Error codes passed to downFail and unZipFail.
     */
    object Code {
        const val DOWN_FAIL = 1001
        const val UNZIP_FAIL = 1010
    }

    /**
     * Values returned by getStatus.
     */
    object GameDownStatus {
        const val UN_DOWNLOAD = "unDownload"
        const val ONLY_DOWNLOAD = "onlyDownload"
        const val DOWN_AND_UNZIP = "downAndUnzip"
    }

    /**
     * Caller-side hooks: the download ones are fired from downFile, the unzip ones from unZip, and
     * downZipAndUnZip can also call downFail or unZipSucc directly.
     */
    interface IZipCallBack {
        fun downStart()
        fun downProgress(percent: Int)
        fun downFail(code: Int, message: String)
        fun downSucc(url: String)
        fun unZipStart()
        fun unZipProgress(percent: Int)
        fun unZipSucc(url: String)
        fun unZipFail(code: Int, message: String)
    }

    /**
     * Registers this object with Aria the first time the object is used, so registration happens
     * before downFile creates any download.
     */
    init {
        ZZL.d("GameDownUtil init")
        Aria.download(this).register()
    }

    /**
     * 当前游戏状态
     */
    fun getStatus(gameInfoItem: GameInfoItem): String {
        // Flags are the strings "0" and "1": a missing row or hasDownload "0" means not
        // downloaded, and hasDownload "1" with hasUnzipSucc anything but "1" means only
        // downloaded. Every other case, for example hasDownload null, falls through to
        // DOWN_AND_UNZIP.
        val gameUnZipDataDao =
            GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao
        val item = gameUnZipDataDao.findItemByUrl(gameInfoItem.gameDownUrl)
        return if (item == null || "0" == item.hasDownload) {
            GameDownStatus.UN_DOWNLOAD
        } else if ("1" == item.hasDownload && "1" != item.hasUnzipSucc) {
            GameDownStatus.ONLY_DOWNLOAD
        } else {
            GameDownStatus.DOWN_AND_UNZIP
        }
    }

    /**
     * 下载并解压
     */
    fun downZipAndUnZip(context: Context, gameInfoItem: GameInfoItem, callBack: IZipCallBack?) {
        val gameDownUrl = gameInfoItem.gameDownUrl
        val gameUrl = gameInfoItem.gameUrl
        // Both URLs are needed: gameDownUrl to fetch the package, gameUrl to report once
        // everything has finished.
        if (gameDownUrl == null || gameUrl == null) {
            callBack?.downFail(Code.DOWN_FAIL, "下载失败")
            return
        } else {
            //读取存储空间权限
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When canRmind is false the method returns here without calling any callback.
                if (!PermissionDialogUtil.canRmind(context)) {
                    return
                }
                // The explanation dialog stays open until the PermissionX result handler dismisses
                // it.
                PermissionDialogUtil.showPermissionDesc(
                    context,
                    "读取存储空间权限使用说明",
                    "用于存储视频，上传发布图片、视频"
                )
            }
        }
        // Looked up by gameDownUrl, the same key getStatus uses, so the three branches below match
        // getStatus's three statuses.
        var gameUnZipData =
            GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.findItemByUrl(
                gameInfoItem.gameDownUrl
            )

        if (gameUnZipData == null || "0" == gameUnZipData.hasDownload) {
            ZZL.d("下载并解压缩")
            // The cast requires context to be a BaseActivity; any other Context throws
            // ClassCastException.
            PermissionX.init(context as BaseActivity)
                .permissions(PERMISSIONS)
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: List<String>,
                        deniedList: List<String>
                    ) {
                        PermissionDialogUtil.dismissPermissionDesc()
                        PermissionDialogUtil.record(context)
                        // If the permission is denied, no callback is fired.
                        if (allGranted) {
                            downFile(context, gameInfoItem, gameUnZipData, callBack)
                        }
                    }
                })
        } else if ("1" == gameUnZipData.hasDownload && "1" != gameUnZipData.hasUnzipSucc) {
            ZZL.d("仅解压缩")
            // hasDownload "1" means the zip should already be in the cache directory under the
            // name derived from this URL.
            unZip(context, gameDownUrl, gameUnZipData, callBack)
        } else {
            ZZL.d("都成功的")
            // Reports gameUrl, not the download URL, as the playable location.
            callBack?.unZipSucc(gameUrl)
        }
    }

    /**
     * 解压
     */
    private fun unZip(
        context: Context,
        gameDownUrl: String,
        gameUnZipData: GameUnZipData,
        callBack: IZipCallBack?
    ) {
        val iZipCallback = object : IZipCallback {
            override fun onStart() {
                callBack?.unZipStart()
            }

            override fun onProgress(percentDone: Int) {
                callBack?.unZipProgress(percentDone)
            }

            override fun onFinish(success: Boolean) {
                // Built the same way as the download target in downFile, so the file deleted here
                // is the zip that was downloaded.
                val zipFile =
                    FileConstant.renralixFileCache(context) + File.separator + FileUtil.getFileName(
                        gameUnZipData.gameDownUrl, "8"
                    )
                if (!success) {
                    // A package that does not unzip is dropped, so the next open downloads it again.
                    gameUnZipData.hasDownload = "0"
                    GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.update(gameUnZipData)
                    FileUtil.deleteFile(zipFile)
                    callBack?.unZipFail(Code.UNZIP_FAIL, "解压失败")
                    return
                }
                // Setting hasUnzipSucc to "1" makes getStatus return DOWN_AND_UNZIP from now on.
                gameUnZipData.hasUnzipSucc = "1"
                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.update(gameUnZipData)
                FileUtil.deleteFile(zipFile)
                ZZL.d("${gameUnZipData.fileName}:压缩包删除成功")
                // Falls back to the download URL when the stored gameUrl is null.
                callBack?.unZipSucc(gameUnZipData.gameUrl ?: gameDownUrl)
            }
        }

        ZZZipUtil.unzipGame(
            context,
            gameDownUrl,
            iZipCallback,
        )
    }


    /**
     * 文件下载成功后，写入数据库，解压缩进度（进度下载进度，解压进度）
     */
    private fun downFile(
        context: Context,
        gameInfoItem: GameInfoItem?,
        gameUnZipData: GameUnZipData?,
        callBack: IZipCallBack?
    ) {
        // s serves as the listener key, the URL reported to downSucc and the URL handed to unZip.
        val s = gameInfoItem?.gameDownUrl ?: run {
            callBack?.downFail(Code.DOWN_FAIL, "下载失败")
            return
        }
        var gameUnZipDataTmp = gameUnZipData
        // Declared before it is assigned so that onSucc can refer to it.
        var listener: AriaTaskListener? = null
        listener = object : AriaTaskListener {
            override fun onTaskRunning(percent: Int?) {
                percent ?: return
                callBack?.downProgress(percent)
            }

            override fun onStart() {
                callBack?.downStart()
            }

            override fun onSucc() {
                callBack?.downSucc(s)
                // A row is created only when none exists; a row left with hasDownload "0" after a
                // failed unzip is reused and updated instead.
                if (gameUnZipDataTmp == null) {
                    gameUnZipDataTmp = DtoGenUtil.toDto(GameUnZipData::class.java)
                    gameUnZipDataTmp?.gameDownUrl = gameInfoItem.gameDownUrl
                    gameUnZipDataTmp?.gameUrl = gameInfoItem.gameUrl
                    gameUnZipDataTmp?.gameMd5 = gameInfoItem.gameMd5
                    gameUnZipDataTmp?.fileName = gameInfoItem.name
                    gameUnZipDataTmp?.icon = gameInfoItem.icon
                    GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.insert(gameUnZipDataTmp)
                }
                // Resetting the unzip flag means an unzip that is interrupted leaves the status at
                // ONLY_DOWNLOAD, so the next call only unzips.
                gameUnZipDataTmp?.hasDownload = "1"
                gameUnZipDataTmp?.hasUnzipSucc = "0"
                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.update(gameUnZipDataTmp)
                // Unzip starts only after the row is saved, so a failed unzip can set hasDownload
                // back to "0" on that same row.
                unZip(context, s, gameUnZipDataTmp!!, callBack)
                listener?.apply {
                    AriaTaskListenerManager.INSTANCE.removeListener(s)
                }
            }

            override fun onError() {
                ZZL.d("===AriaTaskListener===onError===")
                // Error and cancel remove the listener for this URL; stop leaves it registered.
                AriaTaskListenerManager.INSTANCE.removeListener(s)
                callBack?.downFail(Code.DOWN_FAIL, "下载失败")
            }

            override fun onStop() {
                ZZL.d("===AriaTaskListener===onStop===")
            }

            override fun onCancel() {
                ZZL.d("===AriaTaskListener===onCancel===")
                AriaTaskListenerManager.INSTANCE.removeListener(s)
            }
        }

        // Registered before the download is created, keyed by the same URL that is loaded below.
        AriaTaskListenerManager.INSTANCE.addListener(s, listener)
        val target =
            FileConstant.renralixFileCache(context) + File.separator + FileUtil.getFileName(
                s, "8"
            )
        // downStart is reported here before the task exists, and the listener's onStart reports it
        // again.
        callBack?.downStart()
        Aria.download(this)
            .load(gameInfoItem.gameDownUrl) //读取下载地址
            .setFilePath(target, true) //设置文件保存的完整路径
            .create() //启动下载
    }
    
}
