/*
 * Builds a post call to visitorMobileService and types its payload as VisitorMobileBean; the
 * parameter map becomes the request body.
 */
package com.renralix.advertisie.iteractor.bamboo

import com.renralix.advertisie.bean.bean.VisitorMobileBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BaseBambooPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述  获取被访客手机号
 */
class RenraLixVisitorMobileIteractor: BaseBambooPostIteractor<VisitorMobileBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<VisitorMobileBean>>? {
        // Returns null, and so no call, if the inherited service is null.
        return service?.visitorMobileService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
