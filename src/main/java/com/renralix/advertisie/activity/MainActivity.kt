/*
 * Runs the app's main screen: four tab pages in a ViewPager2 under a bottom bar, a rank overlay,
 * and a "blink" button that shows PK challenges in a dialog. The binding and EventBus registration
 * come first in getBinding, and every later use of mBinding depends on that. The pages are built
 * at once from a HomeInitBean passed in the intent, or else after homeInit(this) reaches
 * homeInitSucc. Once idle, asynchIdle starts the SDK managers, runs the unregister check that
 * gates daily sign-in and the update check, and opens the first blink guide. Dialog callbacks,
 * EventBus messages and red-dot listeners then drive tab changes and badge visibility.
 */
package com.renralix.advertisie.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.bean.jbean.pk.PkRevengeRedBean
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityMainBinding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.pop.BlinkMessageDialog
import com.renralix.advertisie.dialog.pop.TaskCompleteDialog
import com.renralix.advertisie.dialog.pop.base.BaseGuideDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.dialog.util.AppGuideUtil
import com.renralix.advertisie.dialog.util.AppUpdateDialogUtil
import com.renralix.advertisie.dialog.util.PkDialogUtil
import com.renralix.advertisie.fragment.RankFragment
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.iview.MainIView
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.mob.MobManager
import com.renralix.advertisie.joint.tpns.TxPushManager
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.persister.MainPersister
import com.renralix.advertisie.recyclerview.v2adpter.MainVp2Adapter
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.AdvManager
import com.renralix.advertisie.util.manager.AppBlinkPicsManager
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.RedPointManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.webapp.helper.WebViewCacheManager
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * homeInit, mineSign, pkRand, pkRandCustomize and pkCancel are called with this activity, and the
 * matching *Succ overrides below are where it reacts to their data.
 */
class MainActivity : BaseActivity(), MainPersister, MainIView, BlinkMessageDialog.OnBlinkCallBackListener, PkManager.OnPkRedPointChangeListener, RedPointManager.OnRedPointChangeListener {

    /**
     * Built on first access, which is normally initViewPager; a tap on the community tab before
     * that also creates it through getFeedFragment.
     */
    val mAdapter: MainVp2Adapter by lazy { MainVp2Adapter(this) }
    /**
     * Assigned only in getBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityMainBinding
    /**
     * Set only from the "homeInit" intent extra; homeInitSucc does not store its data here, so
     * this stays null when the pages were built from a request.
     */
    var mHomeInit: HomeInitBean? = null
    override fun getBinding(): ActivityMainBinding {
        // Paired with the unregister in onDestroy; this activity must be registered for
        // onMessageEvent to receive tab-switch messages.
        EventBus.getDefault().register(this)
        mBinding = ActivityMainBinding.inflate(layoutInflater); return mBinding
    }

    override fun loadData() {
        // Removed again in onDestroy; while registered, onRedChange updates the community and mine
        // badges.
        RedPointManager.INSTANCE.addRedPointChangeListener(this)
        val serializableExtra = intent.getSerializableExtra("homeInit")
        // A missing extra, or one of another type, leaves mHomeInit null, so loadUI requests the
        // data with homeInit instead.
        if (serializableExtra is HomeInitBean) {
            mHomeInit = serializableExtra
        }
        ZZL.d("渠道:${AppUtil.getAdPosition(mContext)}")
        ZZL.d("===")
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        initBottomView()
        // Runs before the blink button listener is set, so obtainNextPkItem and the guide code in
        // asynchIdle find PkManager initialised.
        PkManager.INSTANCE.init(mContext)
        mBinding.tvRank.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Opens the rank lists over the tabs in flContainer; a second press closes them.
                val rank = supportFragmentManager.findFragmentById(R.id.flContainer)
                // findFragmentById returns whatever fragment is in flContainer, so the toggle
                // removes it whatever its type and adds a new RankFragment only when the container
                // is empty.
                supportFragmentManager.beginTransaction().apply { if (rank == null) add(R.id.flContainer, RankFragment()) else remove(rank) }.commit()
            }
        })
        // Both branches end in initViewPager: directly here, or from homeInitSucc once the
        // homeInit request succeeds.
        if (mHomeInit != null) {
            initViewPager()
        } else {
            homeInit(this)
        }
        if (intent?.getStringExtra("source") == "sourceJump") {
            // The stored flag is a String parsed with a zero default, so a missing or non-numeric
            // value gives 0 and skips the customised PK. Only values above 0 trigger it, e.g. "1".
            if (NumberUtil.toIntSafeDefalutZero(SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, "newUserGuide", "0") as String) > 0) {
                pkRandCustomize(this)
            }
        }
    }

    /**
     * Reached when an existing instance receives a new launch; unlike loadUI it does not check
     * newUserGuide. Without setIntent the activity's intent still holds the first launch's extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("source") == "sourceJump") {
            pkRandCustomize(this)
        }
    }

    override fun asynchIdle() {
        // The ad SDK starts 3000 ms later on the main looper, after the other managers below have
        // been set up.
        Handler(Looper.getMainLooper()).postDelayed({
            AdSdkManager.INSTANCE.init(mContext)
        }, 3000)
        ApkDownManager.INSTANCE.initData(mContext)
        WebViewCacheManager.INSTANCE.initData(mContext)
        // The sign-in and update check only run through afterCheckUnRegister, which this call
        // reaches when no unregister is pending within 30 days, or after the user confirms in the
        // dialog.
        unRegisterChecked()
        AppUserManager.INSTANCE.init(mContext)
        AppBlinkPicsManager.INSTANCE.initData(mContext)
        // The uid defaults to "0" here, whereas unRegisterChecked reads the same key with a
        // default of "".
        TxPushManager.INSTANCE.login(mContext, SpUtils.getParam(SpConstant.PLAT_UID, "0") as String)
        AppGuideUtil.showBlinkGuideStep1(mContext, object : BaseGuideDialog.OnGuideListener {
            override fun onGuideNext() {
                // The stored guide bean is read and then cleared, so it is shown at most once;
                // later guide completions fetch a new PK.
                val mGuidePkBean = PkManager.INSTANCE.mGuidePkBean
                PkManager.INSTANCE.mGuidePkBean = null
                if (null == mGuidePkBean) {
                    // With no stored bean, a non-empty MobManager map selects the customised
                    // request and an empty one the plain random request.
                    if (MobManager.INSTANCE.mMobMap.size > 0) {
                        pkRandCustomize(this@MainActivity)
                    } else {
                        pkRand(this@MainActivity)
                    }
                } else {
                    pkRandSucc(mGuidePkBean)
                }
            }

            override fun onGuideCancel() {
            }
        })
        AdvManager.INSTANCE.initData(mContext)
    }

    /**
     * Swiping is disabled, so pages change only through setCurrentItem from the bottom bar or
     * onMessageEvent. An offscreen limit of 5 keeps all four pages alive, and positions outside
     * 0..3 leave the bar unchanged.
     */
    private fun initViewPager() {
        mBinding.vp2.apply {
            adapter = mAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = false
            offscreenPageLimit = 5
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> selectedMain()
                        1 -> selectedRank()
                        2 -> selectedCommunity()
                        3 -> selectedMine()
                    }
                }
            })
        }
    }

    /**
     * Only logs whether a given package is installed; it loads no data.
     */
    override fun requestData() {
        ZZL.d("是否安装王者荣耀:${ApkUtil.isInstalledApp(mContext, "com.tencent.tmgp.sgame")}")
    }

    private fun initBottomView() {
        // Paints the main tab as selected before any page has been reported, matching the pager's
        // initial position 0.
        selectedMain()
        mBinding.includeBottom.rlMain.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                selectedMain()
                // setCurrentItem without smooth scroll jumps straight to the page; the page
                // callback then repaints the bar a second time with the same result.
                mBinding.vp2.setCurrentItem(0, false)
            }
        })
        mBinding.includeBottom.rlRank.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                selectedRank()
                mBinding.vp2.setCurrentItem(1, false)
            }
        })
        // Uses a 2000 ms click interval instead of the listener's default, so repeated taps cannot
        // open several blink dialogs.
        mBinding.includeBottom.rlFlash.setOnClickListener(object : IntervalOnClickListener(2000) {
            override fun intervalOnClick(v: View?) {
                val item = PkManager.INSTANCE.obtainNextPkItem()
                RenraLixEventManager.INSTANCE.blinkStart()
                // A queued item from PkManager is marked "0" and shown; onCancel and onNextBlink
                // later call pkCancel only for such items. With an empty queue a random PK is
                // requested, and pkRandSucc marks it "1".
                if (null != item) {
                    item.isPositive = "0"
                    PkDialogUtil.showBlingMessage(mContext, item, this@MainActivity)
                } else {
                    pkRand(this@MainActivity)
                }
            }
        })
        mBinding.includeBottom.rlCommunity.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                selectedCommunity()
                mBinding.vp2.setCurrentItem(2, false)
                // getFeedFragment may return null while the feed page does not exist yet, in which
                // case selectedSelf is skipped.
                mAdapter.getFeedFragment()?.selectedSelf()
            }
        })
        mBinding.includeBottom.rlMine.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                selectedMine()
                mBinding.vp2.setCurrentItem(3, false)
            }
        })
    }

    /**
     * Each of the four selected* methods sets the icon and text colour of every tab and the same
     * bar background, so the result does not depend on which tab was shown before.
     */
    private fun selectedMain() {
        mBinding.includeBottom.ivMain.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_main_selected))
        mBinding.includeBottom.tvMain.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_2e2e2e))
        mBinding.includeBottom.ivRank.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivCommunity.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvCommunity.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivMine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_mine_unselected))
        mBinding.includeBottom.tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.zzllBottomBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff_t82))
    }


    private fun selectedRank() {
        mBinding.includeBottom.ivMain.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_main_unselected))
        mBinding.includeBottom.tvMain.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivRank.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_selected))
        mBinding.includeBottom.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_2e2e2e))
        mBinding.includeBottom.ivCommunity.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvCommunity.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivMine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_mine_unselected))
        mBinding.includeBottom.tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.zzllBottomBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff_t82))
    }

    private fun selectedCommunity() {
        mBinding.includeBottom.ivMain.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_main_unselected))
        mBinding.includeBottom.tvMain.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivRank.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivCommunity.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_selected))
        mBinding.includeBottom.tvCommunity.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_2e2e2e))
        mBinding.includeBottom.ivMine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_mine_unselected))
        mBinding.includeBottom.tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.zzllBottomBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff_t82))
    }

    private fun selectedMine() {
        mBinding.includeBottom.ivMain.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_main_unselected))
        mBinding.includeBottom.tvMain.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivRank.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivCommunity.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_game_unselected))
        mBinding.includeBottom.tvCommunity.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
        mBinding.includeBottom.ivMine.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_tab_mine_selected))
        mBinding.includeBottom.tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_2e2e2e))
        mBinding.includeBottom.zzllBottomBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff_t82))
    }

    /**
     * HOME and BACK are consumed, so the activity is never finished by BACK. With isFinishing
     * false, moveTaskToBack sends the task to the background only when this activity is the root
     * of its task.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                moveTaskToBack(this.isFinishing)
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun homeInitSucc(data: HomeInitBean) {
        // The returned data is not kept; only the pages are built.
        initViewPager()
    }

    override fun mineSignSucc(data: MineSignBean) {
        // Saves today's date string so that daySign skips the request for the rest of that date.
        SpUtils.setParam(SpConstant.LAST_SIGN_TIME, TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE))
        val completeDialog = TaskCompleteDialog(this)
        // A null coin count is shown as "0".
        completeDialog.setData(data.signIncCoin ?: "0", "签到成功")
        completeDialog.show()
    }

    override fun pkRandSucc(data: PkRandBean) {
        // "1" marks challenges fetched by pkRand; onCancel then skips pkCancel, and onPk logs them
        // as invites rather than revenges.
        data.isPositive = "1"
        PkDialogUtil.showBlingMessage(mContext, data, this)
    }

    override fun pkRedPointSucc(data: PkRevengeRedBean) {
        // num is parsed with a zero default, so a missing or non-numeric count hides the dot,
        // while "3" shows it.
        if (NumberUtil.toIntSafeDefalutZero(data.num) > 0) {
            mBinding.includeBottom.ivBlinkRed.visibility = View.VISIBLE
        } else {
            mBinding.includeBottom.ivBlinkRed.visibility = View.GONE
        }
    }

    /**
     * Calls mineSign at most once per formatted date: when the stored date equals today's string
     * it returns early, and any other stored value leads to a request.
     */
    override fun daySign() {
        val timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE)
        val lastSignTime = SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") as String
        if (timeByFormat == lastSignTime) {
            return
        }
        mineSign(this)
    }

    // 检查是否已经在30天内注销
    override fun unRegisterChecked() {
        // The unregister time is stored per uid under a prefixed key in the app file, as a String
        // of a long value with "-1" meaning none.
        val platUid = SpUtils.getParam(SpConstant.PLAT_UID, "")
        val lastUnRegisterTimeDan = SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.LAST_UN_REGISTER_TIME_PREFIX + platUid, "-1") as String
        val lastUnRegisterTime = NumberUtil.toLongSafe(lastUnRegisterTimeDan)
        // A stored value that toLongSafe cannot parse is treated like "-1", so the app continues
        // straight to afterCheckUnRegister.
        if (lastUnRegisterTimeDan != "-1" && null != lastUnRegisterTime) {
            val differ = DateUtil.diffDayNum(lastUnRegisterTime)
            // The bound is inclusive: a difference of 30 days still shows the dialog, while 31
            // days falls through to the else branch.
            if (differ <= 30) {
                AppDialogUtil.showCancelUnRegisterDialog(mContext, object : DialogConfirmCallBack {
                    override fun onLeft() {
                        // Ends the whole process, so neither sign-in nor the update check runs.
                        exitProcess(0)
                    }

                    override fun onRight() {
                        // Resets the stored time to "-1" before continuing, so later launches skip
                        // the dialog for this uid.
                        SpUtils.setParam(SpUtils.FILE_NAME_APP, this@MainActivity.mContext, SpConstant.LAST_UN_REGISTER_TIME_PREFIX + platUid, "-1")
                        afterCheckUnRegister()
                    }
                })
            } else {
                // Past the 30 days the app goes on as without a pending unregister.
                afterCheckUnRegister()
            }
        } else {
            afterCheckUnRegister()
        }
    }

    /**
     * Sign-in is attempted first, then the update check; both are reached only after the
     * unregister check has cleared.
     */
    private fun afterCheckUnRegister() {
        daySign()
        AppUpdateDialogUtil.checkUpdate(mContext)
    }

    override fun onCancel(data: PkRandBean?) {
        // Only queued challenges marked "0" are cancelled on the server side; a dismissed random
        // PK needs no cancel call.
        if (data?.isPositive == "0") {
            pkCancel(this)
        }
    }

    override fun onNextBlink(data: PkRandBean?) {
        // The current queued item is cancelled before a new random PK is requested, and that
        // result is shown through pkRandSucc as "1".
        if (data?.isPositive == "0") {
            pkCancel(this)
        }
        pkRand(this)
    }

    override fun onPk(data: PkRandBean?) {
        val gameUrl = data?.gameInfo?.gameUrl
        // Without a game URL nothing happens: the item is neither stored in PkManager nor logged.
        if (null == gameUrl) {
            return
        }
        // The item is stored in PkManager before the game page opens; the event then reports "1"
        // items as invites and all others as revenges.
        PkManager.INSTANCE.addData(mContext, data)
        val gameInfo = data?.gameInfo
        if (data?.isPositive == "1") {
            RenraLixEventManager.INSTANCE.pkInvite(gameInfo?.gid, gameInfo?.name)
        } else {
            RenraLixEventManager.INSTANCE.pkRevenge(gameInfo?.gid, gameInfo?.name)
        }
        PageUtil.toGameWebView(mContext, gameUrl, "1", PageUtil.GameSource.TYPE_PK_DIALOG, data?.gameInfo)
    }

    override fun onPkRedPointChange(isShow: Boolean) {
        // Same visibility rule as pkRedPointSucc, driven by a Boolean from PkManager instead of a
        // count.
        if (isShow) {
            mBinding.includeBottom.ivBlinkRed.visibility = View.VISIBLE
        } else {
            mBinding.includeBottom.ivBlinkRed.visibility = View.GONE
        }
    }


    /**
     * Delivered on the main thread, so the bar and pager can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // MAIN_MAIN switches to tab 0 and MAIN_RANK to tab 1. Both repaint the bar directly, because
        // setCurrentItem does not fire onPageSelected when the page is already current.
        if (event.id == MessageEvent.MAIN_MAIN) {
            selectedMain()
            mBinding.vp2.setCurrentItem(0, false)
        }
        if (event.id == MessageEvent.MAIN_RANK) {
            selectedRank()
            mBinding.vp2.setCurrentItem(1, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in getBinding and the listener added in
        // loadData; without it the managers and EventBus would keep calling into a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        RedPointManager.INSTANCE.removeRedPointChangeListener(this)
    }

    override fun onRedChange() {
        // The community dot follows a single status code, while the mine dot follows whatever
        // checkStatus returns for the three codes passed together.
        if (RedPointManager.INSTANCE.checkStatus("101004")) {
            mBinding.includeBottom.ivCommunityRed.visibility = View.VISIBLE
        } else {
            mBinding.includeBottom.ivCommunityRed.visibility = View.GONE
        }
        if (RedPointManager.INSTANCE.checkStatus("101003", "101001", "101002")) {
            mBinding.includeBottom.ivMineRed.visibility = View.VISIBLE
        } else {
            mBinding.includeBottom.ivMineRed.visibility = View.GONE
        }
    }
}
