/*
 * Wraps the parameter map as a request body for idAuthService and types the reply as a
 * BambooCommon of IdAuthBean.
 */
package com.renralix.advertisie.iteractor.plat.id

import com.renralix.advertisie.bean.bean.IdAuthBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class IdAuthIteractor :
    BasePlatPostIteractor<IdAuthBean>() {

    /**
     * Returns the Call unexecuted. A null service yields null before generateRequestBody is
     * reached.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<IdAuthBean>>? {
        return service?.idAuthService(RetroUtil.generateRequestBody(paramMap))
    }

}
