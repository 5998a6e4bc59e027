/*
 * Shows another user's profile page, picked by the userId extra, and keeps its follow state in
 * step with FeedOptManager. The id read in loadData goes to proFileInfo on the first request and
 * again on each pull-to-refresh. proFileInfoSucc stores the user and passes the same profile bean
 * to topView, lastGameView and playListView, in that order. The activity registers itself as a
 * relation listener in loadData, unregisters in onDestroy, and acts only on changes whose uid
 * matches the shown user.
 */
package com.renralix.advertisie.activity.mine

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ProFileInfoBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.ActivityUserDetailBinding
import com.renralix.advertisie.iview.mine.UserDetailIView
import com.renralix.advertisie.persister.mine.UserDetailPersister
import com.renralix.advertisie.recyclerview.adapter.GameRankAdapter
import com.renralix.advertisie.recyclerview.adapter.PlayListAdapter
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager

class UserDetailActivity : BaseActivity(), UserDetailPersister, UserDetailIView,
    FeedOptManager.OnFeedRelationChangeListener {

    lateinit var mBinding: ActivityUserDetailBinding

    //最近常玩
    var mGameRankAdapter: GameRankAdapter? = null

    //游玩列表
    var mMinePlayAdapter: PlayListAdapter? = null

    //平台用户信息
    var mUserData: UserInfoBean? = null

    val mLastGameList: MutableList<GameInfoBean> by lazy {
        ArrayList<GameInfoBean>()
    }

    val mPlayList: MutableList<GameInfoBean> by lazy {
        ArrayList<GameInfoBean>()
    }

    //用户Id
    private var mUserId: String? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityUserDetailBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        // This is null when the extra is absent; the null id is still passed to proFileInfo, and
        // no relation change can ever match it.
        mUserId = intent.getStringExtra("userId")

        FeedOptManager.INSTANCE.register(this)
    }

    override fun loadUI() {
        //沉浸式
        immersiveStatusBar(android.R.color.transparent, true)

        mBinding.ivBack.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })

        // The spinner is cleared on a fixed 1000 ms timer rather than when the request answers, so
        // it can stop before or after the new data arrives.
        mBinding.swRoot.setOnRefreshListener {
            proFileInfo(this, mUserId)
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.swRoot.isRefreshing = false
            }, 1000)
        }

        mBinding.swRoot.setColorSchemeColors(
            ContextCompat.getColor(mContext, R.color.c_yellow_272626),
            ContextCompat.getColor(mContext, android.R.color.holo_green_dark),
            ContextCompat.getColor(mContext, android.R.color.holo_blue_bright)
        )
    }

    override fun requestData() {
        proFileInfo(this, mUserId)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
    }

    override fun proFileInfoSucc(data: ProFileInfoBean) {
        // This is overwritten on every successful load, so a refresh replaces the previous user
        // rather than merging with it.
        mUserData = data.user

        topView(this, data)
        lastGameView(this, data)
        playListView(this, data)
    }

    override fun onRelationChange(uid: String, followed: String) {
        // For example, a change for uid 42 while user 42 is shown calls followSetting(this,
        // followed, 42), and changes for any other uid are ignored.
        if (uid == mUserId) {
            followSetting(this, followed, uid)
        }
    }
}
