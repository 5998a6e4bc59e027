/*
 * OkHttp interceptor that passes each request through unchanged and gives responses with no
 * Cache-Control header a max-age of maxAge seconds.
 */
package com.renralix.advertisie.webapp.cache

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor(
    private val maxAge: Int = 7200
) : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        var request = chain.request()
        response = chain.proceed(request)
        // An existing Cache-Control header from the server is kept untouched.
        return if (response.header("Cache-Control") == null)
            response.newBuilder().header("Cache-Control", "max-age=$maxAge").build()
        else
            response
    }

}
