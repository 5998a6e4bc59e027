/*
 * Wraps the parameter map as a request body for gameInfoService and types the reply as a
 * BambooCommon of GameInfoGidBean.
 */
package com.renralix.advertisie.iteractor.plat.game

import com.renralix.advertisie.bean.bean.GameInfoGidBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class GameInfoIteractor :
    BasePlatPostIteractor<GameInfoGidBean>() {

    /**
     * The type argument given to BasePlatPostIteractor must match the generic in this Call's
     * return type. If service is null, no body is built and null is returned.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<GameInfoGidBean>>? {
        return service?.gameInfoService(RetroUtil.generateRequestBody(paramMap))
    }

}
