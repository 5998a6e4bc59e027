/*
 * Produces the Retrofit call for mallImageInfoService, encoding the parameter map through
 * RetroUtil and expecting a BambooCommon of MallImageInfoBean in return.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallImageInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MallImageInfoIteractor: BasePlatPostIteractor<MallImageInfoBean>() {

    /**
     * Safe-call on service means a missing service returns null rather than throwing here.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallImageInfoBean>>? {
        return service?.mallImageInfoService(RetroUtil.generateRequestBody(paramMap))
    }

}
