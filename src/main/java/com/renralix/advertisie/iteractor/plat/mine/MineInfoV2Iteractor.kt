/*
 * Builds the Retrofit call for mineInfoV2Service, separate from MineInfoIteractor and typed to
 * MineInfoV2Bean instead of MineInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineInfoV2Iteractor: BasePlatPostIteractor<MineInfoV2Bean>() {

    /**
     * When service is null this returns null and no request body is used.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MineInfoV2Bean>>? {
        return service?.mineInfoV2Service(RetroUtil.generateRequestBody(paramMap))
    }

}
