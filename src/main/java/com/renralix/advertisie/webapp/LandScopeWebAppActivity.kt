/*
 * Hosts a web game inside a cached webview and times the play session. loadData reads the intent
 * extras, and loadUI builds the loading dialog. requestData attaches the webview and either loads
 * the game URL at once (mode "1") or shows the dialog, whose loadUrl callback loads it. A
 * main-looper handler runs the timing: START begins a session and schedules TRACE, and TRACE
 * repeats every minute. onResume starts a session, while onPause (unless a reward ad is playing)
 * and onDestroy clear the queue and call endGame. loadUI and requestData read mBinding, which only
 * getBinding sets, so they rely on it having run first.
 */
package com.renralix.advertisie.webapp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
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
import com.tencent.smtt.sdk.WebView
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityWebappBinding
import com.renralix.advertisie.dialog.GameLoadingDialog
import com.renralix.advertisie.dialog.LogoFloatDialog
import com.renralix.advertisie.dialog.UserCenterFloatDialog
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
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
import com.renralix.advertisie.util.manager.PlayGameManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.webapp.helper.WebViewCacheManager
import com.renralix.advertisie.webapp.helper.X5Listener
import com.renralix.advertisie.webapp.helper.RenraLixWebview
import com.renralix.advertisie.webapp.x5webview.X5WvManager

/**
 * Besides the lifecycle, it takes page and chrome callbacks through X5Listener and game-switch
 * requests through UserCenterFloatDialog.DialogCallBack.
 */
class LandScopeWebAppActivity : BaseActivity(),
    X5Listener, UserCenterFloatDialog.DialogCallBack, WebAppPersister {

    private var mBinding: ActivityWebappBinding? = null
    var mGameInfo: GameInfoItem? = null
    var flContainer: FrameLayout? = null

    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mSource: String? = null
    /**
     * Parsed from the game's loadingTime, falling back to 3 when parsing yields null; it stays
     * null when no GameInfoItem extra arrived.
     */
    private var mLoadingTime: Long? = null
    /**
     * -1 means no session start is recorded; START sets it to the current time and onPause resets
     * it after ending the session.
     */
    private var mStartTime = -1L

    /**
     * Sent with the loading and enter events; nothing in this class changes it from "0".
     */
    private var mFromBackground = "0"

    /**
     * Timestamp taken in loadData, so onPageFinished can log the milliseconds from data loading to
     * page completion.
     */
    private var tmpTime2: Long = 0
    private var loadingView: GameLoadingDialog? = null
    private var mWebview: RenraLixWebview? = null

    companion object {
        /**
         * True from loadData until onDestroy; being in the companion object, it is shared by every
         * instance and readable without one.
         */
        var isActive = false
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WebAppActivity.TYPE_START -> {
                    // A missing game or gid falls back to "1" for the persister calls, while the
                    // duration event below falls back to "" instead.
                    val gid = mGameInfo?.gid ?: "1"
                    startGame(mContext, gid)
                    mStartTime = System.currentTimeMillis()
                    traceGameHander()
                }

                WebAppActivity.TYPE_TRACE -> {
                    val gid = mGameInfo?.gid ?: ""
                    RenraLixEventManager.INSTANCE.gameDuration(gid)

                    val gameId = mGameInfo?.gid ?: "1"
                    traceGame(mContext, gameId)
                    // Each TRACE re-posts itself, so tracing repeats once a minute until onPause
                    // or onDestroy clears the handler queue.
                    traceGameHander()
                }

                // Closes the session using the start time recorded by START.
                WebAppActivity.TYPE_END -> {
                    val gameId = mGameInfo?.gid ?: "1"
                    endGame(mContext, gameId, mStartTime)
                }
                else -> {}
            }
        }
    }

    override fun loadData() {
        tmpTime2 = System.currentTimeMillis()
        isActive = true
        mUrl = intent.getStringExtra("url")
        mTitle = intent.getStringExtra("title")
        mSource = intent.getStringExtra("source")
        val serializableExtra = intent.getSerializableExtra("gameInfo")
        // mGameInfo is set only when the extra is a GameInfoItem; otherwise it stays null and
        // loadUI bails out.
        if (serializableExtra != null && serializableExtra is GameInfoItem) {
            mGameInfo = serializableExtra
            mLoadingTime = NumberUtil.toLongSafe(mGameInfo?.loadingTime) ?: 3L
        }
    }

    override fun loadUI() {
        // With this early return loadingView stays null, so the later show() in requestData does
        // nothing.
        if (null == mGameInfo) {
            ErrLoggerUtil.showErrLogger(mContext, "mGameInfo is null")
            return
        }

        flContainer = mBinding?.flContainer
        immersiveStatusBar(android.R.color.black, false)
        RenraLixEventManager.INSTANCE.loadingGame(mGameInfo?.gid ?: "", mGameInfo?.name ?: "", mSource, mFromBackground)
        // mGameInfo is non-null here because of the check above.
        loadingView = GameLoadingDialog(mContext, mGameInfo!!, object : GameLoadingDialog.DialogCallBack {
            // Dismissing the loading dialog is what starts the timed play session.
            override fun onDimiss() {
                immersiveStatusBar(android.R.color.black, false)
                startGameHander()
            }

            override fun onShow() {
                immersiveStatusBar(android.R.color.transparent, true)
            }

            override fun onHint(gameInfo: GameInfoItem?) {
                immersiveStatusBar(android.R.color.black, false)
                gameInfo?.gid?.let { PlayGameManager.INSTANCE.checkPlayList(mContext, it) }
            }

            override fun onGameClose() {
                onExitWebview()
            }

            // Records when this game's downloaded package was last opened, then loads the URL the
            // dialog supplies.
            override fun loadUrl(url: String?) {
                val mGameUnZipDataDao = GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao
                mGameUnZipDataDao.saveLastOpenTime(mGameInfo?.gameDownUrl)
                mWebview?.loadUrl(url)
            }
        })
    }

    /**
     * A queued START or TRACE means a session is already running, so the call is skipped. For
     * example, onResume while a TRACE is pending neither restarts timing nor sends a second
     * enterGame event.
     */
    private fun startGameHander() {
        if (!mHandler.hasMessages(WebAppActivity.TYPE_START) && !mHandler.hasMessages(WebAppActivity.TYPE_TRACE)) {
            mHandler.sendEmptyMessage(WebAppActivity.TYPE_START)
            RenraLixEventManager.INSTANCE.enterGame(mContext, mGameInfo?.gid ?: "", mGameInfo?.name ?: "", mSource, mFromBackground)
        }
    }

    private fun traceGameHander() {
        // 60 * 1000L = 60000 ms, so one TRACE per minute.
        mHandler.sendEmptyMessageDelayed(WebAppActivity.TYPE_TRACE, 60 * 1000L)
    }

    override fun requestData() {
        val time = System.currentTimeMillis()
        // The webview comes from a shared cache. If it is not a RenraLixWebview, mWebview stays null
        // and every later webview call does nothing.
        val obtain = WebViewCacheManager.INSTANCE.obtain(mContext)
        if (obtain is RenraLixWebview) {
            mWebview = obtain
        }
        // Logs how long obtaining the cached webview took.
        ZZL.d("===diff:${System.currentTimeMillis() - time}ms===")
        mWebview?.setX5Listener(this)

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The webview fills webViewFl; both casts are nullable, so a missing view or container is
        // passed through as null.
        ViewUtil.addSelf2Parent(mBinding?.webViewFl as ViewGroup?, mWebview as View?, params)

        // The gid is handed to the webview as a Long parameter.
        mGameInfo?.gid?.let { mWebview?.addParam("gid", NumberUtil.toLongSafeDefalutZero(it)) }
        mWebview?.bindBannerContainer(mBinding?.flContainer)

        // Mode "1" loads gameUrl directly, queues the real-name check and initialises the ad SDK.
        // Any other mode waits for the loading dialog.
        if ("1" == mLoadMode) {
            mWebview?.loadUrl(mGameInfo?.gameUrl)
            realName()
            AdSdkManager.INSTANCE.init(mContext)
        } else {
            loadingView?.show()
        }
    }

    /**
     * Read once on first use, with a default of "1"; later preference changes do not affect a
     * running instance.
     */
    private val mLoadMode: String by lazy {
        SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.LAND_MODE, "1") as String
    }

    /**
     * Inflating also stores the binding in mBinding as a side effect.
     */
    override fun getBinding() = ActivityWebappBinding.inflate(layoutInflater).apply { mBinding = this }

    override fun onPageFinished(webView: WebView?, url: String?) {
        ZZL.d("onPageFinished:${System.currentTimeMillis() - tmpTime2}")
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
    }

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean? {
        // Cancelling the handler aborts the load on any SSL error.
        handler?.cancel()
        return false
    }

    override fun onProgressChanged(webView: WebView?, progress: Int?) {
    }

    /**
     * Returning true reports the chooser as handled, although the callback is never invoked here.
     */
    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean = true

    override fun onReceivedTitle(webView: WebView?, title: String?) {
    }

    override fun onReceivedIcon(webView: WebView?, icon: Bitmap?) {
    }

    /**
     * Finishing leads to onDestroy, which ends the session and releases the webview.
     */
    override fun onExitWebview() {
        finish()
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents carrying FLAG_ACTIVITY_REORDER_TO_FRONT are acted on; if this activity is
        // not the task root, its whole task is brought forward.
        if (intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT == 0) {
            return
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !isTaskRoot) {
            val mAm = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            mAm.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            // In modes "1" and "2" these keys send the task to the background instead of
            // finishing, keeping the webview and game alive. With nonRoot true, Android moves the
            // task whether or not this activity is its root.
            if ("1" == mLoadMode || "2" == mLoadMode) {
                moveTaskToBack(true)
                return true
            }
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }


    /**
     * Portrait when there is no game info or screenMode is "1"; any other value, such as "0",
     * gives landscape.
     */
    private fun getGameOrient(): Int = when {
        null == mGameInfo -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        "1" == mGameInfo?.screenMode -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * After a 100 ms delay: a user who is already verified sees the has-real-name dialog and a
     * role-enter event. Anyone else gets the real-name dialog, whose success stores "1" under
     * FIRST_OPEN_REAL_NAME_PREFIX plus the visitor user id.
     */
    fun realName() {
        Handler(Looper.getMainLooper()).postDelayed({
            val mIdCard = SpUtils.getParam(SpConstant.BAMBOO_IDCARD, "-1") as String
            if (AppUserManager.INSTANCE.checkRealName()) {
                AppDialogUtil.showHasRealNameDialog(mContext)
                AdsEventManager.INSTANCE.roleEnter(mContext as Activity)
            } else {
                AppDialogUtil.showRealDialog(mContext, object : RealNameDialog.OnRealNameCheckLisnter {
                    override fun onConfirmSucc() {
                        val userId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "-1")
                        SpUtils.setParam(SpUtils.FILE_NAME_APP, mContext, SpConstant.FIRST_OPEN_REAL_NAME_PREFIX + userId, "1")
                    }

                    override fun onCancel() {
                    }
                })
            }
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        startGameHander()
    }

    override fun onPause() {
        super.onPause()
        // Timing stops only when the webview reports no reward ad playing. If mWebview is null,
        // null == false is false, so the session keeps running.
        if (mWebview?.hasPlayingRewardAd() == false) {
            mHandler.removeCallbacksAndMessages(null)
            val gameId = mGameInfo?.gid ?: "1"
            endGame(mContext, gameId, mStartTime)
            // Marks that no session is open any more.
            mStartTime = -1L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogoFloatDialog.INSTANCE.destory()
        UserCenterFloatDialog.INSTANCE.dismiss()
        isActive = false
        // Clears any pending START or TRACE before the final endGame; mStartTime may already be -1
        // if onPause ended the session.
        mHandler.removeCallbacksAndMessages(null)
        val gameId = mGameInfo?.gid ?: "1"
        endGame(mContext, gameId, mStartTime)
        // The webview is passed back to X5WvManager for teardown rather than destroyed directly.
        mWebview?.let { X5WvManager.INSTANCE.destory(it) }
    }

    override fun onSwitchGame(name: String?, gameInfo: GameInfoItem, url: String?) {
        // Null or blank URLs are ignored. Otherwise the new game replaces mGameInfo, its URL is
        // loaded, and the banner container is hidden while the loading dialog shows the new game's
        // data.
        if (null != url && !url.isBlank()) {
            mGameInfo = gameInfo
            mWebview?.loadUrl(url)
            mBinding?.flContainer?.visibility = View.GONE
            loadingView?.setLoadingData(gameInfo)
            loadingView?.show()
        }
    }

}
