/*
 * Produces the Retrofit call for mineFeedsService, reading a ListNewBean of FeedListItem, the same
 * reply type as MarkFeedsIteractor.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

/**
 * The nested generic must stay identical to the createCall return type.
 */
class MineFeedsIteractor: BasePlatPostIteractor<ListNewBean<FeedListItem>>() {

    /**
     * A null service makes this return null instead of a call.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        return service?.mineFeedsService(RetroUtil.generateRequestBody(paramMap))
    }

}
