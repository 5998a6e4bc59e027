/*
 * Creates the Retrofit call for mallImageUseService, reusing MallInfoItem as the reply type, the
 * same type MallImageBuyIteractor expects.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MallImageUseIteractor: BasePlatPostIteractor<MallInfoItem>() {

    /**
     * Returns null when service is null; the call is not run here.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallInfoItem>>? {
        return service?.mallImageUseService(RetroUtil.generateRequestBody(paramMap))
    }

}
