/*
 * Fetches web-view resource requests through OkHttp when their URL starts with a registered base
 * URL, returning null otherwise so the web view loads them itself. Call add to register prefixes
 * before intercept runs.
 */
package com.renralix.advertisie.webapp.cache

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class WebResource(private val httpClient: OkHttpClient) {
    private val baseUrls= mutableSetOf<String>()

    fun add(vararg baseUrls: String){
        this.baseUrls.addAll(baseUrls)
    }

    fun intercept(request: WebResourceRequest):WebResourceResponse?{
        val url=request.url?.toString()?:""
        for (urlItem in baseUrls){
            if (url.startsWith(urlItem)){
                val builder=Request.Builder().url(url)
                // Copies each request header onto the OkHttp request; map is used only for this
                // side effect.
                request.requestHeaders.map { item->
                    builder.addHeader(item.key,item.value)
                }
                val okhttpRequest=builder.build()
                var response: Response?=null
                // A network failure returns null, handing the request back to the web view.
                response= try { httpClient.newCall(okhttpRequest).execute() } catch (e: IOException) { return null }
                val body=response.body?:return null
                val mediaType=body.contentType()?.toString()
                // Headers with a repeated name keep only their last value in the map.
                return WebResourceResponse(
                    mediaType,
                    "",
                    response.code,
                    response.message,
                    response.headers.toMap(),
                    body.byteStream()
                    )
            }
        }
        return null
    }
}
