/*
 * Network calls for FeedSubCommentActivity: fetching specific comments by id, publishing a comment
 * or reply, and paging through the replies to one comment. Each call clears and refills the
 * activity's shared paramMap before calling an iteractor's conn. Results go to the abstract
 * callbacks batchCommentSucc and commentPubSucc, and to commentReplyListSucc, which is not
 * declared here and must resolve on the implementing class. Failures pass the message to
 * T.showMessage.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FeedSubCommentActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.comment.CommentBatchIteractor
import com.renralix.advertisie.iteractor.plat.comment.CommentPubIteractor
import com.renralix.advertisie.iteractor.plat.comment.CommentReplyListIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

/**
 * 与评论回复二级页面持有相关的接口
 */
interface FeedSubCommentPersister {

    fun batchComment(activity: FeedSubCommentActivity, fid: String?, commentIds: String?): Unit = with(activity) {
        // Because with is inline, these returns leave batchComment itself. A missing fid or
        // commentIds skips the request silently.
        fid ?: return
        commentIds ?: return
        paramMap.clear()
        paramMap["fid"] = fid
        paramMap["commentIds"] = commentIds
        CommentBatchIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<CommentItem>> {
            override fun succ(data: ListNewBean<CommentItem>?) {
                data?.apply {
                    batchCommentSucc(this)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun batchCommentSucc(data: ListNewBean<CommentItem>)

    fun commentPub(activity: FeedSubCommentActivity,
            fid: String?, words: String?, isAnon: Boolean?, cid: String?,
            rid: String?, userName: String?
    ): Unit = with(activity) {

        // Unlike batchComment, missing required fields are reported through ErrLoggerUtil rather
        // than ignored.
        if (fid == null || words == null || isAnon == null) {
            ErrLoggerUtil.showErrLogger(mContext, "数据异常：fid==null||words==null||isAnon==null")
            return
        }

        paramMap.clear()
        paramMap["fid"] = fid
        paramMap["words"] = words
        // The server receives the anonymity flag as the string "1" or "0".
        paramMap["isAnon"] = if (isAnon) "1" else "0"
        // cid and rid are sent only when they are present and not "0". The value "0" is handled
        // the same as null.
        if (cid != null && cid != "0") {
            paramMap["cid"] = cid
        }
        if (rid != null && rid != "0") {
            paramMap["rid"] = rid
        }
        CommentPubIteractor().conn(mContext, paramMap, object : NetAction<CommentItem> {
            override fun succ(data: CommentItem?) {
                // The publish event is recorded before the null check, so it also fires for an
                // empty body, with null uid and fid.
                RenraLixEventManager.INSTANCE.commentPub(data?.userInfo?.uid, data?.fid)
                if (data == null) {
                    ErrLoggerUtil.showErrLogger(mContext, "数据异常CommentPub")
                    return
                }
                // iReplyUser comes from the caller's userName and not from the server response.
                data.iReplyUser = userName
                commentPubSucc(data)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun commentReply(activity: FeedSubCommentActivity, lastIdx: String, fid: String, commentId: String): Unit = with(activity) {
        paramMap.clear()
        paramMap["lastIdx"] = lastIdx
        paramMap["fid"] = fid
        paramMap["commentId"] = commentId
        CommentReplyListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<CommentItem>> {
            override fun succ(data: ListNewBean<CommentItem>?) {
                data?.apply {
                    // Records which cursor produced this page, as in the other list requests.
                    this.preLastIdx = lastIdx
                    commentReplyListSucc(this)
                } ?: kotlin.run {
                    T.showMessage("CommentReplyList 空数据")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

}
