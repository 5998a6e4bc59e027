package com.renralix.advertisie.util.rxtool

import java.util.Locale

object RxDataTool {

    /**
     * Bytes as the largest fitting unit with two decimals, e.g. 1536 gives "1.50KB"; below 1 KB in bytes.
     */
    fun byte2FitSize(byteNum: Long): String {
        return when {
            byteNum < 1024 -> "${if (byteNum < 0) 0 else byteNum}B"
            byteNum < 1024L * 1024 -> String.format(Locale.getDefault(), "%.2fKB", byteNum / 1024.0)
            byteNum < 1024L * 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fMB", byteNum / 1048576.0)
            else -> String.format(Locale.getDefault(), "%.2fGB", byteNum / 1073741824.0)
        }
    }
}
