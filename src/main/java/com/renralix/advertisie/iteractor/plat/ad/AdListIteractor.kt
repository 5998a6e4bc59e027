/*
 * Builds a post call to adListService on the platform service, sending the parameter map as
 * request body and decoding the payload as AdListBean.
 */
package com.renralix.advertisie.iteractor.plat.ad

import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import java.util.HashMap
import retrofit2.Call

class AdListIteractor: BasePlatPostIteractor<AdListBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<AdListBean>>? {
        // Null when the inherited service is null.
        return service?.adListService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
