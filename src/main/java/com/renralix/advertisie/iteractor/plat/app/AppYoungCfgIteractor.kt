/*
 * Builds a post call to appYoungCfgService on the platform service, sending the parameter map as
 * request body and decoding the payload as YoungCfgBean.
 */
package com.renralix.advertisie.iteractor.plat.app

import com.renralix.advertisie.bean.bean.YoungCfgBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述 青少年模式入口配置
 */
class AppYoungCfgIteractor: BasePlatPostIteractor<YoungCfgBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<YoungCfgBean>>? {
        // Null when the inherited service is null.
        return service?.appYoungCfgService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
