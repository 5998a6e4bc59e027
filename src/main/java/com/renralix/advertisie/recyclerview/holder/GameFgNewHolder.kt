/*
 * Binds one game entry to a list row: it shows the cover, icon, star count and name, opens the
 * game page on click, and hands the video URL and a cover callback to VideoViewFgManager when
 * playViewWrap is called. Cover and play/pause requests are queued as messages on a main-looper
 * Handler, not applied directly. sendPlayMsg, sendPauseMsg and bindDataByPos each clear all
 * pending messages first, so only the latest request survives. Visibility checks compare
 * currItemPos, set in bindDataByPos, with the scroll state and fully visible range in the shared
 * PlayInfoBean. Those fields are read when a message fires, not when it is sent.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.http.util.EventFilterHelper
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.recyclerview.manager.VideoViewFgManager
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.util.videocache.DownloadManager
import com.renralix.advertisie.view.common.RenraLixFrameLayout

import org.zendevex.artplayer.player.SystemMediaPlayer
import org.zendevex.artplayer.ui.VideoView

//视频
class GameFgNewHolder(context: Context, playInfoBean: PlayInfoBean,
                      parent: ViewGroup) : BaseHolder(context, parent, R.layout.holder_game_list_new) {

    /**
     * Item from the last bindDataByPos; read by the log lines, playViewWrap and down.
     */
    var mGameInfoItem: GameInfoItem? = null
    private var llRoot: LinearLayout? = null
    /**
     * Last playback position seen by the cover timer's onTick; startTimer resets it to 0.
     */
    private var mLastPos = 0L
    private var tvGameName: TextView? = null
    private var tvStarNum: TextView? = null
    private var ivGamePic: ImageView? = null
    private var zzflRoot: RenraLixFrameLayout? = null
    private var ivCover: ImageView? = null
    private var mCoverTimer: CountDownTimer? = null
    private var mPlayingUrl: String? = null
    private var playStatus = 0
    //第几个item,后面用于和可见范围比较，在不在显示的范围里面
    private var currItemPos = -99
    private var mMediaPlayer: SystemMediaPlayer? = null
    private var mVideoView: VideoView? = null
    /**
     * Message codes for mHandler: MSG_HINT_COVER hides ivCover and MSG_SHOW_COVER shows it.
     */
    private val MSG_PLAY = 0x1001
    private val MSG_PAUSE = 0x1002
    private var flContainer: FrameLayout? = null
    val MSG_HINT_COVER = 0x1003
    val MSG_SHOW_COVER = 0x1004

    fun getFlContainer(): FrameLayout? {
        return flContainer
    }

    fun setFlContainer(flContainer: FrameLayout?) {
        this.flContainer = flContainer
    }

    /**
     * Callback given to VideoViewFgManager. Both branches post the change with a 1000 ms delay, so
     * the cover switches one second after the manager calls it. Being lazy, it is first built in
     * playViewWrap.
     */
    private val mCallback: CoverCallBack by lazy {
        object : CoverCallBack {
            override fun hintCover(isHint: Boolean) {
                val msg = Message()
                ZZL.d("====" + mGameInfoItem?.name + "===isHint:${isHint}===")
                if (isHint) {
                    msg.what = this@GameFgNewHolder.MSG_HINT_COVER
                    mHandler.sendMessageDelayed(msg, 1000)
                } else {
                    msg.what = this@GameFgNewHolder.MSG_SHOW_COVER
                    mHandler.sendMessageDelayed(msg, 1000)
                }
            }

        }
    }

    private fun createTimer() {
        // Polls every 200 ms for up to 20 s. The first tick with a position above 0 runs
        // checkState and cancels the timer; e.g. position 0 at 200 ms keeps polling, position 150
        // at 400 ms stops it.
        mCoverTimer = object : CountDownTimer(20000, 200) { //去掉封面
            override fun onTick(millisUntilFinished: Long) {
                // With no VideoView the tick returns early and mLastPos keeps its old value.
                val currentPosition = mVideoView?.currentPosition ?: return
                ZZL.d("===" + mGameInfoItem?.name + "===onTick===currentPosition===${currentPosition}===")
                if (mVideoView?.currentPosition != null) {
                    if (currentPosition > 0) {
                        ZZL.d("===" + mGameInfoItem?.name + "===currentPosition===")
                        checkState()
                        mCoverTimer?.cancel()
                    }
                }
                mLastPos = currentPosition
            }

            override fun onFinish() {
                ZZL.d("===" + mGameInfoItem?.name + "===onFinish===")

            }

        }
    }

    private var hasWaiting = false
    /**
     * Bound to the main looper, so view changes made in handleMessage run on the UI thread.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_PAUSE) { //暂停
                // A pause is skipped while the shared scrollState is 1 or 2.
                if (mPlayInfo.scrollState != 1 && mPlayInfo.scrollState != 2) {
                    pauseVideo()
                }
            } else if (msg.what == MSG_PLAY) {
                // A play request that fires while scrolling, or while the row is outside the fully
                // visible range, resets hasWaiting, so the next sendPlayMsg uses the 2000 ms delay
                // again.
                if (mPlayInfo.scrollState == 1 ||
                    mPlayInfo.scrollState == 2 || !canVisible()) {
                    ZZL.d("===" + mGameInfoItem?.name + "===看不见，不开===")
                    hasWaiting = false
                } else {
                    ZZL.d("===canVisible===")
                }
            } else if (msg.what == MSG_HINT_COVER) {
                ivCover?.visibility = View.INVISIBLE
            } else if (msg.what == MSG_SHOW_COVER) {
                ivCover?.visibility = View.VISIBLE
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Runs from init: looks up the child views and builds the cover timer without starting it.
     */
    override fun initView() {
        ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
        zzflRoot = itemView.findViewById<RenraLixFrameLayout>(R.id.zzflRoot)
        tvStarNum = itemView.findViewById<TextView>(R.id.tvStarNum)
        ivGamePic = itemView.findViewById<ImageView>(R.id.ivGamePic)
        tvGameName = itemView.findViewById<TextView>(R.id.tvGameName)
        llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)
        flContainer = itemView.findViewById(R.id.flContainer)
        createTimer()
    }

    /**
     * Null, blank or non-"http" URLs do nothing. flContainer!! throws if setFlContainer(null) was
     * called or the layout has no flContainer.
     */
    fun playViewWrap() {
        val videoUrl = mGameInfoItem?.video
        if (!videoUrl.isNullOrBlank()) {
            if (videoUrl.contains("http") || videoUrl.contains("https")) {

                VideoViewFgManager.INSTANCE.playViewFromView(flContainer!!, currItemPos, videoUrl, mCallback)
            }
        }
    }


    /**
     * Retries after a failure by calling itself with count + 1. Starting at 0 this gives at most
     * six attempts (counts 0 to 5); count 6 returns at once. On success it flags whichever item is
     * bound at that moment.
     */
    fun down(url: String, count: Int) {
        if (count <= 5) {
            DownloadManager.INSTANCE.down(mContext, url, object : DownloadManager.DownLoadListener {
                override fun onSucc() {
                    mGameInfoItem?.isLoadSuccI = true
                }

                override fun onFail() {
                    down(url, count + 1)
                }

            })
        }
    }


    /**
     * Declared before init, so mContext and mPlayInfo are already set when initView runs.
     */
    private val mContext = context
    private val mPlayInfo: PlayInfoBean = playInfoBean

    init {
        initView()
    }


    fun showCover() {
        ivCover?.visibility = View.VISIBLE
    }


    override fun bindData(data: Any) {
    }

    /**
     * Stores the position even for data that is not a GameInfoItem. For a game item it drops
     * pending messages and stops the cover timer, so requests made for the item this reused row
     * showed before cannot change it. It then shows the cover again and loads the images, passing
     * "" when cover or icon is null.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        this.currItemPos = pos
        if (data is GameInfoItem) {
            mHandler.removeCallbacksAndMessages(null)
            mGameInfoItem = data
            mCoverTimer?.cancel()
            ivCover?.visibility = View.VISIBLE
            GlideNetUtil.loadUrl(mContext, data?.cover ?: "", ivCover)
            val video = data?.video
            if (!video.isNullOrBlank()) {
                if (video.contains("http") || video.contains("https")) {
                }
            }
            tvStarNum?.text = data?.star
            tvGameName?.text = data?.name
            GlideNetUtil.loadUrl(mContext, data.icon ?: "", ivGamePic)
            // Clicks are ignored while EventFilterHelper.isCanClick is false; otherwise the game
            // opens for the data captured at bind time.
            llRoot?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!EventFilterHelper.isCanClick) return
                    toWebapp(data)
                }

            })
        }

    }

    /**
     * Even with zero delay the change goes through the handler queue, so it runs on the main
     * thread after messages already due.
     */
    fun sendHintCover() {
        val msg = Message()
        msg.what = MSG_HINT_COVER
        mHandler.sendMessageDelayed(msg, 0)
    }

    fun sendShowCover() {
        val msg = Message()
        msg.what = MSG_SHOW_COVER
        mHandler.sendMessageDelayed(msg, 0)
    }

    /**
     * Cancels pending play and cover messages, then pauses one second later unless the list is
     * scrolling then.
     */
    fun sendPauseMsg() {
        ZZL.d("===" + mGameInfoItem?.name + "===sendPauseMsg===")
        mHandler.removeCallbacksAndMessages(null)
        val msg = Message()
        msg.what = MSG_PAUSE
        mHandler.sendMessageDelayed(msg, 1000)
    }

    /**
     * The first request waits 2000 ms and sets hasWaiting; later requests wait 5000 ms. A play
     * message that finds the row visible leaves hasWaiting true, so the 5000 ms delay stays.
     */
    fun sendPlayMsg() {
        ZZL.d("===" + mGameInfoItem?.name + "===sendPlayMsg===")
        mHandler.removeCallbacksAndMessages(null)
        val msg = Message()
        msg.what = MSG_PLAY
        ZZL.d("===" + mGameInfoItem?.name + "===hasWaiting:$hasWaiting===")

        if (hasWaiting) {
            mHandler.sendMessageDelayed(msg, 5000)
        } else {
            hasWaiting = true
            mHandler.sendMessageDelayed(msg, 2000)
        }
    }

    //暂停视频
    private fun pauseVideo() {
        // The timer is cancelled even when there is no player, but the cover is shown again only
        // when a player exists.
        mCoverTimer?.cancel()
        if (mMediaPlayer == null) return
        mMediaPlayer?.pause()
        ivCover?.visibility = View.VISIBLE
    }

    /**
     * E.g. with playPosList [2, 3], position 3 hides the cover and position 5 shows it.
     */
    fun checkState() {
        //当前的项数是否在开始播放的项数里面
        if (mPlayInfo.playPosList.contains(currItemPos)) {
            ivCover?.visibility = View.INVISIBLE
        } else {
            ivCover?.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts the timer at its full 20 s and clears the last seen position.
     */
    private fun startTimer() {
        mCoverTimer?.cancel()
        mLastPos = 0
        mCoverTimer?.start()
    }

    /**
     * 判断这个视频窗口是否能看到,可能已经滑出了可视窗口
     */
    private fun canVisible(): Boolean {
        ZZL.d("===" + mGameInfoItem?.name + "===" + currItemPos + "======")
        ZZL.d("===" + mGameInfoItem?.name + "===" + mPlayInfo.findFirstCompletelyVisibleItemPosition + "======")
        ZZL.d("===" + mGameInfoItem?.name + "===" + mPlayInfo.findLastCompletelyVisibleItemPosition + "======")
        // Both bounds must be known, not -1, and the range is inclusive; e.g. with first 2 and
        // last 4, position 4 is visible and 5 is not.
        if (mPlayInfo.findFirstCompletelyVisibleItemPosition != -1 && mPlayInfo.findLastCompletelyVisibleItemPosition != -1) {
            val first = mPlayInfo.findFirstCompletelyVisibleItemPosition
            if (first <= currItemPos && currItemPos <= mPlayInfo.findLastCompletelyVisibleItemPosition) {
                ZZL.d("===3===")
                return true
            } else {
                ZZL.d("===" + mGameInfoItem?.name + "===" + currItemPos + "===4===")
                return false
            }
        }
        ZZL.d("===2===")
        return false
    }

    /**
     * Drops every pending message, including delayed play, pause and cover changes.
     */
    fun clearCallBack() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A null gameUrl becomes "" and a null screenMode becomes "1" before the game page opens.
     */
    private fun toWebapp(data: GameInfoItem) {
        ZZL.d("====intervalOnClick====")
        val gameUrl = data?.gameUrl ?: ""
        val screenMode = data?.screenMode
        PageUtil.toGameWebView(mContext, gameUrl, screenMode ?: "1", PageUtil.GameSource.TYPE_MAIN_HOT, data)

    }

    /**
     * Implemented by mCallback: true hides the cover, false shows it, each after one second.
     */
    interface CoverCallBack {
        fun hintCover(isHint: Boolean)
    }
}
