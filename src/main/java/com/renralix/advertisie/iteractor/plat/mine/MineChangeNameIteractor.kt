/*
 * Builds the Retrofit call for changeNicknameService with an untyped Any payload inside
 * BambooCommon.
 */
package com.renralix.advertisie.iteractor.plat.mine

import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class MineChangeNameIteractor: BasePlatPostIteractor<Any>() {

    /**
     * Returns null if service is null; the map is encoded by RetroUtil first.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<Any>>? {
        return service?.changeNicknameService(RetroUtil.generateRequestBody(paramMap))
    }

}
