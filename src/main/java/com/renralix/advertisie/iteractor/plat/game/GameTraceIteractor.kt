/*
 * Wraps the parameter map as a request body for gameTraceService, whose reply is a BambooCommon of
 * DailyMissionItem.
 */
package com.renralix.advertisie.iteractor.plat.game

import com.renralix.advertisie.bean.bean.DailyMissionItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class GameTraceIteractor :
    BasePlatPostIteractor<DailyMissionItem>() {

    /**
     * Builds but does not run the Call. When service is null, the whole expression, including body
     * generation, evaluates to null.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<DailyMissionItem>>? {
        return service?.gameTraceService(RetroUtil.generateRequestBody(paramMap))
    }

}
