/*
 * Wraps the parameter map as a request body for gameEndService, whose reply is a BambooCommon of
 * DailyMissionItem, the same type used by GameStartIteractor and GameTraceIteractor.
 */
package com.renralix.advertisie.iteractor.plat.game

import com.renralix.advertisie.bean.bean.DailyMissionItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class GameEndIteractor :
    BasePlatPostIteractor<DailyMissionItem>() {

    /**
     * Only builds the Call and never executes it. A null service returns null before any request
     * body is generated.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<DailyMissionItem>>? {
        return service?.gameEndService(RetroUtil.generateRequestBody(paramMap))
    }

}
