/*
 * Creates the relationUnFollowService call, paired with the follow interactor through the shared
 * RelationBean response type.
 */
package com.renralix.advertisie.iteractor.plat.relation

import com.renralix.advertisie.bean.bean.RelationBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class RelationUnFollowIteractor : BasePlatPostIteractor<RelationBean>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<RelationBean>>? {
        val service = service
        // A null service short-circuits to a null Call without building a body.
        return service?.relationUnFollowService(RetroUtil.generateRequestBody(paramMap))
    }
}
