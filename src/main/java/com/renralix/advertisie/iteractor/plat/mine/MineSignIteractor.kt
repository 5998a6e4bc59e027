/*
 * Supplies a Retrofit call to mineSignService, posting the parameter map as a RetroUtil request
 * body and expecting BambooCommon of MineSignBean.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineSignIteractor: BasePlatPostIteractor<MineSignBean>() {

    /**
     * If service is null, null is returned in place of a call, and the base class receives no
     * request.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MineSignBean>>? {
        return service?.mineSignService(RetroUtil.generateRequestBody(paramMap))
    }

}
