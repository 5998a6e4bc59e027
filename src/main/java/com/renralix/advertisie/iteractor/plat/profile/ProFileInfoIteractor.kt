/*
 * Creates the profileInfoService call for the base post interactor; the BambooCommon response is
 * typed as ProFileInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.profile

import com.renralix.advertisie.bean.bean.ProFileInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class ProFileInfoIteractor : BasePlatPostIteractor<ProFileInfoBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ProFileInfoBean>>? {
        val service = service
        // No request is sent here; the returned Call must be executed or enqueued elsewhere.
        return service?.profileInfoService(RetroUtil.generateRequestBody(paramMap))
    }
}
