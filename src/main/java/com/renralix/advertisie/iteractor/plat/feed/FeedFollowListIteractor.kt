/*
 * Builds the feed follow list call, sending the parameter map through
 * RetroUtil.generateRequestBody to feedFollowListService.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedFollowListIteractor : BasePlatPostIteractor<ListNewBean<FeedListItem>>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        // Shares ListNewBean of FeedListItem with the game, home and type list calls, and yields
        // null while service is null.
        return service?.feedFollowListService(RetroUtil.generateRequestBody(paramMap))
    }
}
