/*
 * Keeps a local copy of game videos and game packages. updateGameVideo stores each item's video
 * URL as a FileCacheData row, asks for storage permission, and once it is granted runs
 * updateSqlRes. That walks every cached row still marked "0" and passes it to downFile, which
 * queues an Aria download. Aria then calls onTaskComplete, which checks the file's MD5: a mismatch
 * deletes the file, and a match sets hasDownload to "1" in the cache table and, for source type
 * "8", in the unzip table. initData must be given a BaseActivity before updateGameVideo runs.
 */
package com.renralix.advertisie.http.download

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.permissionx.guolindev.PermissionX
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.constants.api.service.FileService
import com.renralix.advertisie.dialog.util.PermissionDialogUtil
import com.renralix.advertisie.joint.greendao.entity.FileCacheData
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.ZZL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.security.MessageDigest

class FileDwonManager : DownloadTaskListener {

    /**
     * Set only by initData. downFile returns quietly while it is null, but updateGameVideo
     * force-unwraps it and throws.
     */
    private var mContext: Context? = null

    private var PERMISSIONS: MutableList<String> =
        mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    var pCount = 0

    /**
     * Passed as the first argument to every ZZL.d call in this class.
     */
    private var isOpenLog = false
    private var mService: FileService? = null

    /**
     * Registering with Aria is what routes download callbacks to this object. It runs once per
     * constructed instance.
     */
    init {
        Aria.download(this).register()
    }

    fun initData(context: Context) {
        this.mContext = context
    }

    /**
     * Returns on a null or empty list. updateDb runs before any permission check, so rows are
     * saved even when permission is later denied. Downloads start only when PermissionX reports
     * allGranted.
     */
    fun updateGameVideo(list: List<GameInfoItem>?) {
        if (list == null || list.isNullOrEmpty()) {
            return
        }
        updateDb(list)
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // With permission missing and canRmind false, it returns without asking, so only the
            // rows written by updateDb remain.
            if (!PermissionDialogUtil.canRmind(mContext!!)) {
                return
            }
            PermissionDialogUtil.showPermissionDesc(
                mContext,
                "读取存储空间权限使用说明",
                "用于存储视频，上传发布图片、视频"
            )
            RenraLixEventManager.INSTANCE.pxDialogShow("存储权限")
        }

        // The cast throws ClassCastException if initData was given a context that is not a
        // BaseActivity.
        PermissionX.init(mContext as BaseActivity)
            .permissions(PERMISSIONS)
            .request { allGranted: Boolean, grantedList: List<String>, deniedList ->

                if (deniedList.isEmpty()) {
                    // The event gets "1" when nothing was denied and "0" otherwise.
                    RenraLixEventManager.INSTANCE.requestPx("存储权限", "1")
                } else {
                    RenraLixEventManager.INSTANCE.requestPx("存储权限", "0")
                }
                PermissionDialogUtil.dismissPermissionDesc()
                PermissionDialogUtil.record(mContext!!)
                if (allGranted) {
                    updateSqlRes()
                }
            }
    }

    /**
     * Turns each item that has a video into a source-type "7" row marked not downloaded, then
     * merges the rows with the table by URL. For example, with saved URL A (md5 x) and incoming A
     * (md5 y) plus B, row A is reset to "0" with md5 y, and only B is inserted. Two incoming items
     * with the same new URL are both inserted.
     */
    private fun updateDb(list: List<GameInfoItem>?) {
        if (list == null || list.isNullOrEmpty()) {
            return
        }
        val tempList = ArrayList<FileCacheData>()
        list.forEach { item ->
            if (item.video != null) {
                val fileCache = DtoGenUtil.toDto(FileCacheData::class.java)
                fileCache.fileMd5 = item.videoMd5
                fileCache.url = item.video
                fileCache.fileName = FileUtil.getFileName(item.video!!, "7")
                fileCache.typeId = "9999"
                fileCache.hasDownload = "0"
                fileCache.sourceType = "7"
                tempList.add(fileCache)
            }
        }
        // This local shadows the parameter and holds every saved cache row.
        val list = GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.loadAll()
        val filterList = ArrayList<FileCacheData>()

        tempList.forEach { newItem ->
            var canAdd = false
            list.forEach { savedItem ->
                if (savedItem.url == newItem.url) {
                    canAdd = true

                    // Same url with a changed md5: mark the cached file for download again
                    if (savedItem.fileMd5 != newItem.fileMd5) {
                        savedItem.hasDownload = "0"
                        savedItem.fileMd5 = newItem.fileMd5
                        GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.update(savedItem)
                    }

                }
            }
            if (!canAdd) {
                filterList.add(newItem)
            }
        }
        // All new URLs are inserted together in one transaction.
        GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.insertInTx(filterList)


    }


    /**
     * Read chunk size in bytes for the MD5 check in matchesMd5.
     */
    private val sBufferSize = 1024
    fun getCacheDir(context: Context): String? {
        return FileConstant.renralixFileCache(context)

    }

    /**
     * The target path is the cache directory, then the separator, then FileUtil.getFileName(url,
     * sourceType). A null url or sourceType throws.
     */
    fun downFile(data: FileCacheData) {

        val fileStr = getCacheDir(mContext ?: return).toString() + File.separator + FileUtil.getFileName(
            data.url!!,
            data.sourceType!!
        )

        // Aria keys the task by this URL, and onTaskComplete finds the cache row again by
        // task.key.
        Aria.download(this)
            .load(data.url)     //读取下载地址
            .setFilePath(fileStr) //设置文件保存的完整路径
            .create()   //启动下载
    }

    /**
     * The outer IO coroutine starts the inner job and joins it, so the completion log comes only
     * after every row has been handled. Rows already marked "1" are skipped, as are source types
     * other than "7" and "8".
     */
    private fun updateSqlRes() = GlobalScope.launch(Dispatchers.IO) {
        val job = launch(Dispatchers.IO) {
            val list = GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.loadAll()
            if (list != null && list.size > 0) {
                list.forEach { item ->
                    ZZL.d(isOpenLog, "===updateSqlRes" + item.url + "===")
                    if ("1" != item.hasDownload) {
                        if ("7" == item.sourceType) {
                            downFile(item)
                        } else if ("8" == item.sourceType) {
                            downFile(item)
                            var data =
                                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.findItemByUrl(item.url)
                            // A first-time package gets an unzip row keyed by its download URL,
                            // with gameUrl taken from the cached fileName. An existing row is
                            // reset to not downloaded and not unzipped.
                            if (data == null) {

                                var unZipData = DtoGenUtil.toDto(GameUnZipData::class.java)
                                unZipData?.gameMd5 = item.fileMd5
                                unZipData.fileName = ""
                                unZipData.gameDownUrl = item.url
                                unZipData.gameUrl = item.fileName
                                unZipData.hasDownload = "0"
                                unZipData.hasUnzipSucc = "0"
                                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.insert(
                                    unZipData
                                )
                            } else {
                                data.hasDownload = "0"
                                data.hasUnzipSucc = "0"
                                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.update(
                                    data
                                )

                            }
                        }
                    }


                }
            }
        }
        job.join()
        ZZL.d(isOpenLog, "资源更新完毕")
    }

    /**
     * This and the other listener callbacks with empty bodies take no action. Only onTaskComplete
     * changes state.
     */
    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
    }

    /**
     * Runs when Aria reports a finished task. It does nothing for a null task, a null key, or a
     * URL with no cache row.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        ZZL.d(isOpenLog, "===FileDwonManager====onTaskComplete===" + task?.key + "===")
        if (task == null || task.key == null) {
            return
        }

        var saveData =
            GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.findItemByUrl(task?.key)
        if (saveData == null) {
            return
        }
        // On a mismatch the row stays "0", so the next updateSqlRes run queues this URL again.
        if (!matchesMd5(task.filePath, saveData.fileMd5)) {
            ZZL.d(isOpenLog, "===FileDwonManager====md5 mismatch===" + task.key + "===")
            task.filePath?.let { File(it).delete() }
            return
        }
        saveData.hasDownload = "1"
        GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.update(saveData)

        if ("8" == saveData?.sourceType) {
            var data =
                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.findItemByUrl(task?.key)
            data?.hasDownload = "1"
            // Resetting hasUnzipSucc marks the freshly downloaded package as still needing to be
            // unzipped.
            data?.hasUnzipSucc = "0"
            data?.let { GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.update(it) }

        }
    }

    /**
     * A null or empty expected value skips the check and returns true. A null path or a path that
     * is not a regular file returns false. Otherwise it hashes the file in sBufferSize chunks and
     * compares the result with the trimmed expected value, ignoring case.
     */
    private fun matchesMd5(path: String?, expected: String?): Boolean {
        if (expected.isNullOrEmpty()) {
            return true
        }
        if (path == null) {
            return false
        }
        val file = File(path)
        if (!file.isFile) {
            return false
        }
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(sBufferSize)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, so a byte of -1 gives "ff" and the 16-byte
        // digest gives 32 characters.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        return actual.equals(expected.trim(), ignoreCase = true)
    }

    override fun onTaskRunning(p0: DownloadTask?) {
    }

    override fun onNoSupportBreakPoint(p0: DownloadTask?) {
    }

    override fun onWait(p0: DownloadTask?) {
    }

    companion object {

        /**
         * Built on first access under a lock, so only one shared instance, and one Aria
         * registration, comes from INSTANCE.
         */
        val INSTANCE: FileDwonManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {

            FileDwonManager()

        }
    }

}
