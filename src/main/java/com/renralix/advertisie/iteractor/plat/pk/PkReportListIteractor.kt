/*
 * Builds the pkReportListService call; unlike the single-item PK interactors, its BambooCommon
 * payload is a ListNewBean of PkRandBean entries.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkReportListIteractor : BasePlatPostIteractor<ListNewBean<PkRandBean>>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<PkRandBean>>>? {
        val gamePostService = service
        // The parameter map, which may be null, goes straight to RetroUtil.generateRequestBody.
        return gamePostService?.pkReportListService(RetroUtil.generateRequestBody(paramMap))
    }
}
