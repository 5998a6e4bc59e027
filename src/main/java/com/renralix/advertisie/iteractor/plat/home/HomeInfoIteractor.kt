/*
 * Wraps the parameter map as a request body for homeInfoService and types the reply as a
 * BambooCommon of HomeInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeInfoIteractor :
    BasePlatPostIteractor<HomeInfoBean>() {

    /**
     * Returns the Call without executing it. If service is null, the safe call yields null and
     * generateRequestBody never runs.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<HomeInfoBean>>? {
        return service?.homeInfoService(RetroUtil.generateRequestBody(paramMap))
    }

}
