/*
 * Shows one user search result: avatar, nickname, VIP label and city from a UserInfoBean, plus a
 * follow control that reflects the follow state. Data arrives only through the bindDataByPos
 * overload that takes a VcEventCallback, because the inherited bind methods are empty. Tapping the
 * avatar opens UserDetailActivity for a non-anonymous uid. Tapping a follow control changes
 * nothing here. It reports the row position and a TYPE_FOLLOW or TYPE_FOLLOW_CANCEL tag to the
 * callback, and the listener performs the follow request.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.HolderSearchUserBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager

/**
 * 用户搜索
 */
public class SearchUserHolder: BaseHolder {

    /**
     * These tags are passed to VcEventCallback.onClick so the listener can tell a follow request
     * from a cancel request.
     */
    companion object {
        const val TYPE_FOLLOW = "typeFollow"  // 进行关注
        const val TYPE_FOLLOW_CANCEL = "typeFollowCancel" // 进行关注取消
    }
    val mContext: Context
    private val mBinding: HolderSearchUserBinding

    constructor(context: Context, parent: ViewGroup): super(context, parent, R.layout.holder_search_user) {
        this.mContext = context
        mBinding = HolderSearchUserBinding.bind(itemView)
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
    }

    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is UserInfoBean) {
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.head, mBinding.ivAvator)
            // A uid of "0" or null is treated as anonymous and only shows a message. Any other uid
            // is sent to UserDetailActivity under the "userId" extra.
            mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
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
            ("VIP" + data.vipLvl).also { mBinding.tvVipLevel.text = it }
            mBinding.tvLocation.text = data.city


            followView(data, pos, callback)
        }
    }

    override fun initView() {
    }


    /**
     * Picks which of the three follow views is visible. At most one is shown per bind. None is
     * shown when isAppUser returns true for this uid, and that branch returns before any listener
     * is set.
     */
    private fun followView(data: UserInfoBean, pos: Int, callback: VcEventCallback?) {
        if (AppUserManager.INSTANCE.isAppUser(data.uid)) {
            mBinding.includeAddFollow.root.visibility = View.GONE
            mBinding.includeHasFollow.root.visibility = View.GONE
            mBinding.includeEachFollow.root.visibility = View.GONE
            return
        }

        // "1" shows the has-follow view and "2" shows the mutual-follow view, and both report
        // TYPE_FOLLOW_CANCEL. "0" and "-2" show the add-follow view, which reports TYPE_FOLLOW.
        // Any other value, null included, only logs an error and leaves the visibilities set by
        // the previous bind.
        when(data.followed) {
            // 关注
            "1" -> { // 1是关注的  0是关注
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.VISIBLE
                mBinding.includeEachFollow.root.visibility = View.GONE

                mBinding.includeHasFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        // pos is captured when the row is bound. With a null callback the tap does
                        // nothing.
                        if (null != callback) {
                            callback.onClick(pos, TYPE_FOLLOW_CANCEL)
                        }
                    }
                })
            }

            // 2互相都是关注状态
            "2" -> {
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.VISIBLE


                mBinding.includeEachFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        if (null != callback) {
                            callback.onClick(pos, TYPE_FOLLOW_CANCEL)
                        }
                    }
                })
            }

            "0", "-2" -> {
                mBinding.includeAddFollow.root.visibility = View.VISIBLE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.GONE

                mBinding.includeAddFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        if (null != callback) {
                            callback.onClick(pos, TYPE_FOLLOW)
                        }
                    }
                })
            }
            else -> ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
        }
    }
}
