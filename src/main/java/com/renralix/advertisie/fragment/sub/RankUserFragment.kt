/*
 * Shows one game's user ranking as a paged list, and the current user's own row above it. initData
 * parses an embedded JSON literal into a single GameInfoBean for the game-name list. initUi builds
 * that list, the swipe-refresh control and a RankUserPager whose load callback calls rankUser.
 * rankUserSucc receives each page, advances the shared cursor mLastIdx and refreshes the
 * current-user row. mBinding is lateinit, so getBinding must run before initUi or
 * updateAppUserView touch any view.
 */
package com.renralix.advertisie.fragment.sub

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.RankUserBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.FragmentRankUserBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.persister.fg.RankUserFgPersister
import com.renralix.advertisie.recyclerview.adapter.GameNameAdapter
import com.renralix.advertisie.recyclerview.adapter.RankUserAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.impl.RankUserPager
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.tool.UserUtil

class RankUserFragment : BaseFragment(), RankUserFgPersister {

    /// 数据
    private val mGameList by lazy { arrayListOf<GameInfoBean>() }

    /**
     * Created on the first initGameList call; later calls only notify the existing adapter that
     * the data changed.
     */
    private var mAdapter: GameNameAdapter? = null
    private lateinit var mRankUserAdapter: RankUserAdapter

    /**
     * Built in initGameList, so it stays null until initUi runs; its dataList feeds
     * mRankUserAdapter.
     */
    var mPager: RankUserPager<UserInfoBean>? = null

    private lateinit var mBinding: FragmentRankUserBinding

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflated without a parent; the binding is kept so the other methods can reach views.
        mBinding = FragmentRankUserBinding.inflate(inflater)
        return mBinding
    }

    private val data =
        "{\"gid\":9,\"name\":\"超级猩球\",\"gameUrl\":\"https://h5-static.game-host.example/game/cjqx/index.html\",\"gameDownUrl\":\"https://h5-static.game-host.example/test/game/pkg/9_1667467114385.zip\",\"gameMd5\":\"91ba59edf143dfe285f8aa57b588ee67\",\"intro\":\"超级猩球\",\"icon\":\"https://h5-static.game-host.example/app/icon/9_1658284280403.png\",\"cover\":\"https://h5-static.game-host.example/app/cover/9.png\",\"banner\":\"https://h5-static.game-host.example/app/banner/9_1658284529667.png\",\"video\":\"https://h5-static.game-host.example/vedio/9.mp4\",\"videoMd5\":\"\",\"screenMode\":1,\"size\":0,\"type\":1,\"loadingTime\":3,\"star\":\"8\",\"youngFlag\":\"\",\"published\":0,\"sortId\":0,\"isHot\":0,\"isNew\":0,\"status\":1,\"rank\":9}"

    override fun initData() {
        initGameData()
    }

    override fun initUi() {
        initGameList()
    }

    private fun initGameList() {
        if (mAdapter == null) {
            mAdapter = GameNameAdapter(parentContext!!, mGameList)
            val lm = LinearLayoutManager(parentContext!!)
            mBinding.rvGame.layoutManager = lm
            mBinding.rvGame.adapter = mAdapter
        } else {
            mBinding.rvGame.adapter?.notifyDataSetChanged()
        }
        mBinding.swRoot.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh resets the paging cursor so that rankUser asks for the list from the
                // start.
                mLastIdx = "0"

                rankUser(this@RankUserFragment, mLastIdx, "9")
                // The spinner is cleared after a fixed 1000 ms, whether or not the request has
                // answered by then.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    mBinding.swRoot.isRefreshing = false
                }, 1000)
            }
        })
        //设置进度条的颜色变化
        mBinding.swRoot.setColorSchemeColors(
            ContextCompat.getColor(
                parentContext!!,
                R.color.c_yellow_272626
            ),
            ContextCompat.getColor(parentContext!!, android.R.color.holo_green_dark),
            ContextCompat.getColor(parentContext!!, android.R.color.holo_blue_bright)
        )

        mPager = RankUserPager(parentContext!!)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(pos: Int) {
                // At position 0 the cursor is reset to "0" to reload from the start; any other
                // position reuses the lastIdx saved by the last response.
                if (pos == 0) {
                    mLastIdx = "0"
                }
                rankUser(this@RankUserFragment, mLastIdx, "9")
            }
        })
        // The adapter is given the pager's dataList; the !! throws if mPager or its list is null
        // here.
        mRankUserAdapter = RankUserAdapter(parentContext!!, mPager?.dataList!!)
        val lm = LinearLayoutManager(parentContext!!)
        mPager?.setLayoutManager(lm)
        mPager?.initAdapter(mRankUserAdapter)
        mPager?.setPullEnable(false)

    }

    /**
     * Uses whatever cursor is current, which is "0" until the first rankUserSucc arrives.
     */
    override fun requestData() {
        rankUser(this@RankUserFragment, mLastIdx, "9")
    }

    private fun initGameData() {
        // Turns the JSON literal above into one GameInfoBean, so mGameList holds exactly one entry
        // after initData.
        val gameInfoBean = GsonUtil.gson.fromJson(data, GameInfoBean::class.java)
        mGameList.add(gameInfoBean)
    }

    /// 数据

    var mLastIdx = "0"

    /**
     * Stores the returned lastIdx before adding the page, so the next getDataFromNet call
     * continues after these rows.
     */
    override fun rankUserSucc(data: RankUserBean<UserInfoBean>) {
        mLastIdx = data.lastIdx


        mPager?.addDatas(data)

        // When curUserInfo is null, the current-user row keeps its previous contents.
        if (data.curUserInfo != null) {
            updateAppUserView(data.curUserInfo!!)
        }
    }

    private fun updateAppUserView(data: UserInfoBean) {
        // Ranks 1 to 3 get their own drawable and white text; any other value, for example 7, gets
        // black text with the background removed.
        when (NumberUtil.toIntSafeDefalutZero(data.rank)) {
            1 -> {
                mBinding.tvRank.background =
                    ContextCompat.getDrawable(parentContext!!, R.drawable.app_rank1)
                mBinding.tvRank.setTextColor(ContextCompat.getColor(parentContext!!, R.color.c_white_ffffff))
            }
            2 -> {
                mBinding.tvRank.background =
                    ContextCompat.getDrawable(parentContext!!, R.drawable.app_rank2)
                mBinding.tvRank.setTextColor(ContextCompat.getColor(parentContext!!, R.color.c_white_ffffff))
            }
            3 -> {
                mBinding.tvRank.background =
                    ContextCompat.getDrawable(parentContext!!, R.drawable.app_rank3)
                mBinding.tvRank.setTextColor(ContextCompat.getColor(parentContext!!, R.color.c_white_ffffff))
            }
            else -> {
                mBinding.tvRank.setTextColor(ContextCompat.getColor(parentContext!!, R.color.c_black_000000))
                mBinding.tvRank.background = null
            }
        }
        // The raw rank string is shown, not the parsed number used for styling.
        mBinding.tvRank.text = data.rank

        GlideNetUtil.loadUrlCircleAvatar(parentContext!!, data.head, mBinding.ivHead)

        mBinding.tvUserName.text = UserUtil.getUserName(data.visitorname, data.nickname)
        // Score is shown followed by the 分 suffix, e.g. 120 becomes "120分".
        mBinding.tvScore.text = "${data.score}分"


        // The test is rank <= 2, so ranks 1 and 2 get the highlight drawable, and so does any
        // value of 0 or below. Rank 3 gets the grey row even though its tvRank gets a medal
        // drawable.
        val rank = NumberUtil.toIntSafeDefalutZero(data.rank)
        if (rank <= 2) {
            mBinding.llUserView.background =
                ContextCompat.getDrawable(parentContext!!, R.drawable.gd_game_user_rank)
        } else {
            mBinding.llUserView.setBackgroundColor(
                ContextCompat.getColor(
                    parentContext!!,
                    R.color.c_grey_dbdbdb
                )
            )
        }
    }
}
