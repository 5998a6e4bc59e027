/*
 * Renders one reply in a comment thread from a CommentItem: avatar, display name, optional reply
 * target, text, and a line with time and city. The overridden bindData and bindDataByPos do
 * nothing, so rows are filled only when the caller invokes the overload that takes a
 * VcEventCallback. The avatar opens the poster's profile, and tapping the row reports its position
 * through that callback.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.databinding.HolderSubCommentBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil

class SubCommentHolder(
    context: Context, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_sub_comment) {

    internal val mContext = context
    private val mBinding = HolderSubCommentBinding.bind(itemView)

    init {
        initView()
    }

    override fun initView() {

    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }

    /**
     * Data that is not a CommentItem returns before any view is touched, so the holder keeps its
     * previous contents.
     */
    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is CommentItem) return

        val userInfo = data.userInfo
        GlideNetUtil.loadUrlCircleAvatar(mContext, userInfo?.head, mBinding.ivAvator)
        mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
            // Opens the profile only for a non-null uid other than "0". A uid of "42" starts
            // UserDetailActivity, while a uid of "0", a null uid or a null userInfo falls through
            // to the anonymous-user toast. The return keeps the toast from showing after a launch.
            override fun intervalOnClick(v: View?) {
                if (data.userInfo?.uid != "0") {
                    data.userInfo?.uid?.let {
                        val intent = Intent(mContext, UserDetailActivity::class.java)
                        intent.putExtra("userId", data.userInfo!!.uid)
                        mContext.startActivity(intent)
                        return
                    }
                }
                T.showMessage("匿名用户不能查看资料")
            }

        })
        mBinding.tvNickName.text = UserUtil.getUserName(userInfo?.visitorname, userInfo?.nickname)
        // Null and empty both clear the field, because a recycled holder would otherwise keep the
        // previous row's reply target.
        if (data.iReplyUser != null && data.iReplyUser != "") {
            mBinding.tvReplyName.text = "> " + data.iReplyUser
        } else {
            mBinding.tvReplyName.text = ""
        }
        mBinding.tvWords.text = data.words
        mBinding.rlRoot.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Sends the position captured at bind time along with an empty string; with no
                // callback the tap does nothing.
                callback?.onClick(pos, "")
            }

        })
        mBinding.tvDateAndSite.text = "${DateUtil.getFeedTimeStr(data.create_at)}   ${data.ipCity}"
    }
}
