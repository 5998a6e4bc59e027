/*
 * Builds the comment reply list call, sending the parameter map through
 * RetroUtil.generateRequestBody to commentReplyListService.
 */
package com.renralix.advertisie.iteractor.plat.comment

import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class CommentReplyListIteractor : BasePlatPostIteractor<ListNewBean<CommentItem>>() {
    /**
     * Uses the same reply type, ListNewBean of CommentItem, as the comment list and batch calls,
     * and yields null while service is null.
     */
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListNewBean<CommentItem>>>? {
        return service?.commentReplyListService(RetroUtil.generateRequestBody(paramMap))
    }
}
