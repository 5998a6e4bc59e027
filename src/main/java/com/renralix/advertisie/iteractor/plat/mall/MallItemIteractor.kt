/*
 * Supplies a Retrofit call to mallItemService, posting the parameter map as a RetroUtil request
 * body and reading a BambooCommon of MallItemBean.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallItemBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MallItemIteractor: BasePlatPostIteractor<MallItemBean>() {

    /**
     * If service is null the result is null; otherwise the Retrofit call is handed back
     * unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallItemBean>>? {
        return service?.mallItemService(RetroUtil.generateRequestBody(paramMap))
    }

}
