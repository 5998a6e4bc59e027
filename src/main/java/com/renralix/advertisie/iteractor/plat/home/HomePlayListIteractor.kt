/*
 * Wraps the parameter map as a request body for playListService, typing the reply as a
 * BambooCommon of PlayListBean.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.PlayListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomePlayListIteractor :
    BasePlatPostIteractor<PlayListBean>() {

    /**
     * Calls playListService rather than a home-prefixed method. A null service returns null and
     * skips body generation.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<PlayListBean>>? {
        return service?.playListService(RetroUtil.generateRequestBody(paramMap))
    }

}
