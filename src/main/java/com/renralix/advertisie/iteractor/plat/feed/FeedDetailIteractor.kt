/*
 * Builds the feed detail call, whose reply carries one FeedListItem, the same item type the feed
 * list calls return inside ListNewBean.
 */
package com.renralix.advertisie.iteractor.plat.feed

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class FeedDetailIteractor : BasePlatPostIteractor<FeedListItem>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<FeedListItem>>? {
        // The map passes through RetroUtil.generateRequestBody first; null while service is null.
        return service?.feedDetailService(RetroUtil.generateRequestBody(paramMap))
    }
}
