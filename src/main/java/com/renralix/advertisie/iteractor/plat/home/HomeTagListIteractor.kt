/*
 * Wraps the parameter map as a request body for homeTagListService, whose reply is a ListNewBean
 * of GameTypeBean rather than the ListBean used by the other list calls.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeTagListIteractor :
    BasePlatPostIteractor<ListNewBean<GameTypeBean>>() {

    /**
     * The Call is built but not executed. When service is null, the result is null and no body is
     * generated.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<GameTypeBean>>>? {
        return service?.homeTagListService(RetroUtil.generateRequestBody(paramMap))
    }

}
