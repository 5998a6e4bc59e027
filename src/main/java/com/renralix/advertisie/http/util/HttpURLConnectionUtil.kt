package com.renralix.advertisie.http.util

import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain GET requests over HttpURLConnection, each on its own background thread. When the JVM property
 * app.server.url is set, the request goes to that address with the url's path and query kept.
 */
object HttpURLConnectionUtil {

    interface Callback {
        /**
         * @param result the response body
         * @param response how long the request took, in milliseconds
         */
        fun onResponse(result: String, response: Long)

        fun onFail(error: Throwable)
    }

    private const val TIMEOUT = 10000

    fun doGetAsync(url: String, callback: Callback) {
        Thread {
            val start = System.currentTimeMillis()
            var conn: HttpURLConnection? = null
            try {
                conn = URL(serverUrl(url)).openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.connectTimeout = TIMEOUT
                conn.readTimeout = TIMEOUT
                val code = conn.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    throw IllegalStateException("HTTP $code: $url")
                }
                val result = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                callback.onResponse(result, System.currentTimeMillis() - start)
            } catch (e: Throwable) {
                callback.onFail(e)
            } finally {
                conn?.disconnect()
            }
        }.start()
    }

    private fun serverUrl(url: String): String {
        val server = System.getProperty("app.server.url")
        if (server.isNullOrEmpty()) {
            return url
        }
        val u = URL(url)
        return server.trimEnd('/') + u.file
    }
}
