/*
 * Updates a FeedDetailActivity's views for a post's detail page: the report dialog, the
 * like-button style, and the title. The title swaps between the normal page and a shared
 * placeholder for deleted or in-review posts. Implementers handle detail, comment list and comment
 * publish results, and opening the comment keyboard.
 */
package com.renralix.advertisie.iview.community

import android.view.View

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.dialog.util.FeedDailogUtil

interface FeedDetailIView {



    fun clickReport(activity: FeedDetailActivity, fid: String?): Unit = with(activity) {
        // Concatenating with "" turns a null fid into the text "null" instead of failing.
        FeedDailogUtil.reportDialog(mContext, fid + "")
    }


    fun bottomGoodView(activity: FeedDetailActivity): Unit = with(activity) {
        if (mHeaderList.size == 0) {
            return
        }

        // The first header item must be a FeedListItem or the cast throws. A hasGood of "1" picks
        // the red liked style; any other value, null included, picks the green one.
        val feed = mHeaderList[0] as FeedListItem
        if (feed.hasGood == "1") {
            mBinding.ivGood.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_red_ffedf1))
            mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_good_new_gco))
        } else {
            mBinding.ivGood.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_1b945b))
            mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_good_detail_feed))
        }
    }



    /**
     * 开启评论
     */
    fun clickOpenKeyboard()

    /**
     * 详情数据
     */
    fun feedDetailSucc(data: FeedListItem)

    /**
     * 评论列表
     */
    fun commentListSucc(data: ListNewBean<CommentItem>)

    /**
     * 发布评论
     */
    fun commentPubSucc(data: CommentItem)

    /**
     * 详情页面
     */
    fun FeedDetailActivity.showDetailPage(type: String) {
        // Hiding ll404Page here undoes show404Page or showChecking. An unknown type, for example
        // "3", gets the plain community title.
        mBinding.ll404Page.visibility = View.GONE
        when (type) {
            "0" -> {
                mBinding.includeTitle.titleName.text = "社区图文"
            }
            "1" -> {
                mBinding.includeTitle.titleName.text = "社区吃瓜"
            }
            "2" -> {
                mBinding.includeTitle.titleName.text = "社区树洞"
            }
            else -> {
                mBinding.includeTitle.titleName.text = "社区"
            }
        }
    }

    /**
     * 404页面
     */
    fun show404Page(activity: FeedDetailActivity): Unit = with(activity) {
        // Shares ll404Page with showChecking; only the title tells a missing post from one under
        // review.
        mBinding.ll404Page.visibility = View.VISIBLE
        mBinding.includeTitle.titleName.text = "帖子已消失"
    }

    fun showChecking(activity: FeedDetailActivity): Unit = with(activity) {
        mBinding.ll404Page.visibility = View.VISIBLE
        mBinding.includeTitle.titleName.text = "帖子审核中"
    }


}
