/*
 * Answers web requests from packaged assets: add maps a URL prefix to an asset folder, and
 * intercept returns a stream of the matching file or null. A numeric "v" query parameter above the
 * app's version code yields null.
 */
package com.renralix.advertisie.webapp.cache

import android.content.Context
import android.content.res.AssetManager

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap

import java.io.IOException

class AssetResource(context: Context) {

    private val assets: AssetManager = context.assets
    private val versionCode: Long = getVersionCode(context)
    private val mappers: MutableMap<String, String> = mutableMapOf()

    fun add(baseUrl: String, path: String) {
        mappers[baseUrl] = path
    }

    @Throws(IOException::class)
    fun intercept(request: WebResourceRequest): WebResourceResponse? {
        val uri = request.url
        val queryVersion = uri.getQueryParameter("v")?.toLongOrNull()
        queryVersion?.let {
            // With versionCode 12, v=13 returns null, while v=12 or lower goes on.
            if (versionCode < it) {
                return null
            }
        }
        val url = StringBuilder().run {
            append(uri.scheme)
            append("://")
            append(uri.authority)
            append(uri.path ?: "")
            toString()
        }
        // mutableMapOf keeps insertion order, so when several prefixes match, the one added first
        // wins.
        val mapper = mappers.filterKeys {
            url.startsWith(it)
        }.entries.firstOrNull() ?: return null
        val name = url.substring(mapper.key.length)
        return if (assets.list(mapper.value)?.contains(name) == true) {
            val mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
            val inputStream = assets.open("${mapper.value}/$name")
            WebResourceResponse(mime, "", inputStream)
        } else null
    }

    private fun getVersionCode(context: Context): Long =
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
