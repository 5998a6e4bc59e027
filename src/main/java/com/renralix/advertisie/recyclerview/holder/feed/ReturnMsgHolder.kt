/*
 * Binds a MessageRingBean to a reply-notification row. Depending on rType, the quoted object is
 * shown either as its first picture or as text. The first entry of rUsers supplies the styled name
 * line and the circular avatar, and a tap opens FeedDetailActivity. bindDataByPos does all the
 * binding; actionDesc only writes the two styled spans into tvUserName.
 */
package com.renralix.advertisie.recyclerview.holder.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.databinding.HolderReturnMsgBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil

class ReturnMsgHolder(context: Context, parent: ViewGroup) :
    BaseNewHolder(context, parent, R.layout.holder_return_msg) {
    private val mContext: Context = context
    private val mBinding: HolderReturnMsgBinding = HolderReturnMsgBinding.bind(itemView)

    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // The holder can receive any row payload; non-MessageRingBean data returns early and
        // leaves the views showing whatever was bound before.
        if (data !is MessageRingBean) {
            return
        }

        val bean = data
        // For rType "2", only the first URL of a non-empty objectPics is loaded and the text is
        // hidden; null or empty pictures fall back to text. ivTxt gets objectWords in both cases,
        // even while hidden.
        if (bean.rType == "2") {
            val objectPics = bean.rContent?.objectPics
            if (objectPics != null && objectPics.isNotEmpty()) {
                mBinding.ivPic.visibility = View.VISIBLE
                mBinding.ivTxt.visibility = View.GONE
                GlideNetUtil.loadUrl(mContext, objectPics[0], mBinding.ivPic)
            } else {
                mBinding.ivPic.visibility = View.GONE
                mBinding.ivTxt.visibility = View.VISIBLE
            }
            mBinding.ivTxt.text = bean.rContent?.objectWords
        } else if (bean.rType == "3") {
            mBinding.ivPic.visibility = View.GONE
            mBinding.ivTxt.visibility = View.VISIBLE
            mBinding.ivTxt.text = bean.rContent?.objectWords
        } else {
            ErrLoggerUtil.showErrLogger(mContext, "ReturnMsgHolder数据异常")
        }

        val rUsers = bean.rUsers
        // The name line and the avatar are only rewritten when rUsers has at least one entry; with
        // null or empty rUsers, tvUserName and ivUser keep the recycled row's old content.
        if (rUsers != null && rUsers.isNotEmpty()) {
            actionDesc(
                UserUtil.getUserName(rUsers[0].visitorname, rUsers[0].nickname) + "",
                "回复了你"
            )
        }
        mBinding.tvContent.text = bean.rContent?.commentWords
        mBinding.tvDate.text = DateUtil.getFeedTimeStr(bean.createAt)
        if (rUsers != null && rUsers.isNotEmpty()) {
            GlideNetUtil.loadUrlCircleAvatar(mContext, rUsers[0].head, mBinding.ivUser)
        }

        mBinding.flItemRoot.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                val intent = Intent(mContext, FeedDetailActivity::class.java)
                // feedId is always sent. Only rType "3" also attaches the whole rJumpData as the
                // serializable "jumpData" extra. The listener captures this bean, so every rebind
                // replaces it with one for the new data.
                intent.putExtra("messageId", bean.rJumpData.feedId)
                if (bean.rType == "3") {
                    val bundle = Bundle()
                    bundle.putSerializable("jumpData", bean.rJumpData)
                    intent.putExtras(bundle)
                }
                mContext.startActivity(intent)
            }
        })
    }

    /**
     * Builds the user name as a bold black span and desc as a grey span, then appends them in that
     * order to tvUserName through SpanLite.
     */
    private fun actionDesc(user: String, desc: String) {
        val userSS = SpanBuilder.Builder(user)
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
            .drawTypeFaceBold()
            .build()
        val descSS = SpanBuilder.Builder(desc)
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_929292))
            .build()

        SpanLite.with(mBinding.tvUserName)
            .append(userSS)
            .append(descSS)
            .active()
    }

}
