/*
 * Fetches a remote JSON config asynchronously and records whether px requests are allowed. The
 * flag stays false until a response arrives, so isShowPx returns false if it is called before init
 * or before the request finishes.
 */
package com.renralix.advertisie.util.manager.guide

import android.content.Context

import com.renralix.advertisie.http.util.HttpURLConnectionUtil

import org.json.JSONObject

class PxManager private constructor() {

    private var mCanRequestPx: Boolean = false

    fun init(context: Context) {
        HttpURLConnectionUtil.doGetAsync("https://static.example/app/appinit.json", object : HttpURLConnectionUtil.Callback {
            override fun onResponse(result: String, response: Long) {
                JSONObject(result).let {
                    it.getString("mode").let {
                        // "mode" equal to "1" disables px requests, and any other value enables
                        // them.
                        mCanRequestPx = it != "1"
                    }
                }
            }

            override fun onFail(error: Throwable) {
                // A failed request leaves px disabled.
                mCanRequestPx = false
            }

        })
    }

    fun isShowPx(): Boolean {
        return mCanRequestPx
    }

    companion object {
        val INSTANCE: PxManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PxManager()
        }
    }
}
