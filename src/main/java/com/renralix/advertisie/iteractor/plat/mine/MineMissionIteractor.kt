/*
 * Produces the Retrofit call for mineMissionService, encoding the map through RetroUtil and
 * reading a BambooCommon of MineMissionBean.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.MineMissionBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineMissionIteractor: BasePlatPostIteractor<MineMissionBean>() {

    /**
     * Returns null if service is null; the call itself is not executed here.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MineMissionBean>>? {
        return service?.mineMissionService(RetroUtil.generateRequestBody(paramMap))
    }

}
