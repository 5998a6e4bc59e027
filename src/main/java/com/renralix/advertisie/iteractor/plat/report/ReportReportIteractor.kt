/*
 * Builds the POST call that submits a report; the reply payload is untyped.
 */
package com.renralix.advertisie.iteractor.plat.report

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class ReportReportIteractor : BasePlatPostIteractor<Any>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        // Copied once so the null check and the call see the same service.
        val service = service
        return service?.reportReportService(RetroUtil.generateRequestBody(paramMap))
    }

}
