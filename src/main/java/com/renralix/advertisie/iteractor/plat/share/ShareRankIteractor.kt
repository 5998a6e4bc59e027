/*
 * Builds the POST call for shareRankService, answered with a ShareRankBean.
 */
package com.renralix.advertisie.iteractor.plat.share

import com.renralix.advertisie.bean.bean.ShareRankBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class ShareRankIteractor : BasePlatPostIteractor<ShareRankBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ShareRankBean>>? {
        // Returns null, and builds no body, if the inherited service is null.
        return service?.shareRankService(RetroUtil.generateRequestBody(paramMap))
    }

}
