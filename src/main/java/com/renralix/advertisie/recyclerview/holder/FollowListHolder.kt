/*
 * Binds a user row from a FeedUserBean: avatar, nickname, VIP level and city, plus one of three
 * follow-state buttons chosen by its followed string. The BaseHolder overrides are empty, so the
 * row is filled only through the bindDataByPos overload taking VcEventCallback. Avatar taps open
 * UserDetailActivity, and button taps report the position with TYPE_FOLLOW or TYPE_FOLLOW_CANCEL
 * so the owner carries out the request.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.databinding.HolderFollowListBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class FollowListHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_follow_list) {

    private val mBinding: HolderFollowListBinding = HolderFollowListBinding.bind(itemView)
    private val mContext: Context = context

    override fun initView() {
    }

    /**
     * Left empty, so a caller using the VCRecyclerViewCallback path gets a blank row.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }

    override fun bindData(data: Any) {

    }

    /**
     * This is an overload, not an override: the VcEventCallback argument type selects it, so it
     * must be called directly.
     */
    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        val bean = data as? FeedUserBean ?: return

        GlideNetUtil.loadUrlCircleAvatar(mContext, bean.head, mBinding.ivAvator)
        mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // uid "0" or missing means an anonymous user, whose profile can't be opened
                if(bean.uid!="0"&&bean.uid!=null){
                    val intent = Intent(mContext, UserDetailActivity::class.java)
                    // The profile screen receives the uid under the key "userId".
                    intent.putExtra("userId",bean.uid)
                    mContext.startActivity(intent)
                }else{
                    T.showMessage("匿名用户不能查看资料")
                }
            }
        })
        mBinding.tvName.text = bean.nickname
        // The level is appended after the prefix; for example, vipLvl 3 gives "VIP3".
        mBinding.tvVipLevel.text = "VIP" + bean.vipLvl
        mBinding.tvLocation.text = bean.city

        // Each known state shows exactly one include and hides the other two, then sets a listener
        // only on the visible one; hidden includes are GONE and take no taps.
        when (bean.followed) {
            "-2", "0" -> {
                // Both "-2" and "0" show the add button, whose tap reports TYPE_FOLLOW.
                mBinding.includeAddFollow.root.visibility = View.VISIBLE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.GONE
                mBinding.includeAddFollow.root.setOnClickListener(object :
                    IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        callback?.onClick(pos, TYPE_FOLLOW)
                    }
                })
            }
            "1" -> {
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.VISIBLE
                mBinding.includeEachFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.setOnClickListener(object :
                    IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        callback?.onClick(pos, TYPE_FOLLOW_CANCEL)
                    }
                })
            }
            "2" -> {
                // Value "2" shows its own include but sends the same TYPE_FOLLOW_CANCEL as "1", so
                // the owner needs no separate case.
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.VISIBLE
                mBinding.includeEachFollow.root.setOnClickListener(object :
                    IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        callback?.onClick(pos, TYPE_FOLLOW_CANCEL)
                    }
                })
            }
            else -> {
                // Any other value, including null, only logs, and the three includes keep the
                // visibility set by the previous bind.
                ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
            }
        }
    }

    companion object {
        /**
         * These tags are sent as the callback's second argument to tell a follow request from a
         * cancel.
         */
        const val TYPE_FOLLOW = "typeFollow"
        const val TYPE_FOLLOW_CANCEL = "typeFollowCancel"
    }
}
