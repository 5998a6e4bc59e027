/*
 * Supplies the rankUserService call, with the BambooCommon envelope carrying a RankUserBean
 * parameterised by UserInfoBean instead of a plain list wrapper.
 */
package com.renralix.advertisie.iteractor.plat.rank

import com.renralix.advertisie.bean.bean.RankUserBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class RankUserIteractor : BasePlatPostIteractor<RankUserBean<UserInfoBean>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<RankUserBean<UserInfoBean>>>? {
        val service = service
        // The request body is built only after service is known to be non-null.
        return service?.rankUserService(RetroUtil.generateRequestBody(paramMap))
    }
}
