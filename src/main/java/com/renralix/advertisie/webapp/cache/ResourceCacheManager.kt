/*
 * Serves web-page resources from a locally unzipped game package instead of the network. initData
 * registers games by page URL. getRes maps a requested resource URL onto a file under that game's
 * unzip directory, named by the MD5 of its download URL, and streams the file back. Any step that
 * cannot resolve returns null, so the caller loads normally.
 */
package com.renralix.advertisie.webapp.cache

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.utils.Md5Utils
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.util.ZZL
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 单例
 */
class ResourceCacheManager {
    companion object {
        /**
         * Created on first access under a lock, so all callers share one URL map.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResourceCacheManager()
        }
    }

    /**
     * 不缓存的资源后缀
     */
    private val interceptList:MutableList<String> by lazy ( LazyThreadSafetyMode.SYNCHRONIZED){
        // Checked by canPass; while it stays empty, every resource passes.
        mutableListOf<String>()
    }




    /**
     * 用baseUrl获取参数
     */
    private val urlMap:HashMap<String, GameInfoItem> by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        // Keyed by the full page URL (gameUrl), the same string getRes receives as baseUrl.
        HashMap<String,GameInfoItem>()
    }


    private var isOpenLog = false

    /**
     * 初始化化缓存数据
     */
    fun initData(datas:List<GameInfoItem>){
        // Items without gameUrl are skipped; a repeated gameUrl keeps the last item.
        for (da in datas) {
            da.gameUrl?.let {
                urlMap[da.gameUrl!!] = da
            }
        }


    }

    /**
     * 获取资源
     */
    fun getRes(
        context: Context,
        baseUrl: String?,
        resUrl:String?
    ): WebResourceResponse?{
        if (baseUrl == null || resUrl == null) {
            return null
        }
        val lastSagmentUrl = getLastSagment(resUrl)
        Handler(Looper.getMainLooper()).postDelayed({
            ZZL.d(isOpenLog, "getLastSagment(resUrl)：$lastSagmentUrl")
        }, 0L)
        if (lastSagmentUrl == null) {
            return null
        }
        if (!canPass(lastSagmentUrl)) {
            return null
        }
        val realBaseUrl = getRealBaseUrl(baseUrl)?:return null
        // Lookup uses the untrimmed page URL, matching the keys stored by initData.
        val gameDownUrl = urlMap[baseUrl]?.gameDownUrl ?: return null

        if (!resUrl.contains(realBaseUrl)) {

            return null
        }

        val fileZip = "${FileConstant.gameUpZipDir(context)}${File.separator}${Md5Utils.getMD5(gameDownUrl)}"

        // 解压目录下的第一个子目录作为资源根目录; a game not yet unzipped has none and is loaded from the network
        val rootName = File(fileZip).list()?.firstOrNull() ?: return null
        val realDir = "${FileConstant.gameUpZipDir(context)}${File.separator}${Md5Utils.getMD5(gameDownUrl)}${File.separator}${rootName}"
        var copyPath = resUrl.replace(realBaseUrl,realDir,false)
        if ( copyPath.contains("?")) {
            val endIndex = copyPath.indexOf("?");
            copyPath = copyPath.substring(0, endIndex)
        }
        val resourceFile=File(copyPath)
        // Rejects paths that resolve outside realDir, such as through ../ segments, and files
        // absent from the package.
        if (!isInsideDir(resourceFile, File(realDir)) || !resourceFile.exists()) {
            return null
        }
        Handler(Looper.getMainLooper()).postDelayed({
            ZZL.d(isOpenLog, "realDir$copyPath")
            ZZL.d(isOpenLog, "getLastSagment(resUrl)：$lastSagmentUrl")
            ZZL.d(isOpenLog, "resUrl：$resUrl")
        }, 0L)


        val fileExt = MimeTypeMap.getFileExtensionFromUrl(resUrl)

        // Only css and js get their own types; every other extension is labelled text/html.
        val mime = if ("css" == fileExt) {
            "text/css"
        } else if ("js" == fileExt) {
            "application/x-javascript"
        } else {
            "text/html"
        }
        ZZL.d(isOpenLog, "mime：$mime")
        var inputStream = FileInputStream(File(copyPath))
        // The stream is not closed here; it belongs to the returned response.
        val webRes = WebResourceResponse(mime,"",inputStream)
        return webRes
    }

    /**
     * 通过后缀决定是否需要缓存资源
     * true:continue false:return
     */
    private fun canPass(baseUrl:String):Boolean{
        // Returns false at the first suffix that ends the segment.
        interceptList.forEach {
            if (baseUrl.endsWith(it)) {
                return false
            }
        }
        return true
    }



    /**
     * 文件是否位于指定目录之内
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        return try {
            // Appending the separator keeps a sibling such as root2 from matching root.
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * 真实的url
     */
    private fun getRealBaseUrl(baseUrl: String?): String? {
        if (baseUrl == null) {
            return null
        }
        val lastSagment = Uri.parse(baseUrl).lastPathSegment


        return baseUrl.replace(File.separator + lastSagment,"",false)
    }
    /**
     * 实际url中的附属路径
     */
    private fun getLastSagment(baseUrl:String?):String?{
        if (baseUrl == null) {
            return null
        }
        return Uri.parse(baseUrl).lastPathSegment
    }
}
