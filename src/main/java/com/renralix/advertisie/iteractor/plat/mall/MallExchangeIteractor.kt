/*
 * Builds the Retrofit call for mallExchangeService, sending the parameter map as a request body
 * and typing the reply as BambooCommon of MallExchangeBean.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallExchangeBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MallExchangeIteractor: BasePlatPostIteractor<MallExchangeBean>() {

    /**
     * Yields null if service is null; otherwise returns the call unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallExchangeBean>>? {
        return service?.mallExchangeService(RetroUtil.generateRequestBody(paramMap))
    }


}
