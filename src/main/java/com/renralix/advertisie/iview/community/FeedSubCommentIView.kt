/*
 * Declares the callbacks a sub-comment screen gets when a comment is published or a reply list
 * loads, plus a default helper that keeps the anonymity switch and its label in step with a flag.
 */
package com.renralix.advertisie.iview.community

import com.renralix.advertisie.activity.feed.FeedSubCommentActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.ListNewBean

interface FeedSubCommentIView {

    fun commentPubSucc(data: CommentItem)

    fun commentReplyListSucc(data: ListNewBean<CommentItem>)

    /**
     * The switch state and the label text always change together, so the two cannot disagree.
     */
    fun switchAnonModeView(activity: FeedSubCommentActivity, isAnnon: Boolean): Unit = with(activity) {
        if(isAnnon){
            this.mInclude.switchRecommond.isChecked = true
            this.mInclude.tvAnonMode.text = "匿名模式"
        }else{
            this.mInclude.switchRecommond.isChecked = false
            this.mInclude.tvAnonMode.text = "正常模式"
        }
    }
}
