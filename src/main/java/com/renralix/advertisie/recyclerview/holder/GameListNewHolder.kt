/*
 * Shows one game card in a RecyclerView list (cover image, icon, name and star text) and, when the
 * row is clicked, opens the game's web view through PageUtil unless EventFilterHelper.isCanClick
 * is false. Play, pause and cover show/hide requests are queued as delayed messages on a
 * main-looper Handler, and sendPlayMsg and sendPauseMsg first clear every queued message, so the
 * latest of them wins. Both pause and play check the scroll state in the shared PlayInfoBean, and
 * play also checks whether this position lies in that bean's completely-visible range. A
 * CountDownTimer polls the video position and calls checkState once playback has moved.
 * bindDataByPos should run first, because it sets the item and position that the messages and the
 * timer read.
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

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.http.util.EventFilterHelper
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.util.videocache.DownloadManager
import com.renralix.advertisie.view.common.RenraLixFrameLayout

import org.zendevex.artplayer.player.SystemMediaPlayer
import org.zendevex.artplayer.ui.VideoView

class GameListNewHolder(context: Context, playInfoBean: PlayInfoBean, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_game_list_new) {

    /**
     * Sentinel until bindDataByPos runs; canVisible compares it with the visible range, so -99 is
     * below any range that starts at 0 or higher and reads as not visible.
     */
    private var currItemPos: Int = -99

    private var mGameInfoItem: GameInfoItem? = null
    /**
     * The first sendPlayMsg sets this and uses a 2000 ms delay; later calls use 5000 ms until
     * MSG_PLAY finds the row hidden or scrolling and resets it.
     */
    private var hasWaiting = false
    private var playStatus = 0

    private var zzflRoot: RenraLixFrameLayout? = null
    /**
     * Reset to 0 by startTimer and overwritten with the latest position on each timer tick.
     */
    private var mLastPos: Long = 0
    private var mMediaPlayer: SystemMediaPlayer? = null
    private var mVideoView: VideoView? = null
    private var mPlayingUrl: String? = null

    private var tvStarNum: TextView? = null
    private var ivGamePic: ImageView? = null
    private val mContext: Context = context
    private val mPlayInfo: PlayInfoBean = playInfoBean
    private var tvGameName: TextView? = null
    private var ivCover: ImageView? = null
    private var llRoot: LinearLayout? = null
    /**
     * Not private; recycleVideo looks in this container for a VideoView to detach.
     */
    var flContainer: FrameLayout? = null

    /**
     * Created once in initView and reused: startTimer restarts it, while binding, pausing or the
     * first positive position cancels it.
     */
    private var mCoverTimer: CountDownTimer? = null  //超时

    /**
     * Message codes read by mHandler; they only need to differ from one another.
     */
    private val MSG_PLAY = 0x1001
    private val MSG_PAUSE = 0x1002
    private val MSG_HINT_COVER = 0x1003
    private val MSG_SHOW_COVER = 0x1004
    /**
     * Built on first use; a hide request waits 1500 ms and a show request 1000 ms, and neither
     * clears messages already queued.
     */
    private val mCallback by lazy {
        object : CoverCallBack {
            override fun hintCover(isHint: Boolean) {

                val message = Message()

                ZZL.d("====${mGameInfoItem?.name}===isHint:$isHint===")

                if (isHint) {
                    message.what = MSG_HINT_COVER
                    mHandler.sendMessageDelayed(message, 1500)
                } else {
                    message.what = MSG_SHOW_COVER
                    mHandler.sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    private fun createTimer() {
        // It runs for 20000 ms and ticks every 200 ms, so there are about 100 position checks
        // before onFinish.
        mCoverTimer = object : CountDownTimer(20000, 200) {
            override fun onTick(millisUntilFinished: Long) {
                if (mVideoView == null) return
                val currentPosition: Long = mVideoView!!.currentPosition
                ZZL.d("===${mGameInfoItem?.name}===onTick===currentPosition===$currentPosition===")

                // The first tick with a position above 0 calls checkState and then cancels the
                // timer, so the cover decision is made once per start.
                if (mVideoView?.currentPosition != null && currentPosition > 0) {
                    ZZL.d("===${mGameInfoItem?.name}===currentPosition===")
                    checkState()
                    mCoverTimer?.cancel()
                }

                mLastPos = currentPosition
            }

            override fun onFinish() {
                ZZL.d("===${mGameInfoItem?.name}===onFinish===")
            }
        }
    }

    init {
        initView()
    }

    override fun initView() {
        ivCover = itemView.findViewById(R.id.ivCover)
        zzflRoot = itemView.findViewById<RenraLixFrameLayout>(R.id.zzflRoot)
        tvStarNum = itemView.findViewById(R.id.tvStarNum)
        ivGamePic = itemView.findViewById(R.id.ivGamePic)
        tvGameName = itemView.findViewById(R.id.tvGameName)

        llRoot = itemView.findViewById<LinearLayout>(R.id.llRoot)

        flContainer = itemView.findViewById<FrameLayout>(R.id.flContainer)

        createTimer()
    }

    fun playViewWrap() {

        val url = mGameInfoItem?.video ?: return
        if (url.isNullOrBlank()) {
            return
        }

        if (!url.contains("http")) {
            url.contains("https")
        }
    }

    /**
     * Retries itself on each failure with count + 1 and stops once count is above 5; starting at 0
     * gives at most six attempts (counts 0 to 5). On success it flags whichever item is bound when
     * the callback arrives.
     */
    fun down(url: String, count: Int) {
        if (count > 5) {
            return
        }
        DownloadManager.INSTANCE.down(mContext, url, object : DownloadManager.DownLoadListener {
            override fun onSucc() {
                mGameInfoItem?.isLoadSuccI = true
            }

            override fun onFail() {
                down(url, count + 1)
            }
        })
    }

    /**
     * The position is stored before the type check, so currItemPos changes even when data is not a
     * GameInfoItem.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        currItemPos = pos

        if (data !is GameInfoItem) return

        // Holders are reused, so messages queued for the previously bound item are dropped before
        // the new item is set.
        mHandler.removeCallbacksAndMessages(null)

        mGameInfoItem = data
        mCoverTimer?.cancel()

        // The cover is reset on every bind and is hidden again only by checkState or a hide
        // message.
        ivCover?.visibility = View.VISIBLE

        GlideNetUtil.loadUrl(mContext, data.cover ?: "", ivCover)

        if (!data.video.isNullOrBlank()) {

            if (!data.video!!.contains("http")) {
                data.video!!.contains("https")
            }
        }

        tvStarNum?.text = data.star
        tvGameName?.text = data.name

        GlideNetUtil.loadUrl(mContext, data.icon ?: "", ivGamePic)

        // The listener is replaced on each bind and captures this bind's data.
        llRoot?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!EventFilterHelper.isCanClick) {
                    return
                }

                toWebapp(data)
            }
        })
    }

    override fun bindData(data: Any) {
    }

    private fun toWebapp(data: GameInfoItem) {
        ZZL.d("====intervalOnClick====")
        // A null gameUrl becomes an empty string and a null screenMode defaults to "1"; the source
        // is always TYPE_MAIN_HOT.
        PageUtil.toGameWebView(
            mContext,
            data.gameUrl ?: "",
            data.screenMode ?: "1",
            PageUtil.GameSource.TYPE_MAIN_HOT,
            data
        )
    }

    fun sendHintCover() {
        val message = Message()
        message.what = MSG_HINT_COVER
        // Even with no delay the message goes through the queue, so it runs after the current
        // main-thread work and can still be removed by a later clear.
        mHandler.sendMessageDelayed(message, 0)
    }

    fun sendShowCover() {
        val message = Message()
        message.what = MSG_SHOW_COVER
        mHandler.sendMessageDelayed(message, 0)
    }

    fun showCover() {
        ivCover?.visibility = View.VISIBLE
    }

    /**
     * If several VideoView children exist, only the last one found is passed to
     * removeSelfFromParent.
     */
    fun recycleVideo() {  //holder recycled
        ivCover?.visibility = View.VISIBLE

        var video: View? = null
        flContainer?.children?.forEach child@{
            if (it is VideoView) {
                video = it
            }
        }

        ViewUtil.removeSelfFromParent(video)
    }

    fun sendPauseMsg() {
        ZZL.d("===${mGameInfoItem?.name}===sendPauseMsg===")
        // Clearing also drops queued play and cover messages; the pause itself then waits 1000 ms.
        mHandler.removeCallbacksAndMessages(null)
        val message = Message()
        message.what = MSG_PAUSE
        mHandler.sendMessageDelayed(message, 1000)
    }

    fun sendPlayMsg() {
        ZZL.d("===${mGameInfoItem?.name}===sendPlayMsg===")
        mHandler.removeCallbacksAndMessages(null)
        val message = Message()
        message.what = MSG_PLAY

        ZZL.d("===${mGameInfoItem?.name}===hasWaiting:$hasWaiting===")

        if (hasWaiting) {
            mHandler.sendMessageDelayed(message, 5000)
        } else {
            hasWaiting = true
            mHandler.sendMessageDelayed(message, 2000)
        }
    }

    private fun pauseVideo() {
        mCoverTimer?.cancel()
        // With no media player it returns here, after the timer is cancelled but before the cover
        // is shown.
        mMediaPlayer ?: return
        mMediaPlayer?.pause()
        ivCover?.visibility = View.VISIBLE

    }

    private fun clearUrlCache(data: GameInfoItem?): Boolean {
        if (data?.video == null) return false

        data.video!!.startsWith("http")

        return false
    }

    fun checkState() {

        // Whether the cover hides depends only on the shared playPosList containing this row's
        // position.
        if (mPlayInfo.playPosList.contains(currItemPos)) {
            ivCover?.visibility = View.INVISIBLE
        } else {
            ivCover?.visibility = View.VISIBLE
        }
    }

    private fun startTimer() {
        mCoverTimer?.cancel()
        mLastPos = 0
        mCoverTimer?.start()
    }

    private fun canVisible(): Boolean {
        ZZL.d("===${mGameInfoItem?.name}===${currItemPos}======")
        ZZL.d("===${mGameInfoItem?.name}===${mPlayInfo.findFirstCompletelyVisibleItemPosition}======")
        ZZL.d("===${mGameInfoItem?.name}===${mPlayInfo.findLastCompletelyVisibleItemPosition}======")
        // -1 from either bound means no completely visible item. For example, with first 2 and
        // last 4, position 3 returns true and position 5 returns false.
        if (mPlayInfo.findFirstCompletelyVisibleItemPosition == -1 || mPlayInfo.findLastCompletelyVisibleItemPosition == -1) {
            ZZL.d("===2===")
            return false
        } else if (mPlayInfo.findFirstCompletelyVisibleItemPosition <= currItemPos && currItemPos <= mPlayInfo.findLastCompletelyVisibleItemPosition) {
            ZZL.d("===3===")
            return true
        } else {
            ZZL.d("===${mGameInfoItem?.name}===${currItemPos}===4===")
            return false
        }
    }

    fun clearCallBack() {
        mHandler.removeCallbacksAndMessages(null)
    }

    interface CoverCallBack {
        fun hintCover(isHint: Boolean)
    }

    /**
     * It is bound to the main looper, so the cover visibility changes run on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_PAUSE) {

                // While dragging or settling, the pause is skipped and is not queued again, so
                // another sendPauseMsg is needed.
                if (playInfoBean.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && playInfoBean.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    pauseVideo()
                }
            } else if (msg.what == MSG_PLAY) {

                if (playInfoBean.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && playInfoBean.scrollState != RecyclerView.SCROLL_STATE_SETTLING && canVisible()) {
                    ZZL.d("===canVisible===")
                } else {
                    ZZL.d("===${mGameInfoItem?.name}===看不见，不开===")
                    // The reset makes the next sendPlayMsg use the shorter 2000 ms delay.
                    hasWaiting = false
                }
            } else if (msg.what == MSG_HINT_COVER) {
                ivCover?.visibility = View.INVISIBLE
            } else if (msg.what == MSG_SHOW_COVER) {
                ivCover?.visibility = View.VISIBLE
            }
            super.handleMessage(msg)
        }
    }
}
