/*
 * Shows the user's profile page. It wires each entry button to its screen and fills the header,
 * counters and VIP badge from the MineInfoV2Bean that arrives in mineInfoSucc after mineInfo runs.
 * Registrations with the login, red-point, user-info and play-list managers are made in
 * getBinding, initUi and initData, and all four are removed together in onDestroy.
 * Pull-to-refresh, login changes and requestData each re-run mineInfo, and every onResume
 * re-checks the banner ad. Scrolling fades the title bar in proportion to scroll distance, and
 * dragging the game list pauses pull-to-refresh.
 */
package com.renralix.advertisie.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FansListActivity
import com.renralix.advertisie.activity.feed.FeedMessageActivity
import com.renralix.advertisie.activity.feed.FollowListActivity
import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.activity.mall.AvatarMallActivity
import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.activity.mine.MyVipActivity
import com.renralix.advertisie.activity.mine.SettingActivity
import com.renralix.advertisie.activity.pk.PkRecordActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.FragmentMineBinding
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.MineFgIView
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.joint.adsdk.loader.AdSdkBannerAdLoader
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.persister.MineFgPersister
import com.renralix.advertisie.recyclerview.adapter.GameRankAdapter
import com.renralix.advertisie.recyclerview.adapter.PlayListAdapter
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.PlayGameManager
import com.renralix.advertisie.util.manager.RedPointManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.manager.login.UserLoginManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil

/**
 * 我的页面
 */
class MineFragment : BaseFragment(), MineFgPersister, MineFgIView,
    PlayGameManager.PlayListRefreshListener, UserLoginManager.OnUserLoginListener,
    AppUserManager.OnUserInfoChangeListener, RedPointManager.OnRedPointChangeListener {
    /**
     * Assigned in getBinding; every other member reaches views through it, so none of them may run
     * before the layout has been inflated.
     */
    lateinit var mBindingView: FragmentMineBinding
    var mMinePlayAdapter: PlayListAdapter? = null
    var mGameRankAdapter: GameRankAdapter? = null

    val mLastGameList: MutableList<GameInfoBean> by lazy { ArrayList<GameInfoBean>() }
    val mPlayList: MutableList<GameInfoBean> by lazy { ArrayList<GameInfoBean>() }

    /**
     * Null until the first updateBanner call; afterwards it is replaced only when the previous
     * request ended without a shown ad.
     */
    private var mBannerLoader: AdSdkBannerAdLoader? = null
    /**
     * Written only by the loader callbacks: true after onAdShow, false after no-ad or either
     * error. onFinish leaves it unchanged, so updateBanner reads the last outcome reported.
     */
    private var mIsBannerShow: Boolean = false

    //region 打印相关参数
    private val mIsLogOpen: Boolean = false

    //endregion

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with attachToParent false, so the container attaches the returned root itself.
        mBindingView = FragmentMineBinding.inflate(inflater, container, false)

        // Registered during inflation rather than in initUi; after this, login changes reach
        // onLoginStatusChange until onDestroy removes the listener.
        UserLoginManager.INSTANCE.addListener(this)
        return mBindingView
    }

    override fun initUi() {
        // From here on, red-point changes call onRedChange, which toggles the three badge dots.
        RedPointManager.INSTANCE.addRedPointChangeListener(this)
        mBindingView.ivRingMessage.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(parentContext, FeedMessageActivity::class.java)
                parentContext.startActivity(intent)
            }
        })

        //region 下拉刷新
        mBindingView.swRoot.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Re-requests the page data; the result comes back through mineInfoSucc.
                mineInfo(this@MineFragment)

                //2s后关闭刷新
                val handler = Handler(Looper.getMainLooper())
                // The spinner is stopped after a fixed 2000 ms whether or not the request has
                // finished, since mineInfoSucc never clears it.
                handler.postDelayed({ mBindingView.swRoot.isRefreshing = false }, 2000)
            }
        })
        // The refresh spinner cycles through these three colours.
        mBindingView.swRoot.setColorSchemeColors(
            ContextCompat.getColor(parentContext, R.color.c_yellow_272626),
            ContextCompat.getColor(parentContext, android.R.color.holo_green_dark),
            ContextCompat.getColor(parentContext, android.R.color.holo_blue_bright)
        )
        //endregion

        //region 修改状态栏
        mBindingView.nsvRoot.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                // Only scrollY drives the fade; the other offsets are just logged.
                ZZL.d(mIsLogOpen,"===scrollY===${scrollY}===")
                ZZL.d(mIsLogOpen,"===oldScrollY===${oldScrollY}===")

                //设置标题的透明度
                this@MineFragment.calculateOffset(scrollY)
            }
        })
        //endregion

        //region recycleView的滚动监听（主要用于与下拉刷新同时监听）
        mBindingView.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While the game list is dragged, pull-to-refresh is disabled so the gesture moves
                // the list instead of starting a refresh. It is re-enabled when scrolling stops.
                // SCROLL_STATE_SETTLING changes nothing, so refresh stays disabled until a fling
                // comes to rest.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ZZL.d("开始拖动")
                        mBindingView.swRoot.setEnabled(false)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        ZZL.d("暂停拖动")
                        mBindingView.swRoot.setEnabled(true)
                    }
                }

            }
        })
        //endregion

        mBindingView.zztvLogin.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                AppDialogUtil.showLogin(parentContext)
            }
        })
        mBindingView.includeBottomBar.llMyTask.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, MyTaskActivity::class.java))
            }
        })
        mBindingView.includeBottomBar.llStore.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, AvatarMallActivity::class.java))
            }
        })
        // The avatar text and the store entry both open AvatarMallActivity.
        mBindingView.zztvAvatar.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, AvatarMallActivity::class.java))
            }
        })
        mBindingView.includeBottomBar.llVip.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, MyVipActivity::class.java))
            }
        })
        mBindingView.includeSocialBar.llFollow.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, FollowListActivity::class.java))
            }
        })
        mBindingView.includeSocialBar.llFans.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, FansListActivity::class.java))
            }
        })
        mBindingView.ivEditAvatar.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                AppDialogUtil.modifyName(parentContext)
            }
        })
        //region toolbar区域
        AppUserManager.INSTANCE.register(this)
        //endregion

        mBindingView.includeTopMissionBar.llPkRecord.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(parentContext, PkRecordActivity::class.java))
            }
        })
        mBindingView.includeTopMissionBar.llMyFeeds.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(parentContext, MyFeedActivity::class.java)
                // MyFeedActivity serves both feed entries; the string extra pageType is "0" here
                // and "1" for the marked-feeds entry.
                intent.putExtra("pageType", "0")
                startActivity(intent)
            }
        })
        mBindingView.includeTopMissionBar.llMarkFeeds.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(parentContext, MyFeedActivity::class.java)
                intent.putExtra("pageType", "1")
                startActivity(intent)
            }
        })
    }

    private fun showAd() {
        // Returns without creating a loader when the container or context is missing, leaving
        // mBannerLoader as it was.
        if(mBindingView.flContainer == null || parentContext == null) {
            return
        }
        // The loader draws into flContainer; the callbacks only record whether an ad ended up
        // shown.
        mBannerLoader = AdSdkBannerAdLoader(
            parentContext!!, mBindingView.flContainer, object : BannerAdListener {
                /**
                 * 广告展示成功
                 */
                override fun onAdShow() {
                    mIsBannerShow = true
                }

                override fun onNoAd() {
                    mIsBannerShow = false
                }

                override fun onAdError() {
                    mIsBannerShow = false
                }

                override fun onOtherError() {
                    mIsBannerShow = false
                }

                override fun onFinish() {
                }
            })
        // Passes the fixed value 1005 to load; the outcome arrives later through the callbacks
        // above.
        mBannerLoader?.load(1005)
    }

    /**
     * Builds the first loader when none exists; after that, each call replaces the loader only when
     * the last request did not end in a shown ad.
     */
    private fun updateBanner() {
        // Called from every onResume. On the first resume the loader is created; on later ones a
        // shown banner is kept, while an empty or failed one is rebuilt.
        if (mBannerLoader == null) {
            showAd()
            return
        }
        if (!mIsBannerShow) {
            // The old loader is destroyed before showAd overwrites the field, so it is released
            // rather than left without a reference.
            mBannerLoader?.onDestory()
            showAd()
        }
    }

    override fun initData() {
        // Matched by removePlayListRefreshListener in onDestroy.
        PlayGameManager.INSTANCE.addPlayListRefreshListener(this)
    }

    override fun requestData() {
        // First load of the page; later loads come from pull-to-refresh and login changes.
        mineInfo(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the status bar stays transparent over the fading title
        // background, then the banner is re-checked.
        immersiveStatusBar(android.R.color.transparent, true)
        updateBanner()
    }

    override fun mineInfoSucc(data: MineInfoV2Bean?) {
        // With null data nothing is redrawn, so the previous content stays on screen.
        if (data != null) {
            topView(this, data)
            lastGameView(this, data)
            // A null playList leaves the current play list untouched, while the header and
            // last-game views are still refreshed.
            data.playList?.let {
                playListView(this, it)
            }
        }
        // All counters below need a user. When data exists but user is null, the header still
        // updates but the counters keep their previous text.
        if (data?.user != null) {
            // The listener is re-set on each successful load, so the settings screen receives the
            // nickname from the latest data.
            mBindingView.ivSetting.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    val intent = Intent(parentContext, SettingActivity::class.java)
                    // nickname is nullable, so an empty name is passed when it is missing.
                    intent.putExtra("userName", data.user?.nickname?.toString() ?: "")
                    startActivity(intent)
                }
            })

            //首次登录时间以字符串保存
            val firstLoginTime: String = SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                parentContext,
                SpConstant.FIRST_LOGIN_PREFIX + data.user?.uid, "").toString()
            // A stored value that parses as a long is passed to DateUtil.diffDay and the result is
            // shown. An empty or non-numeric value falls through to "1", so a user with no record
            // sees "1" day.
            NumberUtil.toLongSafe(firstLoginTime)?.let {
                loginText(DateUtil.diffDay(it))
            } ?: kotlin.run {
                loginText("1")
            }
            // A missing coin count shows "0", and the same value is cached under USER_COIN_NUM for
            // other screens.
            gameCoinText(data.user?.coin ?: "0")
            SpUtils.setParam(SpConstant.USER_COIN_NUM, data.user?.coin ?: "0")
            couponText(data.user?.adTicket ?: "0")
            myTaskText(data.missionCount ?: "0")
            storeText(data.itemCount ?: "0")
            // When CLOSE_VIP is set the badge shows "0", but the real level and points are still
            // stored below.
            if (MyVipActivity.CLOSE_VIP) {
                vipText("0")
            } else {
                vipText(data.user?.vipLvl ?: "0")
            }
            SpUtils.setParam(SpConstant.VIP_LEVEL, data.user?.vipLvl ?: "0")
            SpUtils.setParam(SpConstant.VIP_POINT, data.user?.vipPoint ?: "0")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner loader is destroyed and all four manager registrations are undone here.
        mBannerLoader?.onDestory()
        PlayGameManager.INSTANCE.removePlayListRefreshListener(this)
        UserLoginManager.INSTANCE.removeListener(this)
        AppUserManager.INSTANCE.unregister(this)
        RedPointManager.INSTANCE.removeRedPointChangeListener(this)
    }

    override fun onPlayDataChange(playList: List<GameInfoItem>) {
    }

    /**
     * The list height is the size_82 dimension times the item count. For example, with size_82
     * resolving to 82 px, three items give 246 px, and an empty list gives 0. A null context
     * returns without change.
     */
    fun changeRecyclerViewSizeByData(context: Context?, playList: List<GameInfoBean>) {
        if (context == null) {
            return
        }
        val singleHeight: Float = context.resources.getDimension(R.dimen.size_82)
        val tempHeight: Float = singleHeight * playList.size
        val params = mBindingView.rvPlay.layoutParams
        // Only the height of the existing layout params is written; if the view has no params,
        // nothing changes.
        params?.height = tempHeight.toInt()
    }

    /**
     * 计算并设置标题透明度
     */
    private fun calculateOffset(offset: Int) {
        val tempHeight = (mBindingView.ivStatusbar.getHeight()).toFloat()
        // The fade distance is the size_80 dimension; the status-bar image height is used only
        // when parentContext is null.
        val realHeight = parentContext?.resources?.getDimension(R.dimen.size_80) ?: (tempHeight + 0f)
        //防止除数等于0
        if (realHeight <= 0f) {
            // Logs through ErrLoggerUtil and leaves both alphas as they were.
            ErrLoggerUtil.showErrLogger(parentContext,"calculateOffset")
            return
        }
        // Ratio of scroll to fade distance. For example, with realHeight 160 a scrollY of 80 gives
        // 0.5, and a scrollY of 0 gives 0, making both views transparent.
        val offsetFlag: Float = offset / realHeight //类型为float
        // Exact 0 and 1 are set directly, and any other ratio is applied as is, so the status bar
        // image and title background always share the same alpha.
        if (offsetFlag == 0f) {
            mBindingView.ivStatusbar.setAlpha(0f)
            mBindingView.ivTitleBg.setAlpha(0f)
        } else if (offsetFlag == 1f) {
            mBindingView.ivStatusbar.setAlpha(1f)
            mBindingView.ivTitleBg.setAlpha(1f)
        } else {
            mBindingView.ivStatusbar.setAlpha(offsetFlag)
            mBindingView.ivTitleBg.setAlpha(offsetFlag)
        }
    }

    /**
     * For example, loginText("5") shows a bold "5 " followed by the grey label.
     */
    private fun loginText(days: String): Unit {
        formatText(mBindingView.tvLoginDays, days, "天登录")
    }

    private fun gameCoinText(coinNum: String): Unit {
        formatText(mBindingView.tvGameCoin, coinNum, "游游币")
    }

    private fun couponText(couponNum: String): Unit {
        formatText(mBindingView.tvSkipAdCoupon, couponNum, "免广告券")
    }

    /**
     * Builds two spans: the value plus a trailing space in bold-italic black at size_11, then the
     * label in grey at size_8. A null view returns early; parentContext must be non-null, because
     * the !! throws otherwise.
     */
    private fun formatText(tv: TextView?, text1: String, text2: String): Unit {
        if (tv == null) {
            return
        }
        val text1Size: Int = parentContext!!.resources.getDimension(R.dimen.size_11).toInt()
        val text1Span: SpannableStringBuilder = SpanBuilder.Builder(text1 + " ")
            .drawTypeFaceBoldItalic()
            .drawTextColor(Color.BLACK)
            .drawTextSizeAbsolute(text1Size)
            .build()
        val text2Size: Int = parentContext!!.resources.getDimension(R.dimen.size_8).toInt()
        val text2Span: SpannableStringBuilder = SpanBuilder.Builder(text2)
            .drawTextColor(ContextCompat.getColor(parentContext,R.color.c_grey_848484))
            .drawTextSizeAbsolute(text2Size)
            .build()
        // Appends both spans in order and applies the result to tv, replacing its previous text.
        SpanLite.with(tv).append(text1Span).append(text2Span).active()
    }

    private fun myTaskText(taskNum: String): Unit {
        formatTextBottom(mBindingView.includeBottomBar.tvTask, taskNum, "个待完成")
    }

    private fun storeText(productNum: String): Unit {
    }

    /**
     * Reverses formatText's order: the grey "VIP " label comes first, then the level in
     * bold-italic green. Like formatText, it requires a non-null parentContext.
     */
    private fun vipText(vipLv: String): Unit {
        val text2Size: Int = parentContext!!.resources.getDimension(R.dimen.size_9).toInt()
        val text2Span: SpannableStringBuilder = SpanBuilder.Builder("VIP ")
            .drawTextColor(ContextCompat.getColor(parentContext,R.color.c_grey_848484))
            .drawTextSizeAbsolute(text2Size)
            .build()
        val text1Size: Int = parentContext!!.resources.getDimension(R.dimen.size_10).toInt()
        val text1Span: SpannableStringBuilder = SpanBuilder.Builder(vipLv)
            .drawTypeFaceBoldItalic()
            .drawTextColor(ContextCompat.getColor(parentContext,R.color.c_green_00ed7d))
            .drawTextSizeAbsolute(text1Size)
            .build()
        SpanLite.with(mBindingView.includeBottomBar.tvVipLv).append(text2Span).append(text1Span).active()
    }

    /**
     * Same two-span layout as formatText, but the number is green at size_10 and the label is at
     * size_9.
     */
    private fun formatTextBottom(tv: TextView?, text1: String, text2: String): Unit {
        if (tv == null) {
            return
        }
        val text1Size: Int = parentContext!!.resources.getDimension(R.dimen.size_10).toInt()
        val text1Span: SpannableStringBuilder = SpanBuilder.Builder(text1 + " ")
            .drawTypeFaceBoldItalic()
            .drawTextColor(ContextCompat.getColor(parentContext,R.color.c_green_00ed7d))
            .drawTextSizeAbsolute(text1Size)
            .build()
        val text2Size: Int = parentContext!!.resources.getDimension(R.dimen.size_9).toInt()
        val text2Span: SpannableStringBuilder = SpanBuilder.Builder(text2)
            .drawTextColor(ContextCompat.getColor(parentContext,R.color.c_grey_848484))
            .drawTextSizeAbsolute(text2Size)
            .build()
        SpanLite.with(tv).append(text1Span).append(text2Span).active()
    }

    /**
     * 登录状态变化
     */
    override fun onLoginStatusChange() {
        // Any login status change reloads the whole page through mineInfo.
        mineInfo(this)
    }

    override fun onUserChange(userInfo: UserInfoBean) {
        // The shown name comes from UserUtil.getUserName choosing between visitorname and
        // nickname, and the avatar is loaded as a circle into ivAvator.
        mBindingView.tvUserName.setText(UserUtil.getUserName(userInfo.visitorname, userInfo.nickname))
        GlideNetUtil.loadUrlCircleAvatar(parentContext, userInfo.head, mBindingView.ivAvator)
    }

    override fun onRedChange() {
        // Each status code controls one dot: the task entry, the message bell and the PK record. A
        // dot is VISIBLE when checkStatus returns true and GONE otherwise, so a hidden dot takes
        // no space.
        if (RedPointManager.INSTANCE.checkStatus("101003")) {
            mBindingView.includeBottomBar.ivTaskRed.visibility = View.VISIBLE
        } else {
            mBindingView.includeBottomBar.ivTaskRed.visibility = View.GONE
        }

        if (RedPointManager.INSTANCE.checkStatus("101002")) {
            mBindingView.ivRingRed.visibility = View.VISIBLE
        } else {
            mBindingView.ivRingRed.visibility = View.GONE
        }

        if (RedPointManager.INSTANCE.checkStatus("101001")) {
            mBindingView.includeTopMissionBar.ivPkRed.visibility = View.VISIBLE
        } else {
            mBindingView.includeTopMissionBar.ivPkRed.visibility = View.GONE
        }
    }

}
