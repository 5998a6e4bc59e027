/*
 * Wraps the parameter map as a request body for gameScoreService, whose reply is a BambooCommon
 * holding a GameScoreBean.
 */
package com.renralix.advertisie.iteractor.plat.game

import com.renralix.advertisie.bean.bean.GameScoreBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class GameScoreIteractor :
    BasePlatPostIteractor<GameScoreBean>() {

    /**
     * Returns the Call unexecuted. Because of the safe call, a null service makes this return null
     * and skips generateRequestBody entirely.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<GameScoreBean>>? {
        return service?.gameScoreService(RetroUtil.generateRequestBody(paramMap))
    }

}
