package com.renralix.advertisie.webapp.helper

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import com.tencent.smtt.sdk.WebView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object JsUtil {

    /**
     * webview 加载本地js文件
     * @param view
     * @param path
     */
    fun webViewLoadLocalJs(view: WebView, path: String?) {
        // A null result from a failed read still becomes "javascript:null", which runs as a
        // harmless expression.
        val jsContent: String? =
            assetFile2Str(view.context, path)
        view.loadUrl("javascript:$jsContent")
    }

    /**
     *  读取assets文本文件
     * @param c
     * @param urlStr
     * @return
     */
    fun assetFile2Str(c: Context, urlStr: String?): String? {
        var `in`: InputStream? = null
        return try {
            // A null path throws here and is caught below, so the result is null.
            `in` = c.assets.open(urlStr!!)
            val bufferedReader = BufferedReader(InputStreamReader(`in`))
            var line: String?
            val sb = StringBuilder()
            do {
                line = bufferedReader.readLine()
                // Whole-line // comments are dropped, as a javascript: URL may lose its newlines;
                // other lines, even ones holding "//" as URLs do, are kept.
                if (line != null && !line.trimStart().startsWith("//")) sb.append(line).append('\n')
            } while (line != null)
            bufferedReader.close()
            `in`.close()
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 交互使用 回调
     * @param view
     * @param code
     * @param message
     * @param methodName
     * @param params
     * @param callBackId
     */
    fun callBack2Js(
        view: WebView,
        code: String,
        message: String,
        methodName: String,
        params: String,
        callBackId: String
    ) {
        // Webviews built on a MutableContextWrapper, as WebViewCacheManager creates them,
        // expose the Activity through its base context; others use their own context.
        val baseContext = if (view.context != null && view.context is MutableContextWrapper) {
            (view.context as MutableContextWrapper).baseContext
        } else {
            null
        }
        val activity = (baseContext ?: view.context) as? Activity
        val js =
            "javascript:callHandlerBackFromNative('${escapeJs(code)}','${escapeJs(message)}','${escapeJs(methodName)}','${escapeJs(params)}','${escapeJs(callBackId)}')"
        // loadUrl has to run on the WebView's UI thread.
        if (activity != null) {
            activity.runOnUiThread { view.loadUrl(js) }
        } else {
            view.post { view.loadUrl(js) }
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
