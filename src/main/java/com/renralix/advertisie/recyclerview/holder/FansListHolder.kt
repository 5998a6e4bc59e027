/*
 * Shows one user in a fans list: avatar, nickname, VIP level, city and a follow button. Views come
 * from a view binding created once in the constructor. The adapter must call the overload of
 * bindDataByPos that takes a VcEventCallback, because the VCRecyclerViewCallback override does
 * nothing. The followed status picks one of three follow views. That view's click reports the row
 * position and a TYPE_ constant to the callback, so the follow or unfollow action itself happens
 * outside this holder.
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

class FansListHolder(
    context: Context, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_fans_list) {

    private val mContext: Context = context

    private val mBinding: HolderFollowListBinding

    /**
     * These are the tags passed as the second argument to VcEventCallback.onClick, and the
     * adapter's callback tells actions apart by these strings.
     */
    companion object {
        const val TYPE_FOLLOW = "typeFollow"
        const val TYPE_FOLLOW_CANCEL = "typeFollowCancel"
    }

    init {
        // Binding once here lets every later bind reuse the same view references instead of
        // searching the tree again.
        mBinding = HolderFollowListBinding.bind(itemView)
    }

    override fun initView() {

    }

    override fun bindData(data: Any) {

    }

    /**
     * Data that is not a FeedUserBean is ignored. Listeners are set again on every bind, so the
     * lambdas capture the current pos and item, not those of a recycled row.
     */
    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is FeedUserBean) {
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.head, mBinding.ivAvator)

            mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // A uid of "0" or null cannot be opened, and the user sees a message instead
                    // of a UserDetailActivity launch.
                    if (data.uid != "0" && data.uid != null) {
                        val intent = Intent(mContext, UserDetailActivity::class.java)
                        intent.putExtra("userId", data.uid)
                        mContext.startActivity(intent)
                    } else {
                        T.showMessage("匿名用户不能查看资料")
                    }
                }
            })

            mBinding.tvName.text = data.nickname
            // For example, a vipLvl of 3 shows "VIP3".
            mBinding.tvVipLevel.text = "VIP" + data.vipLvl

            mBinding.tvLocation.text = data.city


            // Each valid status shows exactly one of the three follow views. "-2" and "0" both
            // offer follow. "1" (followed) and "2" (mutual) both send TYPE_FOLLOW_CANCEL.
            when (data.followed) {
                "-2", "0" -> {
                    mBinding.includeAddFollow.root.visibility = View.VISIBLE
                    mBinding.includeHasFollow.root.visibility = View.GONE
                    mBinding.includeEachFollow.root.visibility = View.GONE

                    mBinding.includeAddFollow.root.setOnClickListener(object :
                        IntervalOnClickListener() {
                        override fun intervalOnClick(v: View?) {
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
                        override fun intervalOnClick(v: View?) {
                            callback?.onClick(pos, TYPE_FOLLOW_CANCEL)
                        }
                    })

                }

                "2" -> {
                    mBinding.includeAddFollow.root.visibility = View.GONE
                    mBinding.includeHasFollow.root.visibility = View.GONE
                    mBinding.includeEachFollow.root.visibility = View.VISIBLE

                    mBinding.includeEachFollow.root.setOnClickListener(object :
                        IntervalOnClickListener() {
                        override fun intervalOnClick(v: View?) {
                            callback?.onClick(pos, TYPE_FOLLOW_CANCEL)
                        }
                    })
                }
                else -> {
                    // Any other status only logs the error. Visibility and listeners stay as the
                    // previous item bound to this view left them.
                    ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
                }
            }
        }
    }

    /**
     * Deliberately empty: this holder responds only through the VcEventCallback overload above.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }


}
