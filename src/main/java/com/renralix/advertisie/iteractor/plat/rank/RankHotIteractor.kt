/*
 * Builds the rankHotService call whose BambooCommon payload is a ListNewBean of GameInfoBean, the
 * same list wrapper the PK report list uses.
 */
package com.renralix.advertisie.iteractor.plat.rank

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class RankHotIteractor : BasePlatPostIteractor<ListNewBean<GameInfoBean>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<GameInfoBean>>>? {
        val service = service
        // A null parameter map is forwarded unchanged to generateRequestBody.
        return service?.rankHotService(RetroUtil.generateRequestBody(paramMap))
    }
}
