/*
 * Builds the auth login call: the parameter map is turned into a body by
 * RetroUtil.generateRequestBody and handed to authLoginService, typed with AuthLoginBean.
 */
package com.renralix.advertisie.iteractor.plat.auth

import com.renralix.advertisie.bean.bean.AuthLoginBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class AuthLoginIteractor : BasePlatPostIteractor<AuthLoginBean>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<AuthLoginBean>>? {
        // Because of the safe call, this yields null instead of a call while service is null.
        return service?.authLoginService(RetroUtil.generateRequestBody(paramMap))
    }
}
