/*
 * Binds one home-list game card: cover, icon, name, star count and an open/download button.
 * bindDataByPos stores the item and position, which the payload methods playVideo, updateProgress
 * and the cover toggles read later. playVideo moves the cached VideoView for that position into
 * flContainer. updateBtn and updateProgress drive the button from the item's download fields.
 * Clicks on the card or the button go through openGame, which opens a web game, launches an
 * installed apk or starts a download. Before the first GameInfoItem is bound, mGameInfoItem is
 * null and the payload methods that need it return at once.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.databinding.HolderGameListBinding
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.recyclerview.manager.VideoViewCacheManager
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 首页游戏卡片（holder_game_list）：封面 + 预览视频（VideoViewCacheManager）+ 打开/下载按钮。
 * GameListAdapter drives it with payloads: playVideo, hintCover, showCover, updateProgress.
 */
class GameListHolder(context: Context, playInfoBean: PlayInfoBean, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_game_list) {

    private val mContext: Context = context
    /**
     * Its playPosList holds the positions allowed to play video; playVideo checks currItemPos
     * against it.
     */
    private val mPlayInfo: PlayInfoBean = playInfoBean
    private val mBinding: HolderGameListBinding = HolderGameListBinding.bind(itemView)
    /**
     * The last bound item, null until bindDataByPos receives a GameInfoItem.
     */
    private var mGameInfoItem: GameInfoItem? = null
    // -99 until bound, so it never matches a visible position.
    private var currItemPos = -99

    override fun initView() {
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        // The position is recorded before the type check, so it changes even when data is not a
        // GameInfoItem.
        currItemPos = pos
        if (data !is GameInfoItem) return
        mGameInfoItem = data
        // The cover is reset to visible on every bind, so a recycled holder hidden earlier by
        // hintCover starts with its cover showing.
        mBinding.ivCover.visibility = View.VISIBLE
        // A null cover or icon loads the empty string as its url.
        GlideNetUtil.loadUrl(mContext, data.cover ?: "", mBinding.ivCover)
        GlideNetUtil.loadUrl(mContext, data.icon ?: "", mBinding.includeToPlay.ivGamePic)
        mBinding.includeToPlay.tvGameName.text = data.name
        mBinding.includeToPlay.tvStarNum.text = data.star
        // The card and the button share one handler, and both capture this bind's data.
        mBinding.llRoot.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                openGame(data)
            }
        })
        mBinding.includeToPlay.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                openGame(data)
            }
        })
        updateBtn(data)
    }

    /**
     * Puts this position's cached VideoView into flContainer (under the cover) and starts it.
     */
    fun playVideo() {
        val data = mGameInfoItem ?: return
        // Nothing plays when the item has no video url or this position is not in playPosList.
        if (data.video.isNullOrBlank() || !mPlayInfo.playPosList.contains(currItemPos)) return
        val videoView = VideoViewCacheManager.INSTANCE.getVideoView(currItemPos) ?: return
        // The reference check skips the detach and reattach when the view is already here.
        // Otherwise it must leave its old parent first, because Android refuses to add a view that
        // still has a parent.
        if (videoView.parent !== mBinding.flContainer) {
            ViewUtil.removeSelfFromParent(videoView)
            ViewUtil.addSelf2Parent(
                mBinding.flContainer, videoView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        // Runs even when the view was already attached, so the player is updated with this item
        // every time.
        VideoViewCacheManager.INSTANCE.updateVideoViewIjk(currItemPos, videoView, data)
    }

    fun hintCover() {
        // INVISIBLE keeps the cover's layout space, unlike GONE.
        mBinding.ivCover.visibility = View.INVISIBLE
    }

    fun showCover() {
        mBinding.ivCover.visibility = View.VISIBLE
    }

    fun updateProgress() {
        val data = mGameInfoItem ?: return
        // Progress is stored as a string on the item, for example "0" right after openGame starts
        // a download.
        val progress = NumberUtil.toIntSafeDefalutZero(data.iProgress)
        // The same button state updateBtn shows for TYPE_DWON_ING, since that branch calls this
        // method.
        mBinding.includeToPlay.pb.setState(2)
        mBinding.includeToPlay.pb.setProgress(progress)
        mBinding.includeToPlay.pbLoading.visibility = View.VISIBLE
        mBinding.includeToPlay.pbLoading.progress = progress
    }

    /**
     * Type "1" is a web game ("打开"); any other type is an apk whose button follows iDwonStatus.
     */
    private fun updateBtn(data: GameInfoItem) {
        val pb = mBinding.includeToPlay.pb
        // Hidden first; only the TYPE_DWON_ING branch shows it again, through updateProgress.
        mBinding.includeToPlay.pbLoading.visibility = View.GONE
        // A null packageName becomes the string "null" through + "". A type "1" game shows "打开"
        // whatever its install state.
        if (data.type == "1" || ApkUtil.isInstalledApp(mContext, data.packageName + "")) {
            pb.setStateText("打开")
            pb.done()
            return
        }
        // A null or unmatched status falls to else and resets the button to "下载".
        when (data.iDwonStatus) {
            ApkDownManager.INSTANCE.TYPE_DWON_ING -> updateProgress()
            ApkDownManager.INSTANCE.TYPE_DWON_PAUSE -> pb.setState(3)
            ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE, ApkDownManager.INSTANCE.TYPE_INSTALL_ING -> pb.setState(4)
            else -> {
                pb.setStateText("下载")
                pb.reset()
            }
        }
    }

    private fun openGame(data: GameInfoItem) {
        // Checked in order: web game, then installed apk, then a fresh download. An item with any
        // other status does nothing on click.
        if (data.type == "1") {
            PageUtil.toGameWebView(
                mContext,
                data.gameUrl ?: "",
                data.screenMode ?: "1",
                PageUtil.GameSource.TYPE_MAIN_HOT,
                data
            )
        } else if (ApkUtil.isInstalledApp(mContext, data.packageName + "")) {
            RenraLixEventManager.INSTANCE.open3rdGame(data.gid, data.name, PageUtil.GameSource.TYPE_MAIN_HOT)
            ApkUtil.launchApp(mContext, data.packageName + "")
        } else if (data.iDwonStatus.isNullOrEmpty()) {
            // Only a game that is not downloading yet starts a download; later states wait for
            // ApkDownManager's status events.
            data.iDownSource = PageUtil.GameSource.TYPE_MAIN_HOT
            RenraLixEventManager.INSTANCE.down3rdGame(data.gid, data.name, PageUtil.GameSource.TYPE_MAIN_HOT)
            ApkDownManager.INSTANCE.downApk(mContext, data)
            // Setting the status locally right after downApk makes iDwonStatus non-empty, so a
            // second click matches no branch and starts no second download.
            data.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
            data.iProgress = "0"
            // Shows the button and loading bar at 0 at once, before any status event arrives.
            updateProgress()
        }
    }
}
