/*
 * Shows the launch screen and navigates once two things hold: the splash ad wait is over
 * (isAdFinished) and home init data has arrived (mHomeInit). On a first launch it shows the
 * agreement dialog and starts permissions, SDKs and request() only after the user agrees. On later
 * launches it requests the ad list and calls request() at once. request() starts a guard timer and
 * the login check, and login status changes trigger the home init request whose result reaches
 * homeInitSucc. The timer, ad callbacks, homeInitSucc and onResume all call skipPage, whose isEnd
 * latch lets it open MainActivity or a game page at most once.
 */
package com.renralix.advertisie.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.android.jesse.collect.PrivacyCollect
import com.welnevia.listener.WelneViaListener
import com.permissionx.guolindev.PermissionX
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.app.AppInit
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivitySplashBinding
import com.renralix.advertisie.dialog.pop.PermissionAgreementDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.dialog.util.PermissionDialogUtil
import com.renralix.advertisie.iview.SplashIView
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.adsdk.listener.SplashAdListener
import com.renralix.advertisie.joint.adsdk.loader.SplashAdLoader
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.joint.zzdata.welnevia.WelneViaManager
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.persister.SplashPersister
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.manager.YoungModeManager
import com.renralix.advertisie.util.manager.guide.PlatManager
import com.renralix.advertisie.util.manager.guide.PxManager
import com.renralix.advertisie.util.manager.login.UserLoginManager
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.webapp.cache.ResourceCacheManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 闪屏页 SplashActivity
 */
class SplashActivity : BaseActivity(), SplashPersister, SplashIView, UserLoginManager.OnUserLoginListener {

    /**
     * Null until homeInitSucc stores the home init result; skipPage returns immediately while it
     * is null.
     */
    private var mHomeInit: HomeInitBean? = null
    /**
     * Set true when the ad wait ends. The guard timer, each terminal ad callback, the delayed
     * empty-list path or adListFail can set it.
     */
    private var isAdFinished = false
    /**
     * True between onStop and onResume, so skipPage does not navigate while the screen is hidden.
     */
    private var isGoOut = false
    /**
     * One-shot latch set by skipPage before navigating, so later calls from the timer, ad
     * callbacks or onResume cannot open a second page.
     */
    private var isEnd = false
    private var mBinding: ActivitySplashBinding? = null
    private var mPageSource: String? = null
    private var mIsLogOpen = true
    /**
     * Only a default: loadData overwrites it with 2000 ms on a first launch or 10000 ms otherwise,
     * before request() builds the timer from it.
     */
    private var mTimeLong = 7000L//闪屏最大停留时间,如果这时间闪屏广告还未展示完，就跳过闪屏广告

    /**
     * Starts empty. READ_PHONE_STATE is added only when PxManager.isShowPx() is true; otherwise
     * PermissionX is asked for an empty list.
     */
    private val PERMISSIONS: MutableList<String> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        immersiveStatusBar(android.R.color.transparent, false)
        //激活开屏统计器
        PlatManager.INSTANCE.addOpenCount(mContext)
        // PxManager is initialised here, before the agreement callback in loadData reads isShowPx.
        PxManager.INSTANCE.init(mContext)
        super.onCreate(savedInstanceState)
    }

    override fun getBinding(): ActivitySplashBinding {
        // From API 21 the layout flags let content extend under the hidden status and navigation
        // bars. API 16 to 20 gets only SYSTEM_UI_FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 16) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            if (Build.VERSION.SDK_INT >= 21) {
                decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
        mPageSource = intent.getStringExtra("source")
        // Registers for login status changes, which trigger the home init request; onDestroy
        // removes this listener.
        UserLoginManager.INSTANCE.addListener(this)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The flag is read with default "0", so a missing value counts as a first launch.
        if ("0" == SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.FIRST_OPEN_APP, "0")) { //第一次打开app
            // This branch does not call getAdList, so the 2000 ms guard timer is what marks the ad
            // wait over.
            mTimeLong = 2000L
            AppDialogUtil.showAgreementDialog(mContext, object : PermissionAgreementDialog.OnAgreeClickListener {
                override fun onAgree() {
                    ZZL.d("===showAgreement===onAgree===")
                    if (PxManager.INSTANCE.isShowPx()){
                        PERMISSIONS.add("android.permission.READ_PHONE_STATE") //读取手机状态
                    }
                    // The callback runs whether or not the permissions were granted, so startup
                    // continues either way.
                    PermissionX.init(mContext as FragmentActivity).permissions(PERMISSIONS).request { allGranted: Boolean, _: List<String>, deniedList: List<String> ->
                        ZZL.d("PermissionX===request")
                        PermissionDialogUtil.dismissPermissionDesc()

                        PrivacyCollect.stopCollect(mContext)
                        // SDK 初始化完成后再开始请求
                        WelneViaManager.INSTANCE.initSDK(this@SplashActivity, object : WelneViaListener<Void> {
                            override fun onComplete(t: Void?) {
                                request()
                            }
                        })

                        AppInit.onUserAgree()
                        // The active and start events are reported 200 ms after
                        // AppInit.onUserAgree.
                        Handler(mainLooper).postDelayed({
                            RenraLixEventManager.INSTANCE.active(mContext)
                            RenraLixEventManager.INSTANCE.startApp(mContext)
                            AdsEventManager.INSTANCE.active()
                        }, 200)
                    }
                }

                // Declining asks AppManager to finish all activities instead of continuing
                // startup.
                override fun onExitApp() {
                    AppManager.getInstance()?.finishAllActivity()
                }
            })
        } else { //不是第一次打开app
            ZZL.d("===直接启动app===")
            // On later launches the wait is 10000 ms, leaving time for the splash ad requested by
            // getAdList.
            mTimeLong = 10000L
            getAdList(this) //接口请求首页广告
            WelneViaManager.INSTANCE.initSDK(this)
            RenraLixEventManager.INSTANCE.startApp(mContext)
            // Here request() runs immediately, without waiting for an SDK completion callback as
            // the first-launch branch does.
            request()
        }
    }

    override fun asynchIdle() {
        super.asynchIdle()
    }

    internal fun request(){
        // The timer is stored so onDestroy can cancel it.
        guardCountTimer = createTimer() //闪屏广告播放最大时间
        guardCountTimer?.start()
        AdsEventManager.INSTANCE.nextDay(mContext)
        YoungModeManager.INSTANCE.init(mContext)
        UserLoginManager.INSTANCE.setLoginListener(mContext)
        UserLoginManager.INSTANCE.loginByCheck(mContext)

    }

    override fun onResume() {
        super.onResume()
        ZZL.d(mIsLogOpen, "===onResume===")
        // Clearing the flag set in onStop lets a navigation deferred while the screen was hidden
        // run now.
        isGoOut = false
        // skipPage is called unless the ad wait is over while mHomeInit is still null. In that
        // case a visitor login is started instead.
        if (!isAdFinished || mHomeInit != null) {
            skipPage()
        }else {
            //游客登录
            UserLoginManager.INSTANCE.visitorLogin(mContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event != null) {
            when (event.id) {
                MessageEvent.UPDATE_LOGIN_VIEW -> {

                }
            }
        }
    }

    private var guardCountTimer: CountDownTimer? = null

    /**
     * 最大播放闪屏广告时长
     */
    private fun createTimer(): CountDownTimer {
        ZZL.d("mTimeLong:$mTimeLong")
        // Counts down mTimeLong with one-second ticks that do nothing. Example: on a first launch,
        // onFinish fires 2000 ms after request(), marks the ad done and calls skipPage.
        return object : CountDownTimer(mTimeLong, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                ZZL.d(mIsLogOpen, "createTimer===onFinish===")
                isAdFinished = true
                skipPage()
            }
        }
    }

    private fun skipPage() {
        // Home init data is needed both for the landing decision and as the extra passed to
        // MainActivity.
        if (mHomeInit == null) {
            return
        }

        // Example: isAdFinished true, isGoOut false and isEnd false lead on to navigation; any
        // other combination only logs skipPage:false.
        if ((isAdFinished) && !(isGoOut) && !(isEnd)) {
            //跳转页面
            ZZL.d(mIsLogOpen, "skipPage:true")
            ZZL.d(mIsLogOpen, "isAdFinished:" + isAdFinished)
            ZZL.d(mIsLogOpen, "isGoOut:" + isGoOut)
            ZZL.d(mIsLogOpen, "isEnd:" + isEnd)

            // A blank landMode ends this attempt before isEnd is set, so a later call can still
            // navigate.
            if ((mHomeInit?.landMode).isNullOrBlank()) {
                return
            }

            if (mHomeInit == null) {
                return
            }
            // Set before PlatManager.initData and the navigation below, so every later skipPage
            // call stops at the check above.
            isEnd = true
            // PlatManager receives the home init data before realPlatMode is queried below.
            PlatManager.INSTANCE.initData(mContext, mHomeInit!!)

            // Read with default "0". While hasOpenPlat is unset, realPlatMode chooses between the
            // platform home and a direct game page; otherwise MainActivity opens.
            if (SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, "hasOpenPlat", "0") == "0") {
                if (PlatManager.INSTANCE.realPlatMode(mContext) == true) { //平台
                    val intent = Intent(mContext, MainActivity::class.java)
                    val bundle = Bundle()
                    RenraLixEventManager.INSTANCE.platOpen("1")
                    bundle.putSerializable("homeInit", mHomeInit)
                    intent.putExtra("source", "sourceJump")
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else if (PlatManager.INSTANCE.realPlatMode(mContext) == false) { //游戏
                    // A missing game URL falls back to an empty string, and a missing screen mode
                    // to "1".
                    PageUtil.toGameWebView(
                        mContext,
                        mHomeInit?.gameInfo?.gameUrl ?: "",
                        mHomeInit?.gameInfo?.screenMode ?: "1",
                        PageUtil.GameSource.TYPE_LANDMODE,
                        mHomeInit?.gameInfo
                    )
                    finish()
                }
            } else {
                val intent = Intent(mContext, MainActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("homeInit", mHomeInit)
                intent.putExtra("source", "sourceJump")
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        } else {
            ZZL.d(mIsLogOpen, "skipPage:false")
        }
    }

    private fun clearSplashAdView() {
        mBinding?.flContainer?.removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        ZZL.d(mIsLogOpen, "===splashactivity===onDestroy===")
        clearSplashAdView()
        // Cancelling the guard timer keeps a pending onFinish from calling skipPage after the
        // activity is destroyed.
        guardCountTimer?.cancel()
        UserLoginManager.INSTANCE.removeListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Marks the screen as hidden so skipPage waits for the next onResume.
        isGoOut = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //禁止按下home键和返回键
        return when (keyCode) {
            // Returning true consumes the key, so Back does not run the default handling and the
            // splash stays up during startup.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Stores the home init result, reports its landing mode (default "1") and calls skipPage.
     * skipPage navigates only if the ad wait is already over.
     */
    override fun homeInitSucc(data: HomeInitBean) {
        mHomeInit = data
        RenraLixEventManager.INSTANCE.lauchMode(data.landMode ?: "1")
        // For landing mode "1", the single game is passed to ResourceCacheManager as a one-item
        // list before navigation.
        if ("1" == data.landMode) {
            if (data.gameInfo != null) {
                val gameInfoBeanList: MutableList<GameInfoItem> = ArrayList()
                gameInfoBeanList.add(data.gameInfo!!)
                ResourceCacheManager.INSTANCE.initData(gameInfoBeanList)
            }
        }
        skipPage()
    }

    override fun adListSucc(data: AdListBean?) {
        ZZL.d("===adListSucc===")
        // A null response or an empty list means there is no splash ad. After 2000 ms the ad wait
        // is marked over and skipPage is tried.
        if (data?.list.isNullOrEmpty()) {
            Handler(mainLooper).postDelayed({
                ZZL.d(mIsLogOpen, "===postDelayed===adListSucc===")
                //如果adlist 为空，做延时处理
                isAdFinished = true
                skipPage()
            },2000)
        }else {
            // The ad loaders read the list from AdSdkManager.
            AdSdkManager.INSTANCE.initAdData(mContext, data!!)
            val flContainer = mBinding?.flContainer
            if (flContainer != null) {
                // The loader draws into flContainer. Skip, finish, ad error and other error each
                // mark the ad done and call skipPage, so navigation follows whichever comes first.
                SplashAdLoader(mContext, flContainer, object : SplashAdListener {
                    override fun onAdShow() {
                        ZZL.d(mIsLogOpen, "===Splash===onAdShow===")
                    }

                    override fun onAdLoaded() {

                    }

                    /**
                     * 跳过广告
                     */
                    override fun onAdSkip() {
                        ZZL.d(mIsLogOpen, "===Splash===onAdSkip===")
                        isAdFinished = true
                        skipPage()
                    }

                    /**
                     * 广告播放结束
                     */
                    override fun onFinish() {
                        ZZL.d(mIsLogOpen, "===Splash===onFinish===")
                        isAdFinished = true
                        skipPage()
                    }

                    /**
                     * 广告加载错误
                     */
                    override fun onAdError() {
                        ZZL.d(mIsLogOpen, "===Splash===onAdError===")
                        isAdFinished = true
                        skipPage()
                    }

                    override fun onOtherError() {
                        ZZL.d("===onOtherError===")
                        isAdFinished = true
                        skipPage()
                    }

                    // Time-over does nothing here; the guard timer still ends the wait after
                    // mTimeLong.
                    override fun onAdTimeOver() = Unit
                }).load(1001)
            }

        }
    }

    /**
     * Marks the ad wait over without calling skipPage. Navigation then follows the next skipPage
     * call from homeInitSucc, the timer or onResume.
     */
    override fun adListFail(code: Int, message: String) {
        isAdFinished = true
    }

    /**
     * Each login status change requests home init again, with this activity receiving the result
     * in homeInitSucc.
     */
    override fun onLoginStatusChange() {
        homeInit(this)
    }

    override fun loadUI() {

    }

    override fun requestData() {

    }
}
