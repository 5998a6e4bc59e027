/*
 * Creates the pkRandService call for the base post interactor, with a BambooCommon response
 * holding a PkRandBean.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkRandIteractor : BasePlatPostIteractor<PkRandBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<PkRandBean>>? {
        val service = service
        // Returns only an unexecuted Call, and running it is left to the caller.
        return service?.pkRandService(RetroUtil.generateRequestBody(paramMap))
    }
}
