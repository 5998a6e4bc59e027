/*
 * Shows one like notification: the liked post's first picture or its text, a "name liked your
 * post/comment" line, a time label and a horizontal row of avatars of the users who liked it. Type
 * "4" is a like on a post and "5" a like on a comment; any other type is logged as bad data. The
 * avatar row and this holder share one list, mUsers, which each bind empties and refills before
 * userListView refreshes the adapter. Tapping the row opens FeedDetailActivity for the post.
 */
package com.renralix.advertisie.recyclerview.holder.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.HolderGoodMsgBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.adapter.feed.RingAvatarAdapter
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil
import java.io.Serializable

/**
 * 赞消息展示
 */
class GoodMsgHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context, parent, R.layout.holder_good_msg) {
    /**
     * The first bind hands this same list instance to RingAvatarAdapter, so it must be changed in
     * place and never reassigned.
     */
    private val mUsers: MutableList<UserInfoBean> by lazy { ArrayList() }
    /**
     * Created by the first userListView call; later binds only notify it.
     */
    private var mAdapter: RingAvatarAdapter? = null
    private val mContext: Context = context
    private val mBinding = HolderGoodMsgBinding.bind(itemView)

    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is MessageRingBean) return

        // Cleared on every bind so a recycled row never shows avatars from an earlier message; a
        // null rUsers leaves the list empty.
        mUsers.clear()
        data.rUsers?.let {
            mUsers.addAll(it)
        }

        //消息内容类型 4,动态点赞 5,评论点赞
        val isPic = data.rType == "4"
        if (isPic) {
            val rContent = data.rContent
            val pics = rContent?.objectPics
            // Only the first picture is shown; with no pictures, the post text is shown instead.
            if (pics != null && pics.isNotEmpty()) {
                mBinding.ivPic.visibility = View.VISIBLE
                mBinding.ivTxt.visibility = View.GONE
                GlideNetUtil.loadUrl(mContext, pics[0], mBinding.ivPic)
            } else {
                mBinding.ivPic.visibility = View.GONE
                mBinding.ivTxt.visibility = View.VISIBLE
            }

            // The text is set even when the picture is shown and the text view is gone.
            mBinding.ivTxt.text = data.rContent?.objectWords
        } else if (data.rType == "5") {
            mBinding.ivPic.visibility = View.GONE
            mBinding.ivTxt.visibility = View.VISIBLE
            mBinding.ivTxt.text = data.rContent?.commentWords
        } else {
            ErrLoggerUtil.showErrLogger(mContext, "GoodMsgHolder数据异常")
        }

        // Only the first user's name appears in the sentence; the number of people comes from
        // rUserCount.
        if (!data.rUsers.isNullOrEmpty()) {
            val rUsers = data.rUsers!!
            if (data.rType == "4") {
                // rUserCount falls back to zero. A feed like uses the single form at exactly 1 or
                // with no count, while a comment like uses it at 0 or 1. For example, "3" gives "等3人赞了你的动态".
                val userCount = NumberUtil.toIntSafeDefalutZero(data.rUserCount)
                if (userCount == 1 || data.rUserCount == null) {
                    actionDesc("${UserUtil.getUserName(rUsers[0].visitorname, rUsers[0].nickname)}", "赞了你的动态")
                } else {
                    // The sentence shows rUserCount exactly as received, not the parsed number.
                    actionDesc("${UserUtil.getUserName(rUsers[0].visitorname, rUsers[0].nickname)}", "等${data.rUserCount}人赞了你的动态")
                }
            } else if (data.rType == "5") {
                val userCount = NumberUtil.toIntSafeDefalutZero(data.rUserCount)
                if (userCount <= 1) {
                    actionDesc("${UserUtil.getUserName(rUsers[0].visitorname, rUsers[0].nickname)}", "赞了你的评论")
                } else {
                    actionDesc("${UserUtil.getUserName(rUsers[0].visitorname, rUsers[0].nickname)}", "等${data.rUserCount}人赞了你的评论")
                }
            }

        } else {
            mBinding.tvContent.text = ""
        }

        mBinding.tvDate.text = DateUtil.getFeedTimeStr(data.createAt)
        userListView()

        //跳转到帖子详情
        mBinding.flItemRoot.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(mContext, FeedDetailActivity::class.java)
                // feedId is always passed; for a comment like, the whole rJumpData is also passed
                // under "jumpData" after a cast to Serializable.
                intent.putExtra("messageId", data.rJumpData.feedId)

                if (data.rType == "5") {
                    val bundle = Bundle()
                    bundle.putSerializable("jumpData", data.rJumpData as Serializable)
                    intent.putExtras(bundle)
                }
                mContext.startActivity(intent)
            }
        })


    }

    private fun userListView() {
        // The first call sets up a horizontal LinearLayoutManager and attaches the adapter over
        // mUsers. Later calls only call notifyDataSetChanged, which redraws from the list that
        // bindDataByPos has just refilled.
        if (mAdapter == null) {
            mAdapter = RingAvatarAdapter(mContext, mUsers)
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mBinding.rvUsers.layoutManager = linearLayoutManager
            mBinding.rvUsers.adapter = mAdapter
        } else {
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Builds the sentence in tvContent from two spans, the user name in bold black followed by the
     * description in grey; for example, a bold name followed by "赞了你的评论".
     */
    private fun actionDesc(user: String, desc: String) {
        val userSpan = SpanBuilder.Builder(user)
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
            .drawTypeFaceBold()
            .build()
        val descSpan = SpanBuilder.Builder(desc)
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_929292))
            .build()
        SpanLite.with(mBinding.tvContent)
            .append(userSpan)
            .append(descSpan)
            .active()

    }

}
