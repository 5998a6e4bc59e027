/*
 * Hosts one game, passed in as a GameInfoItem extra, inside an X5 web view taken from a shared
 * cache, and reports play sessions through a main-thread Handler. The first touch on the web view,
 * or the close button, sends a start message. After that, a trace message repeats every minute
 * until onPause or onDestroy clears the queue and reports the end. The saved land mode decides how
 * the page opens: either the game URL loads at once, followed by the real-name check and ad SDK
 * init, or the loading dialog appears and loads the URL through its callback. Back, Home and close
 * either finish the screen or jump to MainActivity, depending on PlatManager's mode.
 */
package com.renralix.advertisie.webapp

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityWebappBinding
import com.renralix.advertisie.dialog.GameLoadingDialog
import com.renralix.advertisie.dialog.UserCenterFloatDialog
import com.renralix.advertisie.dialog.WebviewFloatDialog
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.dialog.util.PkDialogUtil
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.joint.greendao.extention.saveLastOpenTime
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.persister.WebAppPersister
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.PlayGameManager
import com.renralix.advertisie.util.manager.guide.PlatManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.webapp.helper.WebViewCacheManager
import com.renralix.advertisie.webapp.helper.X5Listener
import com.renralix.advertisie.webapp.helper.RenraLixWebview
import com.renralix.advertisie.webapp.x5webview.X5WvManager

class WebAppActivity : BaseActivity(), X5Listener, WebAppPersister, WebviewFloatDialog.OnFloatCallback {

    companion object {

        /**
         * Set to true in loadData and back to false in onDestroy, so it reflects whether an
         * instance is between those two calls.
         */
        var isActive = false

        /**
         * Message codes for mHandler: start opens a session, trace repeats each minute, and end
         * reports the session with mStartTime.
         */
        val TYPE_START = 0x1001
        val TYPE_TRACE = 0x1002
        val TYPE_END = 0x1003
    }

    private var mTitle: String? = null
    private var mUrl: String? = null
    private var mSource:String? = null
    /**
     * Timestamp taken in loadData; onPageFinished logs the milliseconds elapsed since then.
     */
    private var tmpTime2 = 0L
    private var mLoadingTime:Long? = null
    var mGameInfo: GameInfoItem? = null
    private var mWebview: RenraLixWebview? = null
    private var mBinding: ActivityWebappBinding? = null

    var flContainer : FrameLayout? = null
    private var loadingView : GameLoadingDialog? = null

    /**
     * Read once from the app preferences on first use, defaulting to "1"; only "1" loads the game
     * URL directly in requestData.
     */
    private val mLoadMode by lazy { SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.LAND_MODE, "1") as String}
    /**
     * Becomes "1" after the first onPause, so later loadingGame and enterGame events report that
     * the game came back from the background.
     */
    private var mFromBackground = "0"

    private val mHandler = object : Handler((Looper.getMainLooper())) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                // Records the session start time and schedules the first trace 60 seconds later,
                // which begins the minute-by-minute loop.
                TYPE_START -> {
                    startGame(mContext, mGameInfo?.gid ?: "1")
                    mStartTime = System.currentTimeMillis()
                    traceGameHander()
                }
                TYPE_TRACE -> {
                    RenraLixEventManager.INSTANCE.gameDuration(mGameInfo?.gid ?: "")
                    // Each trace reschedules the next, so the loop keeps running until
                    // removeCallbacksAndMessages(null) clears the queue.
                    traceGame(mContext, mGameInfo?.gid ?: "1")
                    traceGameHander()
                }
                TYPE_END -> {
                    endGame(mContext, mGameInfo?.gid ?: "1", mStartTime)
                }
            }
        }
    }

    override fun loadData() {
        tmpTime2 = System.currentTimeMillis()
        WebAppActivity.isActive = true
        AppUserManager.INSTANCE.init(mContext)

        if (PlatManager.INSTANCE.hasOpen(mContext)) {
            WebviewFloatDialog.INSTANCE.showFloat(mContext as Activity)
        }

        mUrl = intent.getStringExtra("url")
        mTitle = intent.getStringExtra("title")
        mSource = intent.getStringExtra("source")
        val serializableExtra = intent.getSerializableExtra("gameInfo")
        if (serializableExtra is GameInfoItem) {
            mGameInfo = serializableExtra
            // When loadingTime cannot be parsed to a Long, the value falls back to 3.
            mLoadingTime = NumberUtil.toLongSafe(mGameInfo?.loadingTime)?:3
        }
        WebviewFloatDialog.INSTANCE.addOnFloatCallback(this)
    }

    override fun loadUI() {
        mBinding?.ivClose?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // In real plat mode, close simply finishes; otherwise it opens a session if none
                // is pending, logs exit events and switches to MainActivity.
                if (PlatManager.INSTANCE.realPlatMode(mContext) == true) {
                    finish()
                } else {
                    startGameHander()
                    RenraLixEventManager.INSTANCE.exitApp("1")
                    RenraLixEventManager.INSTANCE.platOpen("2")
                    toMain(mContext)
                }
            }
        })


        // Without game info, loadUI stops here, so flContainer and loadingView stay null and the
        // later loadingView?.show() does nothing.
        if (mGameInfo==null) {
            ErrLoggerUtil.showErrLogger(mContext, "mGameInfo is null")
            return
        }

        flContainer = mBinding?.flContainer

        immersiveStatusBar(android.R.color.black, false)

        RenraLixEventManager.INSTANCE.loadingGame(mGameInfo?.gid?:"", mGameInfo?.name?:"", mSource, mFromBackground)
        // This dialog is the loading path used when mLoadMode is not "1"; its loadUrl callback
        // records the open time under gameDownUrl before loading into the shared web view.
        loadingView = GameLoadingDialog(mContext, mGameInfo!!, object: GameLoadingDialog.DialogCallBack{
            override fun onDimiss() {
                immersiveStatusBar(android.R.color.black, false)
            }

            override fun onShow() {
                immersiveStatusBar(android.R.color.transparent, true)
            }

            override fun onHint(gameInfo: GameInfoItem?) {
                immersiveStatusBar(android.R.color.black, false)
                //提示游戏页面
                gameInfo?.gid?.let {
                    PlayGameManager.INSTANCE.checkPlayList(mContext, it)
                }
            }

            override fun onGameClose() {
                finish()
            }

            override fun loadUrl(url: String?) {
                GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.saveLastOpenTime(mGameInfo?.gameDownUrl)
                mWebview?.loadUrl(url)
            }
        })
    }

    private fun startGameHander() {
        // Skips the call while a start or trace message is queued, so repeated touches don't
        // restart the session. Once onPause clears the queue, the next touch starts a new one.
        if (mHandler.hasMessages(TYPE_START) || mHandler.hasMessages(TYPE_TRACE)) return

        ZZL.d(true,"===startGameHander===")
        mHandler.sendEmptyMessage(TYPE_START)

        RenraLixEventManager.INSTANCE.enterGame(mContext,mGameInfo?.gid?:"", mGameInfo?.name?:"", mSource, mFromBackground)
    }

    private fun traceGameHander() {
        // 60 * 1000 ms, meaning each trace fires one minute after the previous start or trace.
        mHandler.sendEmptyMessageDelayed(TYPE_TRACE, 60*1000)
    }

    /**
     * A value of -1 means no session is running; the start message sets the current time and
     * onPause resets it to -1 after ending.
     */
    private var mStartTime:Long = -1
    override fun requestData() {
        val start = System.currentTimeMillis()
        val obtain = WebViewCacheManager.INSTANCE.obtain(mContext)
        // The cached view is kept only if it is a RenraLixWebview; otherwise mWebview stays null
        // and every later safe call on it does nothing.
        if (obtain is RenraLixWebview) {
            mWebview = obtain
        }
        val end = System.currentTimeMillis()
        ZZL.d("===diff:${end-start}ms===")
        mWebview?.setX5Listener(this)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        mWebview?.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                startGameHander()
            }
            return@setOnTouchListener false
        }

        ViewUtil.addSelf2Parent(mBinding?.webViewFl, mWebview, layoutParams)

        if (mGameInfo?.gid != null) {
            // The gid string is converted to a Long through NumberUtil before it is passed to the
            // web view as a parameter.
            mWebview?.addParam("gid", NumberUtil.toLongSafeDefalutZero(mGameInfo?.gid!!))
        }

        mWebview?.bindBannerContainer(mBinding?.flContainer)

        if ("1" == mLoadMode) {
            // In direct mode, the page loads straight away and the real-name check is posted; the
            // loading dialog is never shown.
            mWebview?.loadUrl(mGameInfo?.gameUrl)
            //判断实名弹窗
            realName()
            //初始化广告sdk
            AdSdkManager.INSTANCE.init(mContext)
        } else {
            loadingView?.show()
        }

    }

    override fun getBinding(): ActivityWebappBinding {
        // Stores the inflated binding so the other lifecycle methods can reach its views through
        // mBinding.
        mBinding = ActivityWebappBinding.inflate(layoutInflater)
        WebStorage.getInstance().getOrigins { origins ->
            val sb: java.lang.StringBuilder =
                java.lang.StringBuilder()
            for (info in origins.entries) {
                sb.append(info.toString())
            }
        }
        return mBinding!!
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        ZZL.d("onPageFinished:${System.currentTimeMillis() - tmpTime2}")
    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean {
        // Any SSL error cancels that resource load instead of proceeding.
        handler?.cancel()
        return false
    }

    override fun endGame(context: Context, gid: String, startedTime: Long) {
        // Qualified super calls select WebAppPersister's implementations for session reporting.
        super<WebAppPersister>.endGame(context, gid, startedTime)
    }
    override fun traceGame(context: Context, gid: String) {
        super<WebAppPersister>.traceGame(context, gid)
    }

    override fun startGame(context: Context, gid: String) {
        super<WebAppPersister>.startGame(context,gid)
    }

    override fun onProgressChanged(webView: WebView?, progress: Int?) {

    }

    override fun onReceivedIcon(webView: WebView?, icon: Bitmap?) {

    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
    }

    fun realName() {
        // Posted 100 ms later on the main looper, so the dialog appears after the current UI work
        // finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            val value = SpUtils.getParam(SpConstant.BAMBOO_IDCARD, "-1") as String
            // Already-verified users get an informational dialog and the role create and enter
            // events, in that order.
            if (AppUserManager.INSTANCE.checkRealName()) { //已实名跳过实名，直接提示
                AppDialogUtil.showHasRealNameDialog(mContext)
                AdsEventManager.INSTANCE.roleCreate(mContext as Activity)
                AdsEventManager.INSTANCE.roleEnter(mContext as Activity)
            } else {
                AppDialogUtil.showRealDialog(mContext, object : RealNameDialog.OnRealNameCheckLisnter{
                    override fun onConfirmSucc() {
                        val value = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "-1")
                        // On confirmation, the flag is stored under the first-open prefix joined
                        // with the visitor id. For example, a visitor id of 42 gives the prefix
                        // followed by 42, with the value "1".
                        SpUtils.setParam(SpUtils.FILE_NAME_APP, mContext, "${SpConstant.FIRST_OPEN_REAL_NAME_PREFIX}${value}", "1");
                    }

                    override fun onCancel() {
                    }

                })
            }
        }, 100)

    }


    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return true
    }

    override fun onHideCustomView() {

    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {

    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError
    ) {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only launches carrying REORDER_TO_FRONT act here: when this activity is not the task
        // root on API levels above 19, its task is moved to the front along with home.
        if (intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            if (Build.VERSION.SDK_INT > 19) {
                if (!isTaskRoot) {
                    val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    activityManager.moveTaskToFront(
                        taskId,
                        ActivityManager.MOVE_TASK_WITH_HOME
                    )
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside real plat mode, Back and Home are consumed by returning true, and control
            // moves to MainActivity instead of following the default handling.
            return if (PlatManager.INSTANCE.realPlatMode(mContext) == true) {
                super.onKeyDown(keyCode, event)
            } else {
                RenraLixEventManager.INSTANCE.exitApp("2")
                RenraLixEventManager.INSTANCE.platOpen("3")
                toMain(mContext)
                true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        ZZL.d("===onPause===")
        mFromBackground = "1"
        // While a rewarded ad is playing, the session and its timers keep running. If mWebview is
        // null, the comparison is false and nothing is stopped.
        if (mWebview?.hasPlayingRewardAd() == false) {
            // Clearing the queue stops the trace loop, so startGameHander's guard lets the next
            // touch open a fresh session.
            mHandler.removeCallbacksAndMessages(null)
            endGame(mContext, mGameInfo?.gid ?: "1", mStartTime)
            mStartTime = -1L
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        ZZL.d("===onDestroy===")
        WebviewFloatDialog.INSTANCE.removeOnFloatCallback(this)
        WebviewFloatDialog.INSTANCE.onDestroy()
        UserCenterFloatDialog.INSTANCE.dismiss()
        WebAppActivity.isActive = false
        // Reports the end with the current mStartTime, which is -1 if onPause already closed the
        // session.
        endGame(mContext, mGameInfo?.gid ?: "1", mStartTime)
        mHandler.removeCallbacksAndMessages(null)
        if (mWebview != null) {
            // Passes the web view to X5WvManager for teardown, since it was taken from the shared
            // cache rather than inflated with the layout.
            X5WvManager.INSTANCE.destory(mWebview!!)
        }
        PkManager.INSTANCE.clearPkInfo()
    }

    private val gameOrient: Int
        private get() {
            if (mGameInfo == null) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // A screenMode of "1" means portrait; any other value, including null, means
            // landscape, and missing game info defaults to portrait.
            return if ("1" == mGameInfo!!.screenMode) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

    override fun onCallback(event: String, content: String) {
        when (event) {
            "share" -> {
                // Appending "" turns a null gid or name into the text "null", so the dialog always
                // receives non-null strings.
                PkDialogUtil.showRecordShare(mContext, mGameInfo?.gid + "", mGameInfo?.name + "")
            }
        }
    }


    private fun toMain(context: Context) {
        // Marks the plat as opened and passes the home init bean to MainActivity, then finishes
        // this screen when the context is an Activity.
        SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "hasOpenPlat", "1")
        val intent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("homeInit", PlatManager.INSTANCE.mHomeInitBean)
        intent.putExtras(bundle)
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
    }
}
