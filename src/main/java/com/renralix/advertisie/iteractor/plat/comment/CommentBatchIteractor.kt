/*
 * Builds the comment batch call, whose reply is a ListNewBean of CommentItem, by passing the
 * parameter map through RetroUtil.generateRequestBody to commentBatchService.
 */
package com.renralix.advertisie.iteractor.plat.comment

import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class CommentBatchIteractor : BasePlatPostIteractor<ListNewBean<CommentItem>>() {
    /**
     * The reply type here must match the base class argument, ListNewBean of CommentItem, or the
     * override will not compile.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<CommentItem>>>? {
        return service?.commentBatchService(RetroUtil.generateRequestBody(paramMap))
    }
}
