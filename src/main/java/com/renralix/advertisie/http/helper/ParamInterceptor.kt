/*
 * Adds the stored platform token to every outgoing OkHttp request as an Authorization header when
 * it is not blank. It then logs the method, URL, headers and decoded body through ZZL.d, leaving
 * the token out of the log, and forwards the rebuilt request down the chain.
 */
package com.renralix.advertisie.http.helper

import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

/**
 * 统一请求拦截器，添加固定头并打印请求信息
 */
class ParamInterceptor : Interceptor {
    private var path: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val UTF8 = Charset.forName("UTF-8")
        var request = chain.request()
        //添加固定头
        val builder = request.newBuilder()
        // The empty default means a missing token adds no header; the cast expects the stored
        // value to be a String.
        val jwt = SpUtils.getParam(SpConstant.PLAT_TOKEN, "") as String
        if (jwt.isNotBlank()) {
            builder.addHeader("Authorization", jwt)
        }

        request = builder.build()

        // 日志中不输出Authorization
        val logHeaders = request.headers.newBuilder().removeAll("Authorization").build()
        ZZL.d("headers:$logHeaders")
        //打印一下请求信息
        var params: String? = null
        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            // Copies the body bytes into a local buffer so they can be read as text for the log.
            requestBody.writeTo(buffer)
            // Uses the charset from the content type, else UTF-8; application/json with no charset
            // decodes as UTF-8.
            var charset = requestBody.contentType()?.charset(UTF8)
            if (charset === null) {
                charset = UTF8
            }
            params = buffer.readString(charset)
        }
        val msgStr = String.format(
            "发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
            request.method, request.url, logHeaders, params
        )
        ZZL.d(msgStr)
        // Proceeds with the rebuilt request, so the added header is what gets sent.
        val response = chain.proceed(request)
        return response
    }
}
