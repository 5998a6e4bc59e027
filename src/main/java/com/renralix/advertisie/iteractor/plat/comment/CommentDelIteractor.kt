/*
 * Builds the comment del call by sending the parameter map, as a body from
 * RetroUtil.generateRequestBody, to commentDelService.
 */
package com.renralix.advertisie.iteractor.plat.comment

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class CommentDelIteractor : BasePlatPostIteractor<Any>() {
    /**
     * Any leaves the reply payload untyped, and the result is null while service is null.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        return service?.commentDelService(RetroUtil.generateRequestBody(paramMap))
    }
}
