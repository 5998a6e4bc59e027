/*
 * Builds the feed game list call by passing the parameter map through
 * RetroUtil.generateRequestBody to feedGameListService, with the reply typed as ListNewBean of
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

class FeedGameListIteractor : BasePlatPostIteractor<ListNewBean<FeedListItem>>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        // The safe call returns null rather than a call when service is null.
        return service?.feedGameListService(RetroUtil.generateRequestBody(paramMap))
    }
}
