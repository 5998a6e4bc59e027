/*
 * Creates the Retrofit call for mineInfoService, posting the map as a RetroUtil body and expecting
 * BambooCommon of MineInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.MineInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineInfoIteractor: BasePlatPostIteractor<MineInfoBean>() {

    /**
     * Safe-call on service returns null when it is absent; otherwise the call is returned
     * unexecuted.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MineInfoBean>>? {
        return service?.mineInfoService(RetroUtil.generateRequestBody(paramMap))
    }

}
