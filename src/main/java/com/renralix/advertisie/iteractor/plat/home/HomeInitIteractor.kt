/*
 * Wraps the parameter map as a request body for homeInitService, whose reply is a BambooCommon of
 * HomeInitBean.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeInitIteractor :
    BasePlatPostIteractor<HomeInitBean>() {

    /**
     * Only the Call is built here. A null service short-circuits to null before the parameter map
     * is turned into a body.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<HomeInitBean>>? {
        return service?.homeInitService(RetroUtil.generateRequestBody(paramMap))
    }

}
