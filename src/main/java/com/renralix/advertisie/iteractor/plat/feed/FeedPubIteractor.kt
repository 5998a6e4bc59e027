/*
 * Builds the feed pub call: the parameter map is turned into a body by
 * RetroUtil.generateRequestBody and sent to feedPubService.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedPubIteractor : BasePlatPostIteractor<FeedListItem>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<FeedListItem>>? {
        // Replies with one FeedListItem; null while service is null.
        return service?.feedPubService(RetroUtil.generateRequestBody(paramMap))
    }
}
