/*
 * Builds a post call to appUpdateService on the platform service with the parameter map as request
 * body, decoding the payload as AppUpdateWrapBean.
 */
package com.renralix.advertisie.iteractor.plat.app

import com.renralix.advertisie.bean.bean.AppUpdateWrapBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import java.util.HashMap
import retrofit2.Call

/**
 *描述 应用升级
 */
class AppUpdateIteractor: BasePlatPostIteractor<AppUpdateWrapBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<AppUpdateWrapBean>>? {
        // Yields null if service is null.
        return service?.appUpdateService(RetroUtil.generateRequestBody<HashMap<String,String>>(paramMap))
    }
}
