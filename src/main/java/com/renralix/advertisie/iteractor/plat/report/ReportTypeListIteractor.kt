/*
 * Builds the POST call that fetches the report types, parsed as a ListNewBean of
 * ReportTypeListItem.
 */
package com.renralix.advertisie.iteractor.plat.report

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class ReportTypeListIteractor : BasePlatPostIteractor<ListNewBean<ReportTypeListItem>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<ReportTypeListItem>>>? {
        val service = service
        // Yields null without encoding the parameters when the inherited service is null.
        return service?.reportTypeListService(RetroUtil.generateRequestBody(paramMap))
    }

}
