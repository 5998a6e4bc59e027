/*
 * Declares the callback for loaded profile data and supplies default methods that fill a
 * UserDetailActivity from a ProFileInfoBean. Each default method runs inside with(activity), so it
 * reads and writes the activity's mBinding and mContext and its list and adapter fields directly.
 * topView fills the header and calls followSetting to pick one of three follow buttons.
 * lastGameView and playListView each refill a list the activity owns, create its adapter on the
 * first call and only refresh it on later calls.
 */
package com.renralix.advertisie.iview.mine

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.ProFileInfoBean
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.adapter.GameRankAdapter
import com.renralix.advertisie.recyclerview.adapter.PlayListAdapter
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.UserUtil

/**
 * @title: 个人主页-详情页
 * @projectName advertisie
 */
interface UserDetailIView {

    fun proFileInfoSucc(data: ProFileInfoBean)

    /**
     * 顶部用户信息
     */
    fun topView(activity: UserDetailActivity, data: ProFileInfoBean): Unit = with(activity) {
        // UserUtil.getUserName receives both the visitor name and the nickname and chooses between
        // them; either may be null when user is null.
        mBinding.tvUserName.text = UserUtil.getUserName(data.user?.visitorname, data.user?.nickname)

        GlideNetUtil.loadUrlCircleAvatar(mContext, data.user?.head, mBinding.ivAvator)
        /**
         * 根据关注状态显示对应按钮,绑定用户id
         */
        followSetting(activity, data.followed, data.user?.uid)

        mBinding.includeBtnVip.tvVip.text = "VIP" + data.user?.vipLvl

        // The four counters are copied as they are from userStat; nothing here checks for a null
        // userStat or formats the values.
        mBinding.includeSocialBar.tvFans.text = data.userStat?.fans
        mBinding.includeSocialBar.tvGood.text = data.userStat?.good
        mBinding.includeSocialBar.tvBad.text = data.userStat?.bad
        mBinding.includeSocialBar.tvFollow.text = data.userStat?.follows

    }

    /**
     * Shows at most one of the three follow buttons, based on the followed code, and binds its
     * click to a follow or unfollow call for uid.
     */
    fun followSetting(activity: UserDetailActivity, followed: String?, uid: String?): Unit = with(activity) {
        // On the signed-in user's own profile all three buttons are hidden and the method returns
        // before the when, so no click listener is bound.
        if (AppUserManager.INSTANCE.isAppUser(uid)) {
            mBinding.includeAddFollow.root.visibility = View.GONE
            mBinding.includeHasFollow.root.visibility = View.GONE
            mBinding.includeEachFollow.root.visibility = View.GONE
            return
        }
        // Each matched branch makes exactly one button visible and hides the other two; the button
        // shown sets the call its click makes.
        when (followed) {

            "0", "-2" -> {
                mBinding.includeAddFollow.root.visibility = View.VISIBLE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.GONE
                // Each call replaces the listener on this button, so a repeated refresh does not
                // stack handlers.
                mBinding.includeAddFollow.root.setOnClickListener(object :
                    IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.ralationFollow(mContext, uid)
                    }

                })
            }
            "1" -> {
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.VISIBLE
                mBinding.includeEachFollow.root.visibility = View.GONE
                // Code "1" shows the has-follow button, whose click calls ralationUnFollow.
                mBinding.includeHasFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.ralationUnFollow(mContext, uid)
                    }
                })
            }
            "2" -> {
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.VISIBLE
                // Code "2" shows the each-follow button, which also calls ralationUnFollow on
                // click.
                mBinding.includeEachFollow.root.setOnClickListener(object :
                    IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.ralationUnFollow(mContext, uid)
                    }

                })
            }
            else -> {
                // Any other code, null included, only logs an error; the three buttons keep
                // whatever visibility they had before.
                ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
            }
        }
    }

    /**
     * 最近游戏列表，最多显示两条
     */
    @SuppressLint("NotifyDataSetChanged")
    fun lastGameView(activity: UserDetailActivity, data: ProFileInfoBean): Unit = with(activity) {

        // A null or empty list falls to the else branch, which shows the placeholder and hides the
        // RecyclerView.
        if (data.lastestGameList != null && data.lastestGameList!!.isNotEmpty()) {
            mBinding.includeNoData.root.visibility = View.GONE
            mBinding.rvLastGame.visibility = View.VISIBLE
            // mLastGameList is the list the adapter was built with, so it is cleared and refilled
            // in place rather than replaced.
            mLastGameList.clear()
            // At most two entries are kept: with 5 games subList(0, 2) copies items 0 and 1; with
            // 1 or 2 games the whole list is copied.
            if (data.lastestGameList!!.size > 2) {
                mLastGameList.addAll(data.lastestGameList!!.subList(0, 2))
            } else {
                mLastGameList.addAll(data.lastestGameList!!)
            }
            // The adapter and layout manager are set up only on the first call; later calls reuse
            // them and notify a full data change.
            if (mGameRankAdapter == null) {
                mGameRankAdapter = GameRankAdapter(mContext, mLastGameList)
                val manager = LinearLayoutManager(mContext)
                manager.orientation = RecyclerView.VERTICAL
                mBinding.rvLastGame.layoutManager = manager
                mBinding.rvLastGame.adapter = mGameRankAdapter
            } else {
                mBinding.rvLastGame.adapter?.notifyDataSetChanged()
            }
        } else {
            mBinding.includeNoData.root.visibility = View.VISIBLE
            mBinding.rvLastGame.visibility = View.GONE
        }

    }

    /**
     * 玩法分享列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun playListView(activity: UserDetailActivity, data: ProFileInfoBean): Unit = with(activity) {
        // Same flow as lastGameView, but for playList, mPlayList, mMinePlayAdapter and the
        // no-play-list placeholder.
        if (data.playList != null && data.playList!!.isNotEmpty()) {
            mBinding.includeNoPlayList.root.visibility = View.GONE
            mBinding.rvPlay.visibility = View.VISIBLE
            mPlayList.clear()
            // At most the first two shares are shown.
            if (data.playList!!.size > 2) {
                mPlayList.addAll(data.playList!!.subList(0, 2))
            } else {
                mPlayList.addAll(data.playList!!)
            }
            if (mMinePlayAdapter == null) {
                // PlayListAdapter gets null as its third argument here.
                mMinePlayAdapter = PlayListAdapter(mContext, mPlayList, null)
                val manager = LinearLayoutManager(mContext)
                manager.orientation = RecyclerView.VERTICAL
                mBinding.rvPlay.layoutManager = manager
                mBinding.rvPlay.adapter = mMinePlayAdapter
            } else {
                mBinding.rvPlay.adapter?.notifyDataSetChanged()
            }
        } else {
            mBinding.includeNoPlayList.root.visibility = View.VISIBLE
            mBinding.rvPlay.visibility = View.GONE
        }

    }
}
