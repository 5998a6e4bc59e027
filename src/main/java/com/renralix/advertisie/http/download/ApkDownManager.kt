/*
 * Downloads game APKs through Aria, tracks each one by URL, and passes finished files to the
 * system installer. downApk records the item as downloading, then either reuses a file already on
 * disk or starts an Aria task. Aria callbacks for paths ending in .apk send status strings to the
 * registered listeners. On completion the item moves from the downloading map to the installing
 * map, which onInstalled and checkInstalled read. initData must be called before any completion,
 * because installation uses the stored context.
 */
package com.renralix.advertisie.http.download

import android.content.Context
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.SystemUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The instance registers itself with Aria when constructed, so Aria delivers its download
 * callbacks to the overrides below.
 */
class ApkDownManager private constructor() : DownloadTaskListener {

    interface OnApkDownChangeListener {
        /**
         * status is one of the TYPE_ strings, and progress is 0 at start, the task percent while
         * running, and 100 on completion or install.
         */
        fun onStatus(status: String, url: String, progress: Int)
    }

    companion object {

        /**
         * The single instance is built on first access, and that is also when the Aria
         * registration in init runs.
         */
        val INSTANCE: ApkDownManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApkDownManager()
        }
    }

    private lateinit var mContext: Context

    private val mApkListenerContainer: MutableList<OnApkDownChangeListener> by lazy { ArrayList<OnApkDownChangeListener>() }
    /**
     * Keys are download URLs. downApk adds an entry before starting, cancel and fail remove it,
     * and completion moves it to mInstallingApks.
     */
    private val mDownloadingApks: MutableMap<String, GameInfoItem> by lazy { LinkedHashMap<String, GameInfoItem>() }
    /**
     * Holds URLs whose APK was handed to the installer, until checkInstalled or onInstalled
     * consumes them.
     */
    private val mInstallingApks: MutableMap<String, GameInfoItem> by lazy { LinkedHashMap<String, GameInfoItem>() }

    /**
     * These are instance properties, so callers read them through INSTANCE to compare against the
     * status passed to onStatus.
     */
    val TYPE_DWON_START: String = "downStart"
    val TYPE_DWON_ING: String = "downIng"
    val TYPE_DWON_PAUSE: String = "downPause"
    val TYPE_DWON_COMPLETE: String = "downComplete"
    val TYPE_INSTALL_ING: String = "installIng"
    val TYPE_INSTALL_COMPLETE: String = "installComplete"

    init {
        Aria.download(this).register()
    }

    fun initData(context: Context) {
        mContext = context
    }

    fun addApkOpenDownListener(listener: OnApkDownChangeListener) {
        // A repeated registration is ignored, so each listener gets each event once.
        if (!mApkListenerContainer.contains(listener)) {
            mApkListenerContainer.add(listener)
        }
    }

    fun removeApkOpenDownListener(listener: OnApkDownChangeListener) {
        if (mApkListenerContainer.contains(listener)) {
            mApkListenerContainer.remove(listener)
        }
    }

    fun downApk(context: Context, data: GameInfoItem?) {

        val url = data?.gameUrl

        // A missing item, or a null or empty URL, returns without starting anything.
        if (null == data || null == url || url == "") {
            return
        }

        /** 是否正在下载中 */
        val alreadyRunning = runBlocking {
            var isRuning = false
            // runBlocking holds the calling thread until this job joins, so the lookup and the
            // insert below finish before the method goes on.
            val job = launch(Dispatchers.IO) {
                mDownloadingApks.keys.forEach {
                    if (it == url) {
                        isRuning = true
                    }
                }
            }
            job.join()
            // Only the first request for a URL is recorded, and a repeat request while it is still
            // tracked returns below.
            if (!isRuning) {
                mDownloadingApks[url] = data
            }
            isRuning
        }
        if (alreadyRunning) {
            return
        }

        /** 任务保存地址 */
        val filePath = FileConstant.renralixFileCache(context) + File.separator + FileUtil.getFileName(url, "9")

        // Any exception from the existence check is ignored, and the download goes ahead.
        try {
            /** 是否已经下载过 */
            val file = File(filePath)
            val isExist = file.exists()
            // When the file is already present, no download runs. Source "2" triggers install and
            // moves the already-recorded URL to installing, but reports no success event.
            if (isExist) {
                notifyTaskCompleted(filePath, url, 100, "2")
                return
            }

        } catch (ex: Exception) {
        }

        data.iPath = filePath

        // create() starts the Aria task, and the returned id is only logged.
        val taskId = Aria.download(this)
            .load(url)
            .setFilePath(filePath).create()
        ZZL.d("taskId:${taskId}")
    }

    override fun onTaskStart(task: DownloadTask?) {
        ZZL.d("===onTaskStart===${task?.filePath}" )
        ZZL.d("===realUrl===${task?.downloadEntity?.realUrl}" )

        val filePath = task?.filePath
        // Tasks whose path does not end in .apk are ignored here, in onTaskRunning and in
        // onTaskComplete.
        if (task == null || filePath == null || !filePath.endsWith(".apk")) {
            return
        }
        T.showMessage("开始下载")
        for (listener in mApkListenerContainer) {
            // Appending "" turns a null URL into the text "null" rather than failing.
            listener.onStatus(INSTANCE.TYPE_DWON_START, task.downloadEntity?.url + "", 0)
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        ZZL.d("===onTaskComplete===${task?.filePath}" )
        ZZL.d("===realUrl===${task?.downloadEntity?.realUrl}" )

        val filePath = task?.filePath
        if (task == null || filePath == null || !filePath.endsWith(".apk")) {
            return
        }
        // Source "1" marks a real download, so notifyTaskCompleted also reports the success event.
        notifyTaskCompleted(filePath, task.downloadEntity.url, 100, "1")
    }

    override fun onPre(task: DownloadTask?) {}

    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskCancel(task: DownloadTask?) {
        // Dropping the URL lets a later downApk for it start again.
        task?.downloadEntity?.url?.let { mDownloadingApks.remove(it) }
    }

    override fun onTaskResume(task: DownloadTask?) {}

    override fun onTaskStop(task: DownloadTask?) {}

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        task?.downloadEntity?.url?.let { mDownloadingApks.remove(it) }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    override fun onTaskRunning(task: DownloadTask?) {
        ZZL.d("===onTaskRunning===${task?.filePath}" )
        ZZL.d("===realUrl===${task?.downloadEntity?.realUrl}" )

        val filePath = task?.filePath
        if (task == null || filePath == null || !filePath.endsWith(".apk")) {
            return
        }
        for (listener in mApkListenerContainer) {
            // A null percent is sent as 0.
            listener.onStatus(INSTANCE.TYPE_DWON_ING, task.downloadEntity?.url + "", task.downloadEntity?.percent ?: 0)
        }
    }

    override fun onWait(task: DownloadTask?) {}

    private fun notifyTaskCompleted(path: String?, url: String?, progress: Int?, source: String?) {
        // Invalid arguments return before any listener is notified or install starts.
        if (path == null || "" == path || null == url || url == "" || null == progress) {
            return
        }
        for (listener in mApkListenerContainer) {
            listener.onStatus(INSTANCE.TYPE_DWON_COMPLETE, url + "", progress)
        }
        // mContext is lateinit, so calling this before initData throws.
        SystemUtil.installApk(mContext, File(path))
        // With no tracked item, install still runs, but nothing moves to installing and no event
        // is sent.
        val item = mDownloadingApks[url]
        if (null != item) {
            mInstallingApks[url] = item
            mDownloadingApks.remove(url)
            // 仅实际下载完成时上报
            if (source == "1") {
                RenraLixEventManager.INSTANCE.apkDownloadSucc(item.name, item.gameUrl, item.iDownSource)
            }
        }
    }

    /**
     * The entry is removed on the first hit, so this returns true at most once per tracked URL.
     */
    fun checkInstalled(url: String): Boolean {
        val info = mInstallingApks[url]
        if (info != null) {
            mInstallingApks.remove(url)
            return true
        }
        return false
    }

    /**
     * The system added [packageName]: a downloaded game with that package is reported installed. It stays in the
     * installing list, so checkInstalled still reports the install to the row that shows it.
     */
    fun onInstalled(packageName: String?) {
        // Takes the first installing entry with a matching package name and returns silently when
        // none matches.
        val url = mInstallingApks.entries.firstOrNull { it.value.packageName == packageName }?.key ?: return
        for (listener in mApkListenerContainer) {
            listener.onStatus(INSTANCE.TYPE_INSTALL_COMPLETE, url, 100)
        }
    }

    fun getStatusByUrl(url: String) {
    }

    fun checkStatus() {
    }
}
