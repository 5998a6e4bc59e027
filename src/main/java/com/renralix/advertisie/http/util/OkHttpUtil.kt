/*
 * Builds one shared OkHttpClient on the first request and returns that same client on every later
 * call. Each request passes through ParamInterceptor and is routed by RenralixProxySelector. When
 * the app.server.url system property is set, a host-rewriting interceptor also redirects it.
 */
package com.renralix.advertisie.http.util

import com.renralix.advertisie.http.helper.ParamInterceptor
import com.renralix.advertisie.http.helper.RenralixProxySelector
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * OkHttp构造器
 */
object OkHttpUtil {
    private var okHttpClient: OkHttpClient? = null

    var HTTP_CACHE_SIZE : Long = 10 * 1024 * 1024

    var HTTP_CACHE_DIR = "bamboo"

    var HTTP_CONNECT_TIMEOUT : Long = 10000

    var HTTP_WRITE_TIMEOUT : Long = 10000

    var HTTP_READ_TIMEOUT : Long = 10000
    /**
     * 公共参数的client
     */
    @JvmStatic
    fun getCommClient(): OkHttpClient? {
        // 双重校验锁获取一个okHttpClient对象
        if (okHttpClient == null){
            // The second null check inside the lock stops two threads that both saw null from
            // building two clients.
            synchronized(OkHttpUtil::class.java){
                if (okHttpClient == null) {
                    // Every request from this client goes through ParamInterceptor and
                    // RenralixProxySelector.
                    val builder = OkHttpClient.Builder()
                    .addInterceptor(ParamInterceptor()) // 添加公共参数
                    builder.proxySelector(RenralixProxySelector())
                    // -Dapp.server.url: requests for the code's own hosts (*.example) go to the replacement server.
                    System.getProperty("app.server.url")?.toHttpUrl()?.let { to ->
                        builder.addInterceptor { chain ->
                            val url = chain.request().url
                            chain.proceed(if (!url.host.endsWith(".example")) chain.request() else chain.request().newBuilder()
                                .url(url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()).build())
                        }
                    }
                    okHttpClient = builder.build()
                }
            }
        }
        return okHttpClient
    }
}
