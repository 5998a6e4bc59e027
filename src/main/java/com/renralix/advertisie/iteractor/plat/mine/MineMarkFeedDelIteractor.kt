/*
 * Supplies a Retrofit call to mineMarkCancelService with the reply payload typed as Any.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineMarkFeedDelIteractor: BasePlatPostIteractor<Any>() {

    /**
     * The service method called is mineMarkCancelService; a null service returns a null call.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        return service?.mineMarkCancelService(RetroUtil.generateRequestBody(paramMap))
    }

}
