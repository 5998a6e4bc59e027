/*
 * Builds a post call to loginCheckService, encoding the parameter map as a request body, with an
 * untyped payload.
 */
package com.renralix.advertisie.iteractor.bamboo

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BaseBambooPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述  登陆验证码判断
 */
class LoginChectIteractor: BaseBambooPostIteractor<Any>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        // Null if no service was set.
        return service?.loginCheckService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
