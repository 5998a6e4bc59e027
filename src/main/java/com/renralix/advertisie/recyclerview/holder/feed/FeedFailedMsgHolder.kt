/*
 * Renders one message row from a MessageRingBean: a thumbnail or a text snippet of the referenced
 * object, plus a feed-style date. Only rType "1" draws content; any other type is reported through
 * ErrLoggerUtil, the content views keep what they showed before, and the date is still written.
 */
package com.renralix.advertisie.recyclerview.holder.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.databinding.HolderFeedFailedMsgBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.tool.DateUtil

class FeedFailedMsgHolder(
    context: Context, parent: ViewGroup
) : BaseNewHolder(context, parent, R.layout.holder_feed_failed_msg) {

    private val mContext = context
    private var mBinding= HolderFeedFailedMsgBinding.bind(itemView)

    override fun initView() {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is MessageRingBean) return
        if (data.rType == "1") {
            val urls = data.rContent?.objectPics
            // A non-empty picture list shows only its first URL, loaded with the circular avatar
            // loader. Both visibilities are set each time because recycled holders keep their
            // earlier state.
            if (!urls.isNullOrEmpty()) {
                mBinding.ivPic.visibility = View.VISIBLE
                mBinding.ivTxt.visibility = View.GONE
                GlideNetUtil.loadUrlCircleAvatar(mContext, urls[0], mBinding.ivPic)
            } else {
                mBinding.ivPic.visibility = View.GONE
                mBinding.ivTxt.visibility = View.VISIBLE
            }
            // Set in both branches, so the hidden text view still holds the words.
            mBinding.ivTxt.text = data.rContent?.objectWords
        } else {
            ErrLoggerUtil.showErrLogger(mContext, "GoodMsgHolder数据异常")
        }
        mBinding.tvDate.text = DateUtil.getFeedTimeStr(data.createAt)

    }

}
