package com.renralix.advertisie.util

import java.io.File

object FileUtil {

    /**
     * Local name of a downloaded file: the MD5 of its url plus the suffix of its kind, "7" video (.mp4),
     * "8" game zip (.zip), "9" apk (.apk). ZZZipUtil and DownloadManager build the same names from the
     * same digest.
     */
    fun getFileName(url: String?, type: String): String {
        val name = EncryptionUtil.toMd5(url ?: "")
        return when (type) {
            "7" -> "$name.mp4"
            "8" -> "$name.zip"
            "9" -> "$name.apk"
            else -> name
        }
    }

    /**
     * Bytes of all files under the folder (or of the file itself); 0 when it does not exist.
     */
    fun getFolderSize(file: File): Long {
        if (!file.exists()) {
            return 0L
        }
        if (file.isFile) {
            return file.length()
        }
        var size = 0L
        file.listFiles()?.forEach {
            size += getFolderSize(it)
        }
        return size
    }

    /**
     * Deletes the folder with everything in it; true when nothing is left at the path.
     */
    fun deleteFolder(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            return true
        }
        return file.deleteRecursively()
    }

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.isFile && file.delete()
    }
}
