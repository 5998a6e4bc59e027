/*
 * Drives the feed detail screen: loading the post, paging its comments, posting a comment and
 * deleting one. All requests reuse the FeedDetailActivity's `paramMap`, which every call clears
 * before filling. `commentDelSucc`, `feedDetail404` and `feedDetailChecking` are abstract, so the
 * implementer must supply them. The other handlers are activity members reached through `with` or
 * the extension receiver.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.comment.CommentDelIteractor
import com.renralix.advertisie.iteractor.plat.comment.CommentListIteractor
import com.renralix.advertisie.iteractor.plat.comment.CommentPubIteractor
import com.renralix.advertisie.iteractor.plat.feed.FeedDetailIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

interface FeedDetailPersiter {
    fun feedDetail(activity: FeedDetailActivity, fid: String): Unit = with(activity) {
        paramMap.clear()
        paramMap["fid"] = fid
        FeedDetailIteractor().conn(mContext, paramMap, object : NetAction<FeedListItem> {
            override fun succ(data: FeedListItem?) {
                if (data != null) {
                    // `showDetailPage` receives the type converted to a String and runs before
                    // `feedDetailSucc`.
                    showDetailPage(data.type+"")
                    feedDetailSucc(data)
                } else {
                    T.showMessage("FeedDetailIteractor空数据")
                }
            }

            override fun fail(code: Int, message: String) {
                // These two codes are routed to the abstract handlers instead of a toast. Any
                // other code shows the server message.
                when (code) {
                    304002 -> {
                        feedDetail404()
                    }
                    304021 -> {
                        feedDetailChecking()
                    }
                    else -> {
                        T.showMessage(message)
                    }
                }
            }
        })
    }

    fun commentList(activity: FeedDetailActivity, fid: String, lastIdx: String): Unit = with(activity) {
        paramMap.clear()
        paramMap["fid"] = fid
        paramMap["lastIdx"] = lastIdx
        CommentListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<CommentItem>> {
            override fun succ(data: ListNewBean<CommentItem>?) {
                data?.let {
                    // The requested cursor is stored on the page so `commentListSucc` knows which
                    // page it received.
                    it.preLastIdx = lastIdx
                    commentListSucc(it)
                } ?: kotlin.run {
                    ErrLoggerUtil.showErrLogger(mContext, "FeedCommentListIteractor数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * This is a member extension, so it can only be called where this interface is in scope, with
     * a FeedDetailActivity receiver. `fid`, `words` and `isAnon` are required: if any is null,
     * nothing is sent. `cid` and `rid` are optional and added only when non-null.
     */
    fun FeedDetailActivity.commentPub(fid: String?, words: String?, isAnon: Boolean?, cid: String?, rid: String?) {
        if (fid == null || words == null || isAnon == null) {
            ErrLoggerUtil.showErrLogger(mContext, "数据异常：fid==null||words==null||isAnon==null")
        } else {
            paramMap.clear()
            paramMap["fid"] = fid
            paramMap["words"] = words
            paramMap["isAnon"] = if (isAnon) "1" else "0"
            cid?.let { paramMap["cid"] = cid }
            rid?.let { paramMap["rid"] = rid }
            CommentPubIteractor().conn(mContext, paramMap, object : NetAction<CommentItem> {
                override fun succ(data: CommentItem?) {
                    // The event is recorded before the null check, so it can carry null ids.
                    RenraLixEventManager.INSTANCE.commentPub(data?.userInfo?.uid, data?.fid)
                    data?.let {
                        commentPubSucc(it)
                    } ?: kotlin.run {
                        ErrLoggerUtil.showErrLogger(mContext, "数据异常CommentPub")
                    }
                }

                override fun fail(code: Int, message: String) {
                    T.showMessage(message)
                }
            })
        }
    }

    fun commentDel(activity: FeedDetailActivity, data: CommentItem): Unit = with(activity) {
        paramMap.clear()
        // The comment id is sent as a String.
        paramMap["cid"] = data.cid + ""
        CommentDelIteractor().conn(mContext, paramMap, object : NetAction<Any> {
            // The server result is ignored, and the original item is passed on so the implementer
            // can remove exactly that entry.
            override fun succ(result: Any?) {
                commentDelSucc(data)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Has no default, unlike the other handlers, and is called only after a successful delete.
     */
    fun commentDelSucc(data: CommentItem)

    /**
     * Called instead of `feedDetailSucc` when the detail request fails with code 304002.
     */
    fun feedDetail404()
    /**
     * Called when the detail request fails with code 304021.
     */
    fun feedDetailChecking()


}
