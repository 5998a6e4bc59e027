/*
 * Wraps the parameter map as a request body for homeGameListService, whose reply is a BambooCommon
 * holding a ListBean of GameInfoItem.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeGameListIteractor :
    BasePlatPostIteractor<ListBean<GameInfoItem>>() {

    /**
     * The nested generic must stay identical to the BasePlatPostIteractor type argument. A null
     * service returns null and generates no body.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListBean<GameInfoItem>>>? {
        return service?.homeGameListService(RetroUtil.generateRequestBody(paramMap))
    }

}
