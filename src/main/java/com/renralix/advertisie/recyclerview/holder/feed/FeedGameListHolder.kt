/*
 * Binds a game entry from the feed into a list row: icon, name, intro, poster name and avatar,
 * like and comment counts, and a cover image over a video area. Tapping the row pauses or resumes
 * the video player for this row's position and shows or hides the cover to match. Tapping the
 * open-game control opens the game page, launches the installed app, or starts an APK download.
 * bindDataByPos must run before playVideo, because it stores the position and item that playVideo
 * reads. The video view comes from VideoViewBlackCacheManager, keyed by that position, and is
 * moved into this row's container.
 */
package com.renralix.advertisie.recyclerview.holder.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.databinding.HolderFeedGameListBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.manager.VideoViewBlackCacheManager
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.util.tool.UserUtil
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.util.ApkUtil
import org.zendevex.artplayer.conduction.PlayerState

class FeedGameListHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context, parent, R.layout.holder_feed_game_list) {
    private val mBinding = HolderFeedGameListBinding.bind(itemView)
    internal val mContext = context

    /**
     * Set by bindDataByPos and used as the key into VideoViewBlackCacheManager by the tap handler
     * and playVideo; it stays null until the first bind.
     */
    private var mPos: Int? = null
    /**
     * The last bound item; playVideo needs its gameInfo to build the game item it passes to the
     * video manager.
     */
    private var mFeedListItem: FeedListItem? = null

    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // Any other data type leaves the row's views and listeners as an earlier bind set them.
        if (data !is FeedListItem) return

        mPos = pos
        val feedListItem = data
        mFeedListItem = feedListItem

        mBinding.tvPos.text = ""
        GlideNetUtil.loadUrl(mContext, feedListItem.gameInfo?.icon, mBinding.ivGamePic)
        mBinding.tvGameName.text = feedListItem.gameInfo?.name
        mBinding.tvGameIntro.text = feedListItem.gameInfo?.intro
        mBinding.tvUserName.text = "@${UserUtil.getUserName(feedListItem.userInfo?.visitorname, feedListItem.userInfo?.nickname)}"
        GlideNetUtil.loadUrlCircle(mContext, "${feedListItem.userInfo?.head}", mBinding.ivUserAvatar)
        mBinding.tvGoodCount.text = "${feedListItem.goodCount}"
        mBinding.tvCommentCount.text = feedListItem.commentCount

        // Every bind starts with the cover visible; only playVideo or a resume tap hides it.
        mBinding.ivCover.visibility = View.VISIBLE

        // 点击切换播放/暂停
        mBinding.root.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // mPos is assigned before this listener is attached, so the non-null assertion
                // holds whenever the listener can fire.
                val videoView = VideoViewBlackCacheManager.INSTANCE.getVideoView(mPos!!)
                val playerState = videoView?.mediaPlayer?.playerState
                // PREPARING counts as playing, so a tap while loading pauses and shows the cover;
                // any other state, including a missing video view, takes the start branch and
                // hides the cover.
                if (playerState == PlayerState.PREPARING || playerState == PlayerState.STARTED) {
                    videoView?.mediaPlayer?.pause()
                    showCover()
                } else {
                    videoView?.mediaPlayer?.start()
                    hintCover()
                }
                ZZL.d("playerState:${videoView?.mediaPlayer?.playerState}")
            }
        })

        //跳转
        mBinding.zzllOpenGame.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Type "1" opens the in-app game page, using an empty URL and screen mode "1" when
                // those fields are missing; any other type is treated as an installable APK
                // identified by packageName.
                if (data.gameInfo?.type == "1") {//跳转到游戏内
                    val url = data.gameInfo?.gameUrl ?: ""
                    val screenMode = data.gameInfo?.screenMode ?: "1"
                    PageUtil.toGameWebView(mContext, url, screenMode, PageUtil.GameSource.TYPE_COMMEND_TAG, DtoConverterUtil.obtainGameInfoItem(data))
                } else {//跳转到apk
                    if (ApkUtil.isInstalledApp(mContext, "${data.gameInfo?.packageName}")) {//app已安装
                        ApkUtil.launchApp(mContext, "${data.gameInfo?.packageName}")
                        //游戏打开统计
                        RenraLixEventManager.INSTANCE.open3rdGame(data.gameInfo?.gid, data.gameInfo?.name, "6")
                    } else {//app未安装
                        if (data.gameInfo != null) {
                            // A null download status means no download has started; it is set to
                            // downloading before downApk, so a second tap on the same item shows
                            // the in-progress message instead of starting another download.
                            if (data.gameInfo!!.getiDownStatus() == null) {//当前未下载
                                data.gameInfo!!.setiDownStatus(ApkDownManager.INSTANCE.TYPE_DWON_ING)
                                val item = DtoConverterUtil.obtainGameInfoItem(data.gameInfo)
                                item.iDownSource = "6"

                                ApkDownManager.INSTANCE.downApk(mContext, item)
                                //点击下载统计
                                RenraLixEventManager.INSTANCE.down3rdGame(data.gameInfo!!.gid, data.gameInfo!!.name, "6")
                            } else {
                                T.showMessage("apk正在下载中")
                            }
                        }
                    }
                }
            }
        })
    }

    private fun showCover() {
        mBinding.ivCover.visibility = View.VISIBLE
    }

    private fun hintCover() {
        mBinding.ivCover.visibility = View.GONE
    }


    fun playVideo() {
        // Returns before calling the manager if the row was never bound or has no game info.
        if (mPos == null || mFeedListItem?.gameInfo == null) return
        VideoViewBlackCacheManager.INSTANCE.stopVideo()
        hintCover()
        val videoView = VideoViewBlackCacheManager.INSTANCE.getVideoView(mPos!!)
        // The video view is moved only when it is not already in flContainer, so the exposure
        // event fires once per move into this row, not on each replay in place.
        if (videoView?.parent != mBinding.flContainer) {
            ViewUtil.removeSelfFromParent(videoView)
            ViewUtil.addSelf2Parent(mBinding.flContainer as ViewGroup?, videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            //曝光统计
            RenraLixEventManager.INSTANCE.feedVideoExposure(mFeedListItem?.gameInfo?.name, mFeedListItem?.video)
        }
        // Skipped when the manager returns no video view for this position.
        if (videoView != null) {
            if (mFeedListItem?.gameInfo != null) {
                VideoViewBlackCacheManager.INSTANCE.updateVideoViewIjk(
                    mPos!!, videoView, DtoConverterUtil.obtainGameInfoItem(mFeedListItem?.gameInfo!!)
                )
            }
        }
    }

    fun closeVideo() {
        if (mPos == null) {
            return
        }
        if (mFeedListItem?.gameInfo == null) {
            return
        }
    }
}
