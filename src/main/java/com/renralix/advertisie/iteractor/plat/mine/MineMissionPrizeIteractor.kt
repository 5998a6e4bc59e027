/*
 * Builds the Retrofit call for missionPrizeService, whose reply is parsed as MineMissionPrizeBean
 * inside the BambooCommon wrapper.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.MineMissionPrizeBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineMissionPrizeIteractor: BasePlatPostIteractor<MineMissionPrizeBean>() {

    /**
     * The service method is missionPrizeService; a null service gives a null call.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MineMissionPrizeBean>>? {
        return service?.missionPrizeService(RetroUtil.generateRequestBody(paramMap))
    }

}
