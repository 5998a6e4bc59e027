/*
 * Builds the Retrofit call for mallInfoService; its reply nests MallInfoItem inside MallInfoBean,
 * so the generic argument carries two levels.
 */
package com.renralix.advertisie.iteractor.plat.mall

import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

/**
 * The type argument here must match the createCall return type exactly, or the override will not
 * compile.
 */
class MallInfoIteractor: BasePlatPostIteractor<MallInfoBean<MallInfoItem>>() {

    /**
     * Null service gives a null call.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<MallInfoBean<MallInfoItem>>>? {
        return service?.mallInfoService(RetroUtil.generateRequestBody(paramMap))
    }

}
