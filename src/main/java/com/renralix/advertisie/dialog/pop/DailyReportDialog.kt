/*
 * Shows a popup that requests a daily report from the server once, during construction, and fills
 * three lists from it: challenge users in a horizontal row, and games and feeds in vertical lists.
 * The constructor inflates the layout and binds it before initData starts the request, because the
 * success callback writes into the binding's RecyclerViews. Each list section is set up only when
 * its field in the response is non-null. The read button dismisses the popup, and showing and
 * dismissing use paired scale animations.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.HomeDailyReportBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.DialogDailyReportBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeDailyReportIteractor
import com.renralix.advertisie.recyclerview.adapter.DailyFeedsAdapter
import com.renralix.advertisie.recyclerview.adapter.DailyGameAdapter
import com.renralix.advertisie.recyclerview.adapter.DailyReportPkAdapter
import com.renralix.advertisie.util.T
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 日报弹窗：PK用户、游戏与动态
 */
class DailyReportDialog(private val mContext: Context) : BasePopupWindow(mContext) {

    /**
     * Set in init from the inflated content view, and every later access to the layout goes
     * through it.
     */
    private var mBinding: DialogDailyReportBinding
    /**
     * These are the backing lists the adapters are built with; being lazy, each one is allocated
     * on its first addAll in initView.
     */
    private val mPkList: MutableList<UserInfoBean> by lazy {
        mutableListOf<UserInfoBean>()
    }
    private val mGameList: MutableList<GameInfoBean> by lazy {
        mutableListOf<GameInfoBean>()
    }
    private val mFeedList: MutableList<FeedListItem> by lazy {
        mutableListOf<FeedListItem>()
    }

    init {
        setContentView(R.layout.dialog_daily_report)
        mBinding = DialogDailyReportBinding.bind(contentView);
        initData()
    }

    /**
     * Wires the dismiss button, then sends the report request with an empty parameter map. A
     * non-null success body goes to initView, a null body leaves the lists empty, and a failure
     * passes the server message to T.showMessage.
     */
    private fun initData() {
        mBinding.zztvRead.setOnClickListener {
            dismiss()
        }
        val map = HashMap<String, String>()
        HomeDailyReportIteractor().conn(mContext, map, object : NetAction<HomeDailyReportBean> {
            override fun succ(data: HomeDailyReportBean?) {
                data?.let {
                    initView(it)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Each section is guarded by let, so a null field leaves that RecyclerView with no layout
     * manager or adapter. The dismiss listener is set once more after the lists are filled.
     */
    private fun initView(data: HomeDailyReportBean) {
        data.challengeUsers?.let {
            mPkList.addAll(it)
            // Only the PK row scrolls horizontally; games and feeds use the default vertical
            // LinearLayoutManager.
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mBinding.includeUuPk.rvPk.layoutManager = manager
            mBinding.includeUuPk.rvPk.adapter = DailyReportPkAdapter(mContext, mPkList)
        }
        data.games?.let {
            mGameList.addAll(it)
            val adapter = DailyGameAdapter(mContext, mGameList, null)
            mBinding.includeUuGame.rvGame.layoutManager = LinearLayoutManager(mContext)
            mBinding.includeUuGame.rvGame.adapter = adapter
        }
        data.feeds?.let {
            mFeedList.addAll(it)
            val adapter = DailyFeedsAdapter(mContext, mFeedList)
            mBinding.includeUuFeed.rvFeeds.layoutManager = LinearLayoutManager(mContext)
            mBinding.includeUuFeed.rvFeeds.adapter = adapter
        }
        mBinding.zztvRead.setOnClickListener {
            dismiss()
        }

    }

    /**
     * The show animation scales along two axes at once, from top and from right, and the dismiss
     * animation uses the opposite directions so it reverses the entrance.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.TOP_TO_BOTTOM)
                .withScale(ScaleConfig.RIGHT_TO_LEFT).toShow()
    }


    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.BOTTOM_TO_TOP)
                .withScale(ScaleConfig.LEFT_TO_RIGHT).toDismiss();
    }
}
