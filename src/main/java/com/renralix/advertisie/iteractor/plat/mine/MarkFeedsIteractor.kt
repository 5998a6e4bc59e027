/*
 * Creates the Retrofit call for markFeedsService, expecting a ListNewBean of FeedListItem, the
 * same reply shape MineFeedsIteractor uses.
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
 * The generic argument repeats in createCall's return type.
 */
class MarkFeedsIteractor: BasePlatPostIteractor<ListNewBean<FeedListItem>>() {

    /**
     * The parameter map goes through RetroUtil; a null service returns null without a request.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<FeedListItem>>>? {
        return service?.markFeedsService(RetroUtil.generateRequestBody(paramMap))
    }

}
