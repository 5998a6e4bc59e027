/*
 * Builds the feed del call by passing the parameter map through RetroUtil.generateRequestBody to
 * feedDelService.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedDelIteractor : BasePlatPostIteractor<Any>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        // Null if service is null; the reply payload is untyped Any.
        return service?.feedDelService(RetroUtil.generateRequestBody(paramMap))
    }
}
