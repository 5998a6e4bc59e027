/*
 * Supplies the base post interactor with a call to pkRandCustomizeService whose BambooCommon
 * response wraps a PkRandBean.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkRandCustomizeIteractor : BasePlatPostIteractor<PkRandBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<PkRandBean>>? {
        val service = service
        // If service is null, the request body is never generated and null is returned.
        return service?.pkRandCustomizeService(RetroUtil.generateRequestBody(paramMap))
    }
}
