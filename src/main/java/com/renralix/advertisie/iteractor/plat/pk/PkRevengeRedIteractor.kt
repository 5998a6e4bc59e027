/*
 * Produces the pkRevengeRedService call, whose BambooCommon response is decoded into a
 * PkRevengeRedBean.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.bean.jbean.pk.PkRevengeRedBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkRevengeRedIteractor : BasePlatPostIteractor<PkRevengeRedBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<PkRevengeRedBean>>? {
        val service = service
        // With a null service the safe call skips both the request body and the service method,
        // yielding null.
        return  service?.pkRevengeRedService(RetroUtil.generateRequestBody(paramMap))
    }
}
