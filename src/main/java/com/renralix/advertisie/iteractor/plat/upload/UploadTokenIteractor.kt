/*
 * Builds the POST call that requests an upload token, answered with an UploadTokenBean.
 */
package com.renralix.advertisie.iteractor.plat.upload

import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class UploadTokenIteractor : BasePlatPostIteractor<UploadTokenBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<UploadTokenBean>>? {
        // No body is built and null comes back when service is null.
        return service?.uploadTokenService(RetroUtil.generateRequestBody(paramMap))
    }

}
