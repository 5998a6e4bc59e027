/*
 * Creates the pkRevengeCancelService call with its payload typed as Any, so callers get no
 * specific bean from the response.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkRevengeCancelIteractor : BasePlatPostIteractor<Any>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        val service = service
        // A null service gives a null result.
        return  service?.pkRevengeCancelService(RetroUtil.generateRequestBody(paramMap))
    }
}
