/*
 * Supplies the base class with a Retrofit call to mallImageBuyService, whose reply is read as
 * BambooCommon wrapping a single MallInfoItem.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MallImageBuyIteractor: BasePlatPostIteractor<MallInfoItem>() {

    /**
     * The map is turned into a body by RetroUtil, and a null service gives a null call.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallInfoItem>>? {
        return service?.mallImageBuyService(RetroUtil.generateRequestBody(paramMap))
    }

}
