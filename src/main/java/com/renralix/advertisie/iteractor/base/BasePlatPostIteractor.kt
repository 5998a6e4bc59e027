/*
 * Base for platform requests: conn stores parameters and listener, bind asks the subclass for its
 * call and sends it through HttpManage.getPlat, whose handler reports data or a failure code and
 * message to the listener.
 */
package com.renralix.advertisie.iteractor.base

import android.content.Context
import com.renralix.advertisie.constants.api.service.GamePostService
import com.renralix.advertisie.http.HttpManage
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import java.util.HashMap
import retrofit2.Call

abstract class BasePlatPostIteractor<T> {
    var service: GamePostService? = null
    /**
     * Only the latest call is kept; each conn overwrites it.
     */
    var call: Call<BambooCommon<T>>? = null
    /**
     * Set by conn and read by bind; a later conn replaces it.
     */
    var paramMap: HashMap<String, String>? = null
    var listener: NetAction<T>? = null

    /**
     * Subclasses turn the stored map into one call on the platform service.
     */
    abstract fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<T>>?

    private fun bind(mContext: Context) {
        call = createCall(paramMap)
        val listener = this.listener
        HttpManage.getPlat(mContext,call, object : HttpManage.HttpResponseDataHandler<T> {
            // Uses the listener captured when this request was made, so each response reaches the
            // caller that started it.
            override fun processData(data: T?) {
                listener?.succ(data)
            }

            override fun failture(code: Int, message: String) {
                listener?.fail(code,message)
            }
        })
    }

    /**
     * Parameters and listener are stored first because bind reads them from the fields.
     */
    fun conn(mContext: Context, paramMap: HashMap<String, String>?, listener: NetAction<T>?) {
        this.paramMap = paramMap
        this.listener = listener
        bind(mContext)
    }

    /**
     * Runs after the property initializers, replacing the null default before any request.
     */
    init {
        service = RetroUtil.getPlatPostService()
    }
}
