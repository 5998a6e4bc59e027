/*
 * Creates the followListService call, typed the same as the fans list, so both decode into a
 * ListNewBean of FeedUserBean.
 */
package com.renralix.advertisie.iteractor.plat.relation

import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FollowListIteractor : BasePlatPostIteractor<ListNewBean<FeedUserBean>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedUserBean>>>? {
        val service = service
        // If service is null, generateRequestBody is not called and the result is null.
        return service?.followListService(RetroUtil.generateRequestBody(paramMap))
    }
}
