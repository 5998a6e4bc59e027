/*
 * Lifecycle callbacks for one download: start, progress percent, success, stop, cancel, error.
 */
package com.renralix.advertisie.http.download

interface AriaTaskListener {
    fun onStart()

    fun onTaskRunning(percent: Int?)

    fun onSucc()

    fun onStop()

    fun onCancel()

    fun onError()
}
