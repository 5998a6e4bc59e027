/*
 * Shows one comment in a feed's detail list: the author's avatar and name, the comment text, a
 * reply count or a reply label, and the time and IP city. initView runs in the constructor to
 * cache the views. bindDataByPos, the overload with a VcEventCallback, then fills them from a
 * CommentItem. A tap on the row reports EVENT_TO_SUBPAGE with the position. A long press can
 * report EVENT_DELETE, but only when AppUserManager matches the comment's author uid. The
 * VCRecyclerViewCallback override and bindData do nothing.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class FeedDetailHolder(
    context: Context, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_feed_detail) {
    /**
     * Used for image loading and for starting UserDetailActivity from the avatar click.
     */
    val mContext: Context = context

    companion object {
        /**
         * Sent with the row position when the row is tapped.
         */
        const val EVENT_TO_SUBPAGE = "toSubPage"

        /**
         * Tag sent when the viewer long-presses a comment of their own: delete it.
         */
        const val EVENT_DELETE = "deleteComment"
    }

    /**
     * views
     */
    private var llRoot: LinearLayout? = null

    private var ivAvator: ImageView? = null

    private var tvNickName: TextView? = null
    private var tvWords: TextView? = null

    private var zztvCommentCount: RenraLixTextView? = null
    private var zztvComment: RenraLixTextView? = null

    private var tvDateAndSite: TextView? = null


    init {
        initView()
    }

    override fun bindData(data: Any) {

    }


    override fun initView() {
        llRoot = itemView.findViewById(R.id.llRoot)
        ivAvator = itemView.findViewById(R.id.ivAvator)
        tvNickName = itemView.findViewById(R.id.tvNickName)
        tvWords = itemView.findViewById(R.id.tvWords)
        zztvCommentCount = itemView.findViewById(R.id.zztvCommentCount)
        zztvComment = itemView.findViewById(R.id.zztvComment)
        tvDateAndSite = itemView.findViewById(R.id.tvDateAndSite)
    }

    /**
     * Data that is not a CommentItem leaves the views untouched. The avatar, name and long-press
     * check all read userInfo, which may be null.
     */
    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is CommentItem) {
            val userInfo = data.userInfo

            GlideNetUtil.loadUrlCircleAvatar(mContext, userInfo?.head, ivAvator)

            ivAvator?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // Taps on anonymous authors, with uid "0" or null, show a message instead of
                    // opening the profile page.
                    if (data.userInfo?.uid != "0" && data.userInfo?.uid != null) {
                        val intent = Intent(mContext, UserDetailActivity::class.java)
                        intent.putExtra("userId", data.userInfo?.uid)
                        mContext.startActivity(intent)
                    } else {
                        T.showMessage("匿名用户不能查看资料")
                    }
                }
            })

            tvNickName?.text = UserUtil.getUserName(userInfo?.visitorname, userInfo?.nickname)
            tvWords?.text = data.words

            // A null or "0" count shows the plain comment label instead. INVISIBLE keeps both
            // labels' space reserved, so the row does not shift between the two states. For
            // example, "5" shows the count label with the text "5条回复".
            if (data.replyCount != null && data.replyCount != "0") {
                zztvCommentCount?.visibility = View.VISIBLE
                zztvCommentCount?.text = "${data.replyCount}条回复"

                zztvComment?.visibility = View.INVISIBLE
            } else {
                zztvCommentCount?.visibility = View.INVISIBLE
                zztvComment?.visibility = View.VISIBLE
            }

            // This joins the formatted create_at time, two spaces, and ipCity.
            tvDateAndSite?.text = "${DateUtil.getFeedTimeStr(data.create_at)}" + "  " + data.ipCity

            llRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    callback?.onClick(pos, EVENT_TO_SUBPAGE)
                }
            })
            // Because && short-circuits, callback.onClick runs only when the viewer is the author.
            // The press counts as consumed only if that check passes and the callback exists and
            // returns a non-null value. Otherwise it returns false and the long click is not
            // handled.
            llRoot?.setOnLongClickListener {
                AppUserManager.INSTANCE.isAppUser(data.userInfo?.uid) && callback?.onClick(pos, EVENT_DELETE) != null
            }
        }
    }

    /**
     * Empty: comment rows bind only through the VcEventCallback overload.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }
}
