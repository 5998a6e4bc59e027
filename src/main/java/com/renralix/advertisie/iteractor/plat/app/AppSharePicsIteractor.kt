/*
 * Builds a post call to appSharePicsService on the platform service, decoding its payload as
 * ShinePicsBean from a request body made of the parameter map.
 */
package com.renralix.advertisie.iteractor.plat.app

import com.renralix.advertisie.bean.bean.ShinePicsBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述  晒单列表
 */
class AppSharePicsIteractor: BasePlatPostIteractor<ShinePicsBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ShinePicsBean>>? {
        // Null when the inherited service is unset.
        return service?.appSharePicsService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
