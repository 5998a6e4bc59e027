/*
 * Creates the rankPlayService call; its payload uses ListBean of GameInfoItem rather than the
 * ListNewBean and GameInfoBean pair returned by rankHotService.
 */
package com.renralix.advertisie.iteractor.plat.rank

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class RankPlayIteractor : BasePlatPostIteractor<ListBean<GameInfoItem>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListBean<GameInfoItem>>>? {
        val service = service
        // Returns null when the inherited service is null.
        return service?.rankPlayService(RetroUtil.generateRequestBody(paramMap))
    }
}
