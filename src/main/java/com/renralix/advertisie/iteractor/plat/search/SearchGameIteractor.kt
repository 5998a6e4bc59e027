/*
 * Builds the POST call for a game search, whose reply carries a ListNewBean of GameInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.search

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class SearchGameIteractor : BasePlatPostIteractor<ListNewBean<GameInfoBean>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<GameInfoBean>>>? {
        // When service is null, the safe call skips both the body encoding and the request and
        // returns null.
        return service?.searchGameService(RetroUtil.generateRequestBody(paramMap))
    }

}
