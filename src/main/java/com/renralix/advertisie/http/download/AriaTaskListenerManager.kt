/*
 * Forwards Aria download callbacks to one AriaTaskListener per task key. The shared INSTANCE is
 * subscribed to Aria through register(), and callers store listeners with addListener. Each
 * callback looks up the listener by the task's key and calls the matching method on it. Callbacks
 * with a null task, or with a key that has no stored listener, do nothing.
 */
package com.renralix.advertisie.http.download

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.renralix.advertisie.util.ZZL

/**
 * 下载 观察者管理类
 *
 * 一个任务一个listener
 */
class AriaTaskListenerManager : DownloadTaskListener {

    /**
     * Passed to ZZL.d as its first argument in onTaskComplete.
     */
    val isOpenLog=false
    //listener容器
    private val mListenerContainer by lazy { HashMap<String, AriaTaskListener>()        }


    /**
     * 注册listener
     */
    fun register() {
        // Callbacks only reach this object after register() has been called.
        Aria.download(this).register()
    }

    /**
     * 反注册listener
     */
    fun unRegister() {
        Aria.download(this).unRegister()
    }

    /**
     * 加入观察者
     */
    fun addListener(url: String, listener: AriaTaskListener) {
        // The url must equal the task.key that Aria reports, or the callback lookups never find
        // this listener.
        mListenerContainer[url] = listener
    }

    /**
     * 移除监听者
     */
    fun removeListener(url: String) {
        mListenerContainer.remove(url)
    }

    companion object {
        val INSTANCE: AriaTaskListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AriaTaskListenerManager()
        }
    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onTaskStart(task: DownloadTask?) {
        // A null task returns early, and the ?. call skips keys that have no listener.
        mListenerContainer[task?.key ?: return]?.onStart()
    }

    override fun onTaskStop(task: DownloadTask?) {
        mListenerContainer[task?.key ?: return]?.onStop()
    }

    override fun onTaskCancel(task: DownloadTask?) {
        mListenerContainer[task?.key ?: return]?.onCancel()
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        mListenerContainer[task?.key ?: return]?.onError()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        ZZL.d(isOpenLog,"====AriaTaskListenerManager====onTaskComplete===")
        mListenerContainer[task?.key ?: return]?.onSucc()
    }

    override fun onTaskRunning(task: DownloadTask?) {
        // A null percent also returns without notifying the listener.
        mListenerContainer[task?.key ?: return]?.onTaskRunning(task?.percent ?: return)
    }

    override fun onWait(task: DownloadTask?) {

    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }
}
