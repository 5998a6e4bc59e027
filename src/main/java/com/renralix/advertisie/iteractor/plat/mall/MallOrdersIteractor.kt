/*
 * Builds the Retrofit call for mallOrdersService, whose reply is a ListBean of MallOrderItem
 * wrapped in BambooCommon.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

/**
 * ListBean is used here, unlike the ListNewBean wrappers in the mine package.
 */
class MallOrdersIteractor: BasePlatPostIteractor<ListBean<MallOrderItem>>() {

    /**
     * A null service yields a null call, and the call is returned unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListBean<MallOrderItem>>>? {
        return service?.mallOrdersService(RetroUtil.generateRequestBody(paramMap))
    }

}
