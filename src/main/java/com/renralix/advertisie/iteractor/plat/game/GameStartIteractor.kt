/*
 * Wraps the parameter map as a request body for gameStartService, whose reply is a BambooCommon of
 * DailyMissionItem, shared with the end and trace calls.
 */
package com.renralix.advertisie.iteractor.plat.game

import com.renralix.advertisie.bean.bean.DailyMissionItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class GameStartIteractor :
    BasePlatPostIteractor<DailyMissionItem>() {

    /**
     * The nullable paramMap is passed straight to generateRequestBody. A null service yields null
     * and leaves the map unread.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<DailyMissionItem>>? {
        return service?.gameStartService(RetroUtil.generateRequestBody(paramMap))
    }

}
