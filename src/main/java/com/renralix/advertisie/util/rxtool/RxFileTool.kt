package com.renralix.advertisie.util.rxtool

import android.content.Context
import java.io.File

object RxFileTool {

    /**
     * Empties the app's internal cache folder (the folder itself stays).
     */
    fun cleanInternalCache(context: Context): Boolean {
        return deleteContents(context.cacheDir)
    }

    /**
     * Empties the app's external cache folder, when there is one.
     */
    fun cleanExternalCache(context: Context): Boolean {
        return deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?): Boolean {
        if (dir == null || !dir.isDirectory) {
            return false
        }
        var succ = true
        dir.listFiles()?.forEach {
            if (!it.deleteRecursively()) {
                succ = false
            }
        }
        return succ
    }
}
