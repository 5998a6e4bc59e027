/*
 * Shows a popup that plays a game's reward video ad, then lets the user open or download that
 * game. Call initData first: it stores the game item and builds the views, and that build starts
 * the video. When the player is prepared, playback begins and a countdown starts; the close button
 * appears when the countdown ends or the player reports an error. onShowing pauses background
 * music, and onDismiss cancels the timer, restores the music and releases the player.
 */
package com.renralix.advertisie.dialog.pop.ads

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.databinding.DialogRewardVideoAdBinding
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.joint.adsdk.listener.RewardAdListener
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.AudioUtil
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import org.zendevex.artplayer.ijk.IjkPlayer
import org.zendevex.artplayer.ui.VideoView
import razerdp.basepopup.BasePopupWindow
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File

/**
 * mListener receives the close and click callbacks and may be null, in which case those events are
 * simply not reported.
 */
class RewardVideoAdDialog(private val mContext: Context, private var mListener: RewardAdListener?) : BasePopupWindow(mContext) {
    private val mBinding: DialogRewardVideoAdBinding
    private var mGameInfoItem: GameInfoItem? = null

    //广告视频的播放器
    private var mVideoView: VideoView? = null

    //倒计时
    private var mTimer: CountDownTimer? = null


    init {
        setContentView(R.layout.dialog_reward_video_ad)
        // The binding can only be made after setContentView, because it binds to the inflated
        // content view.
        mBinding = DialogRewardVideoAdBinding.bind(contentView)
    }


    /**
     * Reads mGameInfoItem for the video and the ad UI, so it must run after initData has set the
     * item.
     */
    fun initView() {
        //设置点击区域
        mBinding.also {
            it.ivClose.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // The listener gets onClose with two empty strings, and then dismiss runs the
                    // cleanup in onDismiss.
                    mListener?.onClose("","")
                    dismiss()
                }
            })
            mVideoView = VideoView(mContext)
            ViewUtil.removeSelfFromParent(mVideoView)
            ViewUtil.addSelf2Parent(it.flContainer, mVideoView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            // startNewVideo needs mGameInfoItem.video to be non-null, otherwise its !! throws.
            startNewVideo()
            //初始化广告信息UI
            GlideNetUtil.loadUrl(mContext, mGameInfoItem?.icon, it.includeAdToPlay.ivGamePic)
            it.includeAdToPlay.tvGameName.text = mGameInfoItem?.name
            it.includeAdToPlay.tvStarNum.text = mGameInfoItem?.star
            it.includeAdToPlay.pb.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    mListener?.onAdClick()
                    // Only items of type "2" open or download an app; other types only report the
                    // click.
                    if("2" == mGameInfoItem?.type){
                        if(ApkUtil.isInstalledApp(
                                mContext,
                                mGameInfoItem?.packageName.toString()
                            )){
                            ApkUtil.launchApp(mContext,mGameInfoItem?.packageName.toString())
                            RenraLixEventManager.INSTANCE.open3rdGame(mGameInfoItem?.gid,mGameInfoItem?.name,"8")
                        }else{
                            T.showMessage("开始下载")
                            // The download source is set on the item before downManager receives
                            // it, and the same "8" goes to the event call.
                            mGameInfoItem?.iDownSource="8"
                            RenraLixEventManager.INSTANCE.down3rdGame(mGameInfoItem?.gid,mGameInfoItem?.name,"8")
                            ApkDownManager.INSTANCE.downApk(mContext,mGameInfoItem)
                        }
                    }
                }
            })
            it.includeAdToPlay.pb.setStateText("打开")

        }

    }

    fun initData(data: GameInfoItem) {
        mGameInfoItem = data
        initView()
    }

    override fun onShowing() {
        super.onShowing()
        //暂停背景音乐
        AudioUtil.pauseMusic(mContext)
    }

    override fun onDismiss() {
        // Cancelling first keeps a pending onTick or onFinish from touching the views after the
        // popup is gone.
        mTimer?.cancel()
        AudioUtil.restoreMuisc()
        // Releases the player so decoding stops together with the popup.
        mVideoView?.mediaPlayer?.release()
        ViewUtil.removeSelfFromParent(mVideoView)
        super.onDismiss()
    }

    /**
     * 更换视频
     */
    private fun startNewVideo() {
        // Any previous player is released before a new IjkPlayer replaces it, so two players never
        // hold resources at once.
        mVideoView?.mediaPlayer?.release()
        mVideoView?.mediaPlayer = null
        mVideoView?.mediaPlayer = IjkPlayer()
        if (mVideoView?.mediaPlayer is IjkPlayer) {
            val mMediaPlayer: IjkPlayer = mVideoView?.mediaPlayer as IjkPlayer
            //不循环播放
            mMediaPlayer.impl.isLooping = false
            //异常监听事件
            mMediaPlayer.impl.setOnErrorListener(
                IMediaPlayer.OnErrorListener { mp, what, extra ->
                    ZZL.d("===" + mGameInfoItem?.name + "===mMediaPlayer====onError===")
                    ZZL.d("===what：$what===extra：$extra===")
                    // On a playback error the close button is shown, so the user can still leave.
                    // Returning false reports the error as not handled.
                    mBinding.zzflClose.visibility = View.VISIBLE
                    false
                })

            //准备播放视频监听
            mMediaPlayer.impl.setOnPreparedListener(
                IMediaPlayer.OnPreparedListener { mp ->
                    ZZL.d("===onPrepared===")
                    mp?.start()
                    // Posting to the main looper creates the CountDownTimer on the main thread, so
                    // its ticks can update the views.
                    Handler(Looper.getMainLooper()).postDelayed({
                        startTimer(mp?.duration)
                    },0)
                })
            //播放缓存监听
            mMediaPlayer.impl.setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener { mp, percent ->
                ZZL.d("===" + mGameInfoItem?.name + "===onBufferingUpdate===" + mp?.isPlaying)
                ZZL.d(mGameInfoItem?.name + ':' + percent)
            })
            //优先使用缓存地址
            val localPathCurrent: String =
                FileConstant.renralixFileCache(mContext) + File.separator +
                        FileUtil.getFileName(mGameInfoItem?.video!!, "7")
            val file = File(localPathCurrent)
            if (file.exists()) {
                mMediaPlayer.setDataSource(localPathCurrent)
                mVideoView?.prepare()
            } else {
                //用网络url
                mMediaPlayer.setDataSource(mContext, Uri.parse(mGameInfoItem?.video))
                mVideoView?.prepare()
            }
            ZZL.d("===" + mGameInfoItem?.name + "===原url:" + mGameInfoItem?.video)
        }
    }

    /**
     * 开启定时器
     */
    fun startTimer(durantion: Long?) {
        // The timer is created at most once, and nothing happens when the duration is unknown.
        if (mTimer==null && durantion!=null) {
            // For a 15000 ms video, num starts at 16. CountDownTimer calls onTick as soon as it
            // starts, so the first label reads 15s, then drops by one each second.
            var num:Int = (durantion / 1000).toInt()+1
            mBinding.zzflTimer.visibility = View.VISIBLE
             mTimer = object : CountDownTimer(durantion!!, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    num--
                    mBinding.tvTimer.text = "${num}s"
                }

                 // When the countdown ends, the timer label is swapped for the close button.
                 override fun onFinish() {
                     mBinding.zzflTimer.visibility = View.GONE
                     mBinding.zzflClose.visibility = View.VISIBLE
                 }
            }
            mTimer!!.start()
        }
    }

}
