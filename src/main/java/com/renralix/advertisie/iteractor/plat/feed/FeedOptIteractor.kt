/*
 * Builds the feed opt call by passing the parameter map through RetroUtil.generateRequestBody to
 * feedOptService.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedOptIteractor : BasePlatPostIteractor<Any>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        // The reply payload is typed Any, and the result is null when service is null.
        return service?.feedOptService(RetroUtil.generateRequestBody(paramMap))
    }
}
