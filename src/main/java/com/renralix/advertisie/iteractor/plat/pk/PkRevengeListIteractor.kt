/*
 * Wires pkRevengeListService into the base post interactor, with the BambooCommon envelope
 * carrying a PkRevengeListBean.
 */
package com.renralix.advertisie.iteractor.plat.pk

import com.renralix.advertisie.bean.jbean.pk.PkRevengeListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class PkRevengeListIteractor : BasePlatPostIteractor<PkRevengeListBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<PkRevengeListBean>>? {
        // Copying service into a local means the null check and the call use a single read.
        val service = service
        return  service?.pkRevengeListService(RetroUtil.generateRequestBody(paramMap))
    }

}
