/*
 * Builds the POST call for a user search, whose reply carries a ListNewBean of UserInfoBean.
 */
package com.renralix.advertisie.iteractor.plat.search

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class SearchUserIteractor : BasePlatPostIteractor<ListNewBean<UserInfoBean>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<UserInfoBean>>>? {
        // A null service yields a null call; otherwise the nullable parameter map goes through
        // RetroUtil.generateRequestBody.
        return service?.searchUserService(RetroUtil.generateRequestBody(paramMap))
    }

}
