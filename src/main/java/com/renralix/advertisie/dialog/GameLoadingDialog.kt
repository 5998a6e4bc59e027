/*
 * Shows a blocking loading screen while a game is prepared, and hides it once the game is ready
 * and the player has passed the real-name check. show() picks one of two paths. If GameDownUtil
 * reports the package as already downloaded and unzipped, the game URL loads at once and a
 * CountDownTimer fills the bar over the configured loading time; otherwise downAndUnzip() drives
 * the bar from real download and unzip progress. A delayed real-name check runs alongside, and
 * each path sets its own flag (mIsGameReady or mIsRealName) before calling startGame(), so
 * whichever finishes last hides the dialog and calls DialogCallBack.onHint.
 */
package com.renralix.advertisie.dialog

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.base.BaseDialog
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.http.download.GameDownUtil
import com.renralix.advertisie.joint.adsdk.listener.SplashAdListener
import com.renralix.advertisie.joint.adsdk.loader.SplashAdLoader
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.gen.GameUnZipDataDao
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.view.common.RenraLixTextView
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.renralix.advertisie.webapp.WebAppActivity

/**
 * gameInfo.loadingTime is read as whole seconds; callback may be null, and every call on it is
 * null-guarded.
 */
class GameLoadingDialog(context: Context,
                        gameInfo: GameInfoItem,
                        callback: DialogCallBack?) :
    BaseDialog(context) {

    /**
     * Default loading duration in milliseconds, used when loadingTime is zero or cannot be parsed.
     */
    private val MIN_LOADING_SHOW_TIME: Long = 3000
    /**
     * Tick period of the countdown in milliseconds; it is also the divisor step used to derive
     * mProgressUnit.
     */
    private val MIN_LOADING_INTERVAL: Long = 200 //loading间隔

    private var mGameInfo: GameInfoItem? = null

    private var isShowBanner: Boolean = false

    private var ivGamePic: ImageView? = null
    private var ivCat: ImageView? = null
    private var flAdsContainer: FrameLayout? = null
    private var tvGameName: TextView? = null
    private var pbLoading: ProgressBar? = null
    private var tvPbDesc: TextView? = null
    private var zztvClose: RenraLixTextView? = null
    private var flMobile: FrameLayout? = null
    private var rlRoot: RelativeLayout? = null

    private var mLoadingTime: Long = MIN_LOADING_SHOW_TIME
    /**
     * Percent added to the bar on each tick. With 3000 ms it is 100 * 200 / 3000 = 6 after integer
     * division, so roughly fifteen ticks bring the bar near 90 and onFinish jumps it to 100.
     */
    private var mProgressUnit: Int = 0
    private var timer: CountDownTimer? = null

    /**
     * startGame() proceeds only when both this flag and mIsRealName are true; mIsClosed makes a
     * late unzip success do nothing after the player has left.
     */
    private var mIsGameReady = false
    private var mIsClosed = false
    var mIsRealName: Boolean = false
    private var mGameUnZipData: GameUnZipData? = null

    var mDialogCallBack: DialogCallBack? = null

    init {
        mGameInfo = gameInfo
        // A loadingTime of "5" gives 5000 ms; zero or an unparsable value keeps the 3000 ms
        // default.
        if (NumberUtil.toLongSafeDefalutZero(gameInfo.loadingTime) != 0L) {
            mLoadingTime = NumberUtil.toLongSafe(gameInfo.loadingTime)!! * 1000
        }
        this.mProgressUnit = (100 * MIN_LOADING_INTERVAL / mLoadingTime).toInt()
        // This timer is never started here: show() cancels it and builds a fresh one, so a
        // loadingTime changed through setLoadingData takes effect on the next show.
        timer = createTimer()

        this.mDialogCallBack = callback

        setDialogView(View.inflate(context, R.layout.dialog_loading_game, null))
        initView()
    }

    override fun initView() {
        val dialogView = getDialogView()
        ivGamePic = dialogView?.findViewById(R.id.ivGamePic)
        flAdsContainer = dialogView?.findViewById(R.id.flAdsContainer);
        tvGameName = dialogView?.findViewById(R.id.tvGameName)
        pbLoading = dialogView?.findViewById(R.id.pbLoading)
        tvPbDesc = dialogView?.findViewById(R.id.tvPbDesc)
        zztvClose = dialogView?.findViewById(R.id.zztvClose)
        flMobile = dialogView?.findViewById(R.id.flMobile)
        ivCat = dialogView?.findViewById(R.id.ivCat)
        rlRoot = dialogView?.findViewById(R.id.rlRoot)

        fillData()
        adsConfig()

        // The empty listener makes the root clickable, so taps on the loading screen are consumed
        // instead of reaching views beneath it.
        rlRoot?.setOnClickListener { }

        // LAND_MODE defaults to "1"; in that mode there is no close button and the player must
        // wait for loading to end.
        val mode = SpUtils.getParam(SpUtils.FILE_NAME_APP, mContext,
            SpConstant.LAND_MODE, "1") as String
        if ("1" == mode) {
            zztvClose?.visibility = View.GONE
        } else {
            zztvClose?.visibility = View.VISIBLE
            zztvClose?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // Cancelling the timer stops onFinish from calling startGame, and mIsClosed
                    // blocks the unzip-success path, so neither can hand the game over after the
                    // player has closed it.
                    timer?.cancel()
                    mIsClosed = true
                    mDialogCallBack?.onGameClose()
                }
            })
        }
    }

    private fun showAds() {
        // The splash ad loads only when the host is a WebAppActivity and the container exists;
        // every listener callback ignores its outcome.
        if (mContext is WebAppActivity) {
            if (flAdsContainer != null && mContext != null) {
                val mSplashAdLoader = SplashAdLoader(mContext!!, flAdsContainer!!, object : SplashAdListener {
                    override fun onAdLoaded() {
                    }

                    override fun onAdShow() {
                    }

                    override fun onAdSkip() {
                    }

                    override fun onAdTimeOver() {
                    }

                    override fun onAdError() {
                    }

                    override fun onOtherError() {
                    }

                    override fun onFinish() {
                    }

                })
                mSplashAdLoader.load(1001)
            }
        }
    }

    private fun adsConfig() {
        // screenMode "2" always turns the banner off; while isShowBanner is false, the ad
        // container is hidden and no sizing work is queued.
        if ("2" == mGameInfo?.screenMode) {
            isShowBanner = false
        }
        if (!isShowBanner) {
            flAdsContainer?.visibility = View.GONE
            return
        }


        // Sizing depends on flMobile's measured height, so it waits for the first layout pass and
        // removes itself so it runs only once.
        flMobile?.getViewTreeObserver()?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                flMobile?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                val height = flMobile?.height ?: 0
                // Worked with a height of 1600: width 900 (9:16), padding 1600 / 39 = 41, cat 202
                // wide by 727 tall, catLeft 46.
                val width = height * 9 / 16
                flMobile?.layoutParams?.width = width

                val flMobileParams = flAdsContainer?.layoutParams as FrameLayout.LayoutParams
                val padding = height / 39;
                flMobileParams.setMargins(padding, padding, padding, padding)

                ivCat?.layoutParams?.width = (height / 7.9).toInt()
                ivCat?.layoutParams?.height = (height / 2.2).toInt()
                val layoutParams = ivCat?.layoutParams as RelativeLayout.LayoutParams
                val catLeft = (height / 34.5).toInt()
                // A negative right margin pushes the cat image partly past the right edge of its
                // parent.
                layoutParams.rightMargin = -catLeft
                layoutParams.topMargin = catLeft

                flMobile?.visibility = View.VISIBLE
                ivCat?.visibility = View.VISIBLE

                showAds()
            }
        })


    }

    /**
     * Recomputes the duration and progress step and refreshes the icon and name, but does not
     * restart a running timer; call it before show() for the new duration to apply.
     */
    fun setLoadingData(data: GameInfoItem) {
        mGameInfo = data
        // An unparsable or zero loadingTime falls back to 3000 ms. The value is still taken as
        // seconds.
        mLoadingTime = if (NumberUtil.toLongSafe(mGameInfo?.loadingTime) == null
            || NumberUtil.toLongSafe(mGameInfo?.loadingTime) == 0L) {
            MIN_LOADING_SHOW_TIME
        } else {
            NumberUtil.toLongSafe(mGameInfo?.loadingTime)!! * 1000
        }
        this.mProgressUnit = (100 * MIN_LOADING_INTERVAL / mLoadingTime).toInt()
        fillData()
    }

    private fun downAndUnzip() {
        // mGameInfo must be non-null here; show() calls this only after checking it.
        GameDownUtil.downZipAndUnZip(mContext, mGameInfo!!, object : GameDownUtil.IZipCallBack {
            override fun downStart() {
                pbLoading?.progress = 0
                tvPbDesc?.text = "开始下载游戏"
            }

            override fun downProgress(percent: Int) {
                // The bar and its label show raw percentages reported by GameDownUtil, first for
                // download and then for unzip, each starting again from 0.
                pbLoading?.progress = percent
                tvPbDesc?.text = "下载中" + pbLoading?.progress + "%"
            }

            override fun downFail(code: Int, msg: String) {
                tvPbDesc?.text = msg
            }

            override fun downSucc(url: String) {

            }

            override fun unZipStart() {
                pbLoading?.progress = 0
                tvPbDesc?.text = "开始加载游戏"
            }

            override fun unZipProgress(percent: Int) {
                pbLoading?.progress = percent
                tvPbDesc?.text = "加载中" + pbLoading?.progress + "%"
            }

            override fun unZipFail(code: Int, msg: String) {
                tvPbDesc?.text = msg
            }

            // Only this path marks the game ready when a download is needed; downFail and
            // unZipFail leave the bar where it stopped and say so; opening the game again retries.
            override fun unZipSucc(url: String) {
                if (mIsClosed) return
                mIsGameReady = true
                pbLoading?.progress = 100
                tvPbDesc?.text = "加载中100%"
                startGame()

                // On this path the game URL is requested only after unzipping, whereas an
                // already-extracted game gets it as soon as show() runs.
                mDialogCallBack?.loadUrl(mGameInfo?.gameUrl)
            }
        })
    }

    /**
     * 设置游戏数据
     */
    fun fillData() {
        // Reloads the icon and name from mGameInfo, so it reflects whatever setLoadingData last
        // stored.
        GlideNetUtil.loadUrl(mContext, mGameInfo?.icon, ivGamePic)
        tvGameName?.text = mGameInfo?.name
    }

    fun createTimer(): CountDownTimer {
        // mLoadingTime is fixed when the timer is built, while mProgressUnit is read on every
        // tick.
        val countDownTimer: CountDownTimer = object : CountDownTimer(mLoadingTime, MIN_LOADING_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                pbLoading?.let {
                    it.progress = it.progress + mProgressUnit
                    tvPbDesc?.text = "加载中" + pbLoading?.progress + "%"
                }
            }

            override fun onFinish() {
                pbLoading?.progress = 100
                tvPbDesc?.text = "加载中100%"
                mIsGameReady = true
                startGame()
            }

        }
        return countDownTimer
    }

    override fun show() {
        //取消旧的Timer, 避免两个Timer交替修改pb
        hintLogoFloat()
        timer?.cancel()
        // Resetting mIsClosed lets a dialog that was closed earlier run its unzip-success path
        // again on a new show.
        mIsClosed = false
        timer = this@GameLoadingDialog.createTimer()

        val unZipDataDao: GameUnZipDataDao = GreenDaoHelper.getInstance().getDaoSession().gameUnZipDataDao;
        // The extracted-package record is looked up by the game's download URL and kept in
        // mGameUnZipData.
        mGameUnZipData = unZipDataDao.findItemByUrl(mGameInfo?.gameDownUrl)
        if (mGameInfo != null) {
            // Only the exact status "downAndUnzip" takes the timer path; any other status
            // downloads and unzips first.
            if (GameDownUtil.getStatus(mGameInfo!!) == "downAndUnzip") {
                mDialogCallBack?.loadUrl(mGameInfo?.gameUrl)
                timer?.start()
            } else {
                downAndUnzip()
            }
        }

        // The real-name check starts 300 ms after show and waits another 100 ms inside realName,
        // so it runs about 400 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            realName()
        }, 300)

        super.show()
    }

    /**
     * The float returns whether the dialog is dismissed or only hidden.
     */
    override fun dimiss() {
        super.dimiss()
        showLogoFloat()
    }

    override fun hintView() {
        super.hintView()
        showLogoFloat()
    }

    /**
     * The float is shown 100 ms after the dialog is hidden or dismissed: the logo float (user centre) over a
     * landscape game, the web float over a portrait one.
     */
    fun showLogoFloat() {
        // mContext must be an Activity, because both branches cast it.
        Handler(Looper.getMainLooper()).postDelayed({
            if (mContext is LandScopeWebAppActivity) {
                LogoFloatDialog.INSTANCE.showWebviewFloat(mContext as Activity)
            } else {
                WebviewFloatDialog.INSTANCE.showFloat(mContext as Activity)
            }
        }, 100)
    }

    fun hintLogoFloat() {
        LogoFloatDialog.INSTANCE.hintFloat()
    }

    /**
     * In this class, onGameClose is called from the close button and from cancelling the real-name
     * dialog, onHint from startGame, and loadUrl from show() or unzip success.
     */
    interface DialogCallBack {
        fun onDimiss()

        fun onShow()

        fun onGameClose()

        fun onHint(gameInfo: GameInfoItem?)

        fun loadUrl(gameUrl: String?)
    }

    /**
     * Called from the timer, the unzip callback and both real-name outcomes; because both flags
     * must be true, only the call that arrives last hides the dialog.
     */
    fun startGame() {
        if (mIsRealName) {
            if (mIsGameReady) { //确保加载完成
                // The 10 ms post lets the current callback return before the view is hidden and
                // onHint is called.
                Handler(Looper.getMainLooper()).postDelayed({
                    hintView()
                    mDialogCallBack?.onHint(mGameInfo)
                }, 10)
            }
        }
    }

    private fun realName() {
        Handler(Looper.getMainLooper()).postDelayed({
            val idName = SpUtils.getParam(
                SpConstant.BAMBOO_IDCARD, "-1"
            ) as String
            // A verified user gets the has-real-name dialog and a role-enter event, and the game
            // starts at once if loading has already finished.
            if (AppUserManager.INSTANCE.checkRealName()) {
                mIsRealName = true
                AppDialogUtil.showHasRealNameDialog(mContext)
                AdsEventManager.INSTANCE.roleEnter(mContext as Activity)
                startGame()
            } else {
                AppDialogUtil.showRealDialog(mContext, object : RealNameDialog.OnRealNameCheckLisnter {
                    override fun onConfirmSucc() {
                        val visitorUserId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "-1")
                        // Stores "1" under a key built from the prefix and the visitor user id, so
                        // the flag is kept separately for each visitor id.
                        SpUtils.setParam(SpUtils.FILE_NAME_APP, mContext,
                            SpConstant.FIRST_OPEN_REAL_NAME_PREFIX + visitorUserId, "1")
                        mIsRealName = true
                        startGame()
                    }

                    override fun onCancel() {
                        // Cancelling the real-name check ends the session the same way as the
                        // close button, but the timer is not cancelled here.
                        mIsClosed = true
                        mDialogCallBack?.onGameClose()
                    }
                })
            }
        }, 100)
    }

}
