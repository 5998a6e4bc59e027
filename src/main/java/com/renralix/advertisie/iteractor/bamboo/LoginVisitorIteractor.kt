/*
 * Builds a post call whose successful payload is decoded as a LoginVisitorBean, encoding the
 * parameter map as the request body through the shared helper.
 */
package com.renralix.advertisie.iteractor.bamboo

import com.renralix.advertisie.bean.bean.LoginVisitorBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BaseBambooPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述 访客登陆接口
 */
class LoginVisitorIteractor: BaseBambooPostIteractor<LoginVisitorBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<LoginVisitorBean>>? {
        // Yields null when service is null.
        return service?.loginVisitorService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
