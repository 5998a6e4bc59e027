/*
 * Wraps the parameter map as a request body for homeListTagService, whose reply is a ListBean of
 * GameInfoBean from the jbean.comm package, not the bean package.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeListTagIteractor :
    BasePlatPostIteractor<ListBean<GameInfoBean>>() {

    /**
     * Builds the Call unexecuted. A null service makes the method return null without generating a
     * body.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListBean<GameInfoBean>>>? {
        return service?.homeListTagService(RetroUtil.generateRequestBody(paramMap))
    }

}
