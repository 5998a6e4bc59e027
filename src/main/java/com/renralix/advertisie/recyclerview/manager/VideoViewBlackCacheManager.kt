/*
 * Pools VideoView instances for RecyclerView item positions, using a position-to-view map for
 * views in use and a free list of detached views for reuse. getVideoView returns the mapped view,
 * else reuses a free one, else creates one while the combined count is under the cap; creation
 * needs initData to have run first. updateVideoViewIjk then starts an IjkPlayer on that view,
 * preferring a locally cached file, and sends payload refreshes to the adapter to hide or show the
 * item's cover. stopVideoByPos and recyclerVideoView release players and return views to the free
 * list, while stopVideo and pauseVideo release players but keep the mappings.
 */
package com.renralix.advertisie.recyclerview.manager

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.recyclerview.adapter.GameListAdapter
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import org.zendevex.artplayer.conduction.PlayerState
import org.zendevex.artplayer.ijk.IjkPlayer
import org.zendevex.artplayer.ui.VideoView

class VideoViewBlackCacheManager {

    companion object {
        /**
         * A single lazily created instance, so every caller shares the same context, RecyclerView
         * and pools.
         */
        val INSTANCE: VideoViewBlackCacheManager by lazy { VideoViewBlackCacheManager() }
    }

    private var mContext: Context? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * The key is the adapter position. stopVideoByPos leaves a key with a null value, and such
     * entries still count toward size.
     */
    private val mPlayContainer: MutableMap<Int, VideoView?> by lazy {
        Collections.synchronizedMap(HashMap<Int, VideoView?>())
    }
    private val mFreeList: MutableList<VideoView>  by lazy {
        Collections.synchronizedList(ArrayList<VideoView>())
    }
    /**
     * The cap covers mapped entries plus free views, and it only matters when the free list is
     * empty.
     */
    private var MAX_CACHE_SIZE = 40

    fun initData(context: Context, recyclerView: RecyclerView) {
        mContext = context
        mRecyclerView = recyclerView
    }

    fun getVideoView(pos: Int): VideoView? {
        val videoView = mPlayContainer[pos]
        //从缓存里面拿,或者重新创建一个
        if (videoView != null) {
            return videoView
        }

        //可以复用了
        if (mFreeList.size > 0) {
            // Takes the oldest freed view and moves it under this position.
            val vv = mFreeList[0]
            mFreeList.remove(vv)
            mPlayContainer[pos] = vv
            return vv
        }

        // For example, with no free views and 40 map entries (null placeholders included), no view
        // is created and null is returned.
        if (mFreeList.size + mPlayContainer.size >= MAX_CACHE_SIZE) return null
        mContext?.let {
            val vv = createView(it)
            mPlayContainer[pos] = vv
            return vv
        }
        return null
    }

    fun stopVideoByPos(pos: Int) {
        mPlayContainer[pos]?.let {
            it.mediaPlayer?.release()
            it.mediaPlayer = null
            ViewUtil.removeSelfFromParent(it)
            //移除出去,放入到复用列表里面
            mPlayContainer[pos] = null
            mFreeList.add(it)
        }
    }

    /**
     * Releases and detaches every view but leaves the map unchanged, so getVideoView later returns
     * the same view with no player.
     */
    fun stopVideo() {
        for ((_, videoView) in mPlayContainer) {
            videoView?.let {
                it.mediaPlayer?.release()
                it.mediaPlayer = null
                ViewUtil.removeSelfFromParent(it)
            }
        }
    }

    fun updateVideoViewIjk(pos: Int, videoView: VideoView, data: GameInfoItem) {
        if (data.video == null) {
            return
        }

        // Makes sure a player exists before its state is read.
        if (videoView.mediaPlayer == null) {
            videoView.mediaPlayer = IjkPlayer()
        }

        ZZL.d("===playerState:${data.name}===${videoView.mediaPlayer?.playerState?.code}")
        // 仅在播放器空闲、完成、准备中或已停止时重新开始播放
        when (videoView.mediaPlayer?.playerState) {
            // Any other state, such as playing, leaves the current playback untouched.
            PlayerState.IDLE, PlayerState.COMPLETED, PlayerState.PREPARING, PlayerState.STOPPED -> {
                startNewVideo(pos, videoView, data)
            }
        }
    }

    /**
     * Always discards the current player and builds a fresh IjkPlayer, even when one was just
     * created by updateVideoViewIjk.
     */
    private fun startNewVideo(pos: Int, videoView: VideoView, data: GameInfoItem) {
        val oldMedia = videoView.mediaPlayer
        if (null != oldMedia) {
            //释放
            oldMedia.release()
        }
        videoView.mediaPlayer = null
        videoView.mediaPlayer = IjkPlayer()
        when (val mMediaPlayer = videoView.mediaPlayer) {
            null -> {
            }
            is IjkPlayer -> {
                val player = mMediaPlayer as IjkPlayer
                // Looping keeps the preview running without a completion restart.
                player.impl.isLooping = true
                player.impl.setOnPreparedListener {
                    ZZL.d("===onPrepared===")
                    it?.start()
                    // Posts the refresh to the main thread, since the prepared callback may not
                    // run there.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mRecyclerView?.adapter?.notifyItemChanged(pos, GameListAdapter.TYPE_HINT_COVER)
                    }, 0)
                }
                player.impl.setOnBufferingUpdateListener { mp, percent ->
                    ZZL.d("===${data.name}===onBufferingUpdate===${mp?.isPlaying}")
                    ZZL.d("${data.name}:${percent}")
                    ZZL.d("currentPosition:${mp?.currentPosition}")
                    // A position past zero is taken as proof that frames are playing, so the cover
                    // is hidden.
                    if (mp != null && mp.currentPosition > 0L) {
                        mRecyclerView?.adapter?.notifyItemChanged(pos, GameListAdapter.TYPE_HINT_COVER)
                    }
                }
                player.impl.setOnErrorListener { mp, what, extra ->
                    ZZL.d("===${data.name}===mMediaPlayer====onError===")
                    ZZL.d("===what：$what===extra：$extra===")
                    // The error is only logged; the item keeps its current cover state.
                    false
                }

                // 优先使用本地缓存的视频文件
                val fileUrl = FileConstant.renralixFileCache(mContext!!).toString() + File.separator +
                        FileUtil.getFileName(data.video!!, "7")

                ZZL.d("fileUrl:$fileUrl")
                if (File(fileUrl).exists()) {
                    player.setDataSource(fileUrl)
                    videoView.prepare()
                } else {
                    player.setDataSource(mContext, Uri.parse(data.video))
                    videoView.prepare()
                }

                ZZL.d("===${data.name}===原url:${data.video}")
            }
        }
    }

    private fun createView(context: Context): VideoView {

        val videoView = VideoView(context)

        return videoView
    }

    /**
     * The list holds the positions to keep. Every other mapped position has its player released
     * and its view moved to the free list.
     */
    fun recyclerVideoView(list: List<Int>) {
        val tmpList = ArrayList<Int>()
        //只是移除记录,并没有移除该view
        for ((key: Int, _: VideoView?) in mPlayContainer) {
            if (!list.contains(key)) {
                tmpList.add(key)
            }
        }

        ZZL.d("===tmpList:$tmpList===")

        //将container里面对应的记录移除出容器,加入复用列表
        for (pos: Int in tmpList) {
            mPlayContainer[pos]?.let {
                ZZL.d("===移除===$pos===")
                // The cover is shown before the view is detached, so the item does not display an
                // empty area.
                showCover(pos)
                ViewUtil.removeSelfFromParent(it)
                it.release()
                it.mediaPlayer = null
                mFreeList.add(it)
                //移除出去,放入到复用列表里面
                mPlayContainer.remove(pos)
            }
        }
    }

    fun showCover(pos: Int) {
        mRecyclerView?.adapter?.notifyItemChanged(pos, GameListAdapter.TYPE_SHOW_COVER)
    }

    /**
     * Releases players rather than pausing them; views stay mapped and attached, and each item is
     * told to show its cover.
     */
    fun pauseVideo() {
        for ((index: Int, videoView: VideoView?) in mPlayContainer) {
            videoView?.let {
                it.mediaPlayer?.release()
                it.mediaPlayer = null
                showCover(index)
            }
        }
    }

}
