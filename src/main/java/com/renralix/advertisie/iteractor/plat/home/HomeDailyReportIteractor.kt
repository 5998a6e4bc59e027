/*
 * Wraps the parameter map as a request body for homeDailyReportService, typing the reply as a
 * BambooCommon of HomeDailyReportBean.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.HomeDailyReportBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class HomeDailyReportIteractor :
    BasePlatPostIteractor<HomeDailyReportBean>() {

    /**
     * Only constructs the Call, leaving execution to the caller. A null service returns null
     * without building a body.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<HomeDailyReportBean>>? {
        return service?.homeDailyReportService(RetroUtil.generateRequestBody(paramMap))
    }

}
