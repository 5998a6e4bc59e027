/*
 * Routes every http URL opened in this JVM through a wrapper whose `getHeaderFields` matches
 * header names case-insensitively. `install` registers a URL stream handler factory once. That
 * factory's `Handler` opens a real connection through the JDK's own http handler, and `Conn` wraps
 * that connection and forwards every overridden call to it. All connection state therefore lives
 * in the wrapped connection; `Conn` only changes how the header map is keyed.
 */
package com.renralix.advertisie.game

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import java.security.Permission
import java.util.TreeMap

/**
 * Host fix, not a stand-in: Android's HttpURLConnection hands out response headers in a map whose names match
 * case-insensitively; the JDK's, which Robolectric runs, matches them exactly, and the replacement server's JDK
 * HttpServer sends "Content-length". Aria reads `getHeaderFields()["Content-Length"]`, so without this every Aria
 * download fails here. Installed once per JVM for http URLs.
 */
object AndroidHttp {
    @Volatile private var installed = false

    @Synchronized fun install() {
        if (installed) return
        installed = true
        val jdk = URL("http://localhost/") // made before the factory, so it keeps the JDK's own http handler
        try {
            // The JVM accepts this factory at most once and throws an Error on a second call.
            // Returning null for every other protocol leaves their default handlers in place.
            URL.setURLStreamHandlerFactory { p -> if (p == "http") Handler(jdk) else null }
        } catch (e: Error) { // someone installed one already
        }
    }

    private class Handler(val jdk: URL) : URLStreamHandler() {
        /**
         * Building the URL with `jdk` as context makes it inherit the JDK http handler instead of
         * asking the factory again, which would return this same Handler and recurse.
         */
        override fun openConnection(u: URL) = Conn(u, URL(jdk, u.toString()).openConnection() as HttpURLConnection)
    }

    private class Conn(u: URL, val d: HttpURLConnection) : HttpURLConnection(u) {
        /**
         * `nullsFirst` wraps the case-insensitive order because the JDK map has a null key for the
         * status line, which `CASE_INSENSITIVE_ORDER` alone would reject. "content-length" and
         * "Content-Length" compare equal, so if both are present the one `putAll` visits last
         * keeps the entry.
         */
        override fun getHeaderFields(): Map<String?, List<String>> =
            TreeMap<String?, List<String>>(nullsFirst(String.CASE_INSENSITIVE_ORDER)).apply { putAll(d.headerFields) }
        /**
         * This and every override below forward to `d`, so connecting, streams, codes and request
         * settings act on the real connection.
         */
        override fun connect() = d.connect()
        override fun disconnect() = d.disconnect()
        override fun usingProxy() = d.usingProxy()
        override fun getInputStream(): InputStream = d.inputStream
        override fun getErrorStream(): InputStream? = d.errorStream
        override fun getOutputStream(): OutputStream = d.outputStream
        override fun getResponseCode() = d.responseCode
        override fun getResponseMessage(): String? = d.responseMessage
        override fun getHeaderField(name: String?): String? = d.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = d.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = d.getHeaderFieldKey(n)
        override fun getContentLength() = d.contentLength
        override fun getContentLengthLong() = d.contentLengthLong
        override fun getContentType(): String? = d.contentType
        override fun getContentEncoding(): String? = d.contentEncoding
        override fun getPermission(): Permission = d.permission
        override fun setRequestMethod(method: String) { d.requestMethod = method }
        override fun getRequestMethod(): String = d.requestMethod
        override fun setRequestProperty(key: String, value: String?) = d.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = d.addRequestProperty(key, value)
        override fun getRequestProperty(key: String?): String? = d.getRequestProperty(key)
        override fun getRequestProperties(): Map<String, List<String>> = d.requestProperties
        override fun setConnectTimeout(timeout: Int) { d.connectTimeout = timeout }
        override fun getConnectTimeout() = d.connectTimeout
        override fun setReadTimeout(timeout: Int) { d.readTimeout = timeout }
        override fun getReadTimeout() = d.readTimeout
        override fun setDoInput(v: Boolean) { d.doInput = v }
        override fun getDoInput() = d.doInput
        override fun setDoOutput(v: Boolean) { d.doOutput = v }
        override fun getDoOutput() = d.doOutput
        override fun setUseCaches(v: Boolean) { d.useCaches = v }
        override fun getUseCaches() = d.useCaches
        override fun setInstanceFollowRedirects(v: Boolean) { d.instanceFollowRedirects = v }
        override fun getInstanceFollowRedirects() = d.instanceFollowRedirects
        override fun setChunkedStreamingMode(chunklen: Int) = d.setChunkedStreamingMode(chunklen)
        override fun setFixedLengthStreamingMode(len: Int) = d.setFixedLengthStreamingMode(len)
        override fun setFixedLengthStreamingMode(len: Long) = d.setFixedLengthStreamingMode(len)
        override fun setIfModifiedSince(v: Long) { d.ifModifiedSince = v }
    }
}
