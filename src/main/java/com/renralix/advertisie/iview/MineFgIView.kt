/*
 * Renders the profile screen of a MineFragment from a MineInfoV2Bean: the user header and
 * counters, up to two recent games, and a play list. The default methods run on the fragment's own
 * fields via with(fragment), so mBindingView, the backing lists mLastGameList and mPlayList, and
 * the adapters mGameRankAdapter and mMinePlayAdapter all live in the fragment. Each list adapter
 * is built on the first non-empty call and only notified after that. Implementers supply
 * mineInfoSucc. Every method dereferences parentContext with !!, so it must be non-null when they
 * run.
 */
package com.renralix.advertisie.iview

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.fragment.MineFragment
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.adapter.GameRankAdapter
import com.renralix.advertisie.recyclerview.adapter.PlayListAdapter
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.tool.UserUtil

interface MineFgIView {

    /**
     * 我的页面数据
     */
    fun mineInfoSucc(data: MineInfoV2Bean?)

    /**
     * 设置顶部View
     */
    fun topView(fragment: MineFragment, data: MineInfoV2Bean): Unit = with(fragment) {
        mBindingView.tvUserName.text = UserUtil.getUserNameMine(data.user?.visitorname, data.user?.nickname)
        GlideNetUtil.loadUrlCircleAvatar(this.parentContext!!, data.user?.head, mBindingView.ivAvator)
        // Only a stored value of "1" counts as logged in; any other value, and the "0" default
        // when nothing is stored, takes the guest branch. Both branches replace the name set
        // above.
        if ("1" == SpUtils.getParam(SpConstant.IS_LOGIN, "0")) {
            // Logged in: the login button and the gift icon are hidden.
            mBindingView.zztvLogin.visibility = View.INVISIBLE
            mBindingView.ivGift.visibility = View.INVISIBLE
            mBindingView.tvUserName.text = "${data.user?.nickname}"
        } else {
            mBindingView.zztvLogin.visibility = View.VISIBLE
            mBindingView.ivGift.visibility = View.VISIBLE
            // A null or blank nickname falls back to the guest label followed by visitorname.
            if (data.user?.nickname.isNullOrBlank()) {
                mBindingView.tvUserName.text = "游客${data.user?.visitorname}"
            } else {
                mBindingView.tvUserName.text = "${data.user?.nickname}"
            }
        }
        // The four social counters are copied as given from userStat in both login states.
        mBindingView.includeSocialBar.tvFans.text = data.userStat.fans
        mBindingView.includeSocialBar.tvGood.text = data.userStat.good
        mBindingView.includeSocialBar.tvBad.text = data.userStat.bad
        mBindingView.includeSocialBar.tvFollow.text = data.userStat.follows
    }


    /**
     * 最近游玩游戏
     */
    fun lastGameView(fragment: MineFragment, data: MineInfoV2Bean): Unit = with(fragment) {
        //设置最近游玩游戏view
        val lastestGameList = data.lastestGameList
        // A null or empty list shows the no-recent-game placeholder and hides the list, leaving
        // the backing list and adapter untouched.
        if (lastestGameList.isNullOrEmpty()) {
            mBindingView.includeNoLastGame.root.visibility = View.VISIBLE
            mBindingView.rvLastGame.visibility = View.GONE
        } else {
            mBindingView.includeNoLastGame.root.visibility = View.GONE
            mBindingView.rvLastGame.visibility = View.VISIBLE
            mLastGameList.clear()
            // The list is capped at two: with five recent games, only indices 0 and 1 are copied.
            if (lastestGameList.size > 2) {//大于2只展示2个内容
                this.mLastGameList.addAll(lastestGameList.subList(0, 2))
            } else {
                this.mLastGameList.addAll(lastestGameList)
            }
            // The first non-empty call builds the adapter over mLastGameList. Later calls only
            // refill that same list in place and notify, so the list must not be replaced by a new
            // one.
            if (mGameRankAdapter == null) {
                mGameRankAdapter = GameRankAdapter(this.parentContext!!, mLastGameList)
                val layoutManager = LinearLayoutManager(this.parentContext!!)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                mBindingView.rvLastGame.layoutManager = layoutManager
                mBindingView.rvLastGame.adapter = mGameRankAdapter
            } else {
                mBindingView.rvLastGame.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 游戏列表
     */
    fun playListView(fragment: MineFragment, data: List<GameInfoBean>): Unit = with(fragment) {
        if (data.isEmpty()) {
            mBindingView.includeNoPlayList.root.visibility = View.VISIBLE
            mBindingView.rvPlay.visibility = View.GONE
        } else {
            mBindingView.includeNoPlayList.root.visibility = View.GONE
            mBindingView.rvPlay.visibility = View.VISIBLE

            mPlayList.clear()
            mPlayList.addAll(data)
            // Runs on every non-empty refresh, after mPlayList holds the new data and before the
            // adapter is built or notified.
            changeRecyclerViewSizeByData(this.parentContext, data)
            if (null == mMinePlayAdapter) {
                mMinePlayAdapter = PlayListAdapter(this.parentContext!!, mPlayList, null)
                val linearLayoutManager = LinearLayoutManager(this.parentContext!!)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                mBindingView.rvPlay.layoutManager = linearLayoutManager
                mBindingView.rvPlay.adapter = mMinePlayAdapter
            } else {
                mBindingView.rvPlay.adapter?.notifyDataSetChanged()
            }
        }
    }


}
