/*
 * Builds the comment pub call: the parameter map becomes a body via RetroUtil.generateRequestBody
 * and goes to commentPubService, which answers with a single CommentItem.
 */
package com.renralix.advertisie.iteractor.plat.comment

import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

class CommentPubIteractor : BasePlatPostIteractor<CommentItem>() {
    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<CommentItem>>? {
        // Yields null while service is null.
        return service?.commentPubService(RetroUtil.generateRequestBody(paramMap))
    }
}
