/*
 * Creates the Retrofit call for mineRingListService, typing the reply as a ListNewBean of
 * MessageRingBean wrapped in BambooCommon.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

/**
 * The nested generic here has to match the return type of createCall below.
 */
class MineRingListIteractor: BasePlatPostIteractor<ListNewBean<MessageRingBean>>() {

    /**
     * A null service yields null; otherwise the call is returned unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<MessageRingBean>>>? {
        return service?.mineRingListService(RetroUtil.generateRequestBody(paramMap))
    }

}
