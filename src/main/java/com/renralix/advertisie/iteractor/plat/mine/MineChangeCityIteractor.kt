/*
 * Supplies a Retrofit call to changeCityService whose reply payload is typed Any, so no specific
 * bean is parsed.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineChangeCityIteractor: BasePlatPostIteractor<Any>() {

    /**
     * Null service gives a null call; otherwise the call is returned unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        return service?.changeCityService(RetroUtil.generateRequestBody(paramMap))
    }

}
