/*
 * Renders the header of a comment's reply list: the parent comment author's avatar, name, like and
 * dislike counts, follow badge, comment text, reply count, and time with city. The constructor
 * calls initView, which looks up each view once into a nullable field. The bind code uses safe
 * calls, so any view whose id is missing stays null and is skipped. The reply count comes from the
 * datas list given to the constructor, not from the bound CommentItem. A tap on the root layout is
 * reported to the VcEventCallback with an empty tag.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class SubCommentHeaderHolder : BaseHolder {

    private val mContext: Context
    /**
     * The list is stored as passed, not copied. Its size is read only when bindDataByPos runs, so
     * later changes to the list show after the next bind.
     */
    var datas: MutableList<CommentItem>

    constructor(context: Context, parent: ViewGroup, datas: MutableList<CommentItem>): super(context, parent,
        R.layout.holder_sub_comment_header
    ) {
        this.mContext = context
        this.datas = datas
        initView()
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is CommentItem) {

        }
    }

    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is CommentItem) {
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, ivAvator)
            ivAvator?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // Same anonymous rule as the user search row: a uid of "0" or null shows a
                    // message instead of opening UserDetailActivity.
                    if (data.userInfo?.uid != "0" && (data.userInfo?.uid ?: null) != null) {
                        val intent = Intent(mContext, UserDetailActivity::class.java)
                        intent.putExtra("userId", data.userInfo?.uid)
                        mContext.startActivity(intent)
                    } else {
                        T.showMessage("匿名用户不能查看资料")
                    }
                }
            })

            // nick name
            tvNickName?.text = UserUtil.getUserName(data?.userInfo?.visitorname, data?.userInfo?.nickname)
            // good and bad
            tvGoodAndBad?.text = ((data?.userInfo?.goodCount ?: 0).toString() + "赞" + "   " + (data?.userInfo?.badCount ?: 0).toString() + "踩")
            // words
            tvWords?.text = data.words

            // follow
            showFollow((data?.userInfo?.followed ?: null) == "1")


            rlRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    if (null != callback) {
                        callback.onClick(pos, "")
                    }
                }
            })

            // For example, a list of 4 replies shows "4条回复".
            tvReplyCount?.text = datas.size.toString() + "条回复"

            tvDateAndSite?.text = DateUtil.getFeedTimeStr(data.create_at) + "   " + data.ipCity
        }
    }

    /**
     * Exactly one of the two follow badges is left visible.
     */
    private fun showFollow(isFollow: Boolean) {
        if (isFollow) {
            zztvUnFollow?.visibility = View.GONE
            zztvFollowed?.visibility = View.VISIBLE
        } else {
            zztvUnFollow?.visibility = View.VISIBLE
            zztvFollowed?.visibility = View.GONE
        }
    }


    /**
     * Each field stays null until initView runs. A field also stays null if its id is not found in
     * the layout.
     */
    private var rlRoot: RelativeLayout? = null

    private var ivAvator: ImageView? = null
    private var tvNickName: TextView? = null
    private var tvGoodAndBad: TextView? = null
    private var zztvFollowed: RenraLixTextView? = null
    private var zztvUnFollow: RenraLixTextView? = null
    private var tvWords: TextView? = null
    private var ivPic: ImageView? = null
    private var tvReplyCount: TextView? = null
    private var tvDateAndSite: TextView? = null

    override fun initView() {
        rlRoot = itemView.findViewById(R.id.rlRoot)

        ivAvator = itemView.findViewById(R.id.ivAvator)
        tvNickName = itemView.findViewById(R.id.tvNickName)
        tvGoodAndBad = itemView.findViewById(R.id.tvGoodAndBad)
        zztvFollowed = itemView.findViewById(R.id.zztvFollowed)
        zztvUnFollow = itemView.findViewById(R.id.zztvUnFollow)
        tvWords = itemView.findViewById(R.id.tvWords)
        ivPic = itemView.findViewById(R.id.ivPic)
        tvReplyCount = itemView.findViewById(R.id.tvReplyCount)
        tvDateAndSite = itemView.findViewById(R.id.tvDateAndSite)
    }

}
