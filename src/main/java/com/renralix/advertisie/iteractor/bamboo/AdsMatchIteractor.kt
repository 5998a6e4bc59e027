/*
 * Sends the parameter map as a request body to the shared post service and returns an untyped
 * payload.
 */
package com.renralix.advertisie.iteractor.bamboo

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BaseBambooPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述  广告匹配
 */
class AdsMatchIteractor: BaseBambooPostIteractor<Any>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        // Null when the inherited service is null.
        return service?.adsMatchService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
