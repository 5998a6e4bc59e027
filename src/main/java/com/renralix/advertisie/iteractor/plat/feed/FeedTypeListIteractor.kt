/*
 * Builds the feed type list call by passing the parameter map through
 * RetroUtil.generateRequestBody to feedTypeListService, with replies typed as ListNewBean of
 * FeedListItem.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedTypeListIteractor : BasePlatPostIteractor<ListNewBean<FeedListItem>>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        // A null parameter map is handed on unchanged to generateRequestBody; the call is null
        // while service is null.
        return service?.feedTypeListService(RetroUtil.generateRequestBody(paramMap))
    }
}
