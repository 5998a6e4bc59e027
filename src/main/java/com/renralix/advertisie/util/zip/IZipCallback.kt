package com.renralix.advertisie.util.zip

/**
 * Progress of one ZipUtil.unzip, delivered on the main thread.
 */
interface IZipCallback {
    fun onStart()

    fun onProgress(percentDone: Int)

    fun onFinish(success: Boolean)
}
