/*
 * Builds the feed home list call by passing the parameter map through
 * RetroUtil.generateRequestBody to feedHomeListService, with the reply typed as ListNewBean of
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

class FeedHomeListIteractor : BasePlatPostIteractor<ListNewBean<FeedListItem>>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        // Changing this reply type also means changing the base class argument, since both name
        // ListNewBean of FeedListItem.
        return service?.feedHomeListService(RetroUtil.generateRequestBody(paramMap))
    }
}
