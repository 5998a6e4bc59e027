/*
 * Keeps a small pool of VideoView instances for RecyclerView positions and plays muted, looping
 * IjkPlayer videos in them. getVideoView hands out the view already bound to a position, else a
 * freed one, else a new one while the pool holds fewer than four views. mPlayContainer maps
 * positions to bound views, and recyclerVideoView moves unbound ones into mFreeList for reuse.
 * Player callbacks and stop, pause and recycle calls notify the adapter with cover payloads.
 * initData must run before views can be created or videos started, because startNewVideo
 * dereferences mContext with !!.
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
import tv.danmaku.ijk.media.player.IMediaPlayer as IjkMediaPlayer

/**
 * Function: 播放器缓存管理
 */
class VideoViewCacheManager {

    private var mContext: Context? = null
    private var mRecyclerView: RecyclerView? = null
    //正在播放的容器
    private val mPlayContainer: MutableMap<Int, VideoView> by lazy {
        // Keyed by adapter position. The synchronized wrapper guards single calls only, not the
        // entry iterations done further down.
        Collections.synchronizedMap(HashMap<Int, VideoView>())
    }

    fun initData(context: Context, recyclerView: RecyclerView) {
        mContext = context
        mRecyclerView = recyclerView
    }

    //需要复用的VideoView
    private val mFreeList: MutableList<VideoView> by lazy {
        Collections.synchronizedList(ArrayList<VideoView>())
    }
    //视频VideoView最多缓存数量
    private var MAX_CACHE_SIZE = 4

    /**
     * 获取VideoView，优先不复用，如果没有，那就创建
     * @param pos     位置
     * @return VideoView   可能为空，需要处理
     */
    fun getVideoView(pos: Int): VideoView? {
        // First choice is the view already bound to this position, so repeated binds of one item
        // get the same view.
        var videoView: VideoView? = mPlayContainer[pos]
        if(videoView!=null){
            //此位置上有布局
            return videoView
        }

        //没有就先用了复用集合里的容器
        if (mFreeList.size > 0) {
            // Takes the first freed view, removes it from the free list and binds it to pos.
            videoView = mFreeList[0]
            mFreeList.remove(videoView)
            mPlayContainer[pos] = videoView
            return videoView
        }
        //复用和新建的总数是否达到最大缓存数量
        if (mFreeList.size + mPlayContainer.size >= MAX_CACHE_SIZE) {
            // When this line is reached the free list is empty, so the test compares bound views
            // against the cap; with four positions bound, a fifth gets null and the caller must
            // handle it.
            return null
        }
        //最后就是新建
        if (mContext != null) {
            // A new view is created and registered only if initData has supplied a context;
            // otherwise null is returned.
            videoView = createView(mContext!!)
            //创建的也加入容器
            mPlayContainer[pos] = videoView
        }
        return videoView
    }

    fun stopVideo() {
        //停止所有正在播放的视频，全部回收
        val iterator: MutableIterator<MutableMap.MutableEntry<Int, VideoView>> =
            mPlayContainer.entries.iterator()
        // Releases every bound player, asks the adapter to show the cover and detaches the view,
        // but keeps the entries, so getVideoView later returns the same view with no player.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val video = entry.value
            video.mediaPlayer?.release()
            video.mediaPlayer = null
            mRecyclerView?.adapter?.notifyItemChanged(entry.key,GameListAdapter.TYPE_SHOW_COVER)
            ViewUtil.removeSelfFromParent(video)
        }

    }

    fun updateVideoViewIjk(pos: Int, videoView: VideoView,data : GameInfoItem) {
        // Items without a video URL are left untouched.
        if(data.video == null){
            return
        }
        // Makes sure a player exists so its state can be read; startNewVideo replaces it anyway.
        if(videoView.mediaPlayer==null){
            videoView.mediaPlayer= IjkPlayer()
        }
        ZZL.d("===playerState:"+data.name+"==="+videoView.mediaPlayer?.playerState?.code)
        // Restarts only from IDLE, COMPLETED, PREPARING or STOPPED; a player in any other state
        // keeps running, so rebinding an item does not restart it.
        if (videoView.mediaPlayer?.playerState == PlayerState.IDLE||
            videoView.mediaPlayer?.playerState == PlayerState.COMPLETED||
            videoView.mediaPlayer?.playerState == PlayerState.PREPARING||
            videoView.mediaPlayer?.playerState == PlayerState.STOPPED){
            startNewVideo(pos,videoView,data)
        }
    }

    private fun startNewVideo(pos: Int, videoView: VideoView, data : GameInfoItem) {
        //回收重置
        videoView.mediaPlayer?.release()
        videoView.mediaPlayer = null
        //新的播放
        videoView.mediaPlayer = IjkPlayer()
        if (videoView.mediaPlayer is IjkPlayer) {
            val ijkPlayer :IjkPlayer = videoView.mediaPlayer as IjkPlayer
            // Looping with both channels at zero volume.
            ijkPlayer.impl.isLooping = true
            ijkPlayer.impl.setVolume(0f, 0f)
            ijkPlayer.impl.setOnPreparedListener(object :IjkMediaPlayer.OnPreparedListener{
                override fun onPrepared(mediaPlayer: IjkMediaPlayer?) {
                    ZZL.d("===onPrepared===")
                    mediaPlayer?.start()
                    // Starts playback, then posts the adapter update to the main looper with the
                    // TYPE_HINT_COVER payload.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mRecyclerView?.adapter?.notifyItemChanged(pos,GameListAdapter.TYPE_HINT_COVER)
                    },0)

                }
            })
            ijkPlayer.impl.setOnBufferingUpdateListener { mediaPlayer, p1 ->
                ZZL.d("===${data.name}===onBufferingUpdate===${mediaPlayer?.isPlaying}")
                ZZL.d("${data.name}:$p1")
                ZZL.d("currentPosition:${mediaPlayer?.currentPosition}")
                // Fires on every buffering update, so the payload is sent repeatedly once playback
                // has moved past position zero.
                if(mediaPlayer != null && mediaPlayer.currentPosition > 0){
                    mRecyclerView?.adapter?.notifyItemChanged(pos,GameListAdapter.TYPE_HINT_COVER)
                }
            }
            ijkPlayer.impl.setOnErrorListener(object :IjkMediaPlayer.OnErrorListener{
                override fun onError(mediaPlayer: IjkMediaPlayer?, what: Int, extra: Int): Boolean {
                    ZZL.d("===${data.name}===mMediaPlayer====onError===")
                    ZZL.d("===what：$what===extra：$extra===")
                    return false
                }
            })

            // Builds the local cache path from the cache directory and a file name that FileUtil
            // derives from the video URL.
            val videoCachePath = "${FileConstant.renralixFileCache(mContext!!)}${File.separator}${FileUtil.getFileName(data.video!!,"7")}"
            // A cached file is played from disk; otherwise the URL is streamed.
            if(File(videoCachePath).exists()){
                ijkPlayer.setDataSource(videoCachePath)
                videoView.prepare()
            }else{
                ijkPlayer.setDataSource(mContext, Uri.parse(data.video))
                videoView.prepare()
            }
            ZZL.d("===${data.name}===原url:${data.video}")
        }
    }

    private fun createView(context: Context): VideoView {
        return VideoView(context)
    }

    fun recyclerVideoView(list : List<Int>) {
        val iterator = mPlayContainer.entries.iterator()
        val tmpList = ArrayList<Int>()
        // Keys are gathered first and removed afterwards, so the map is not changed during
        // iteration. Example: bound {2, 3, 4} and list [3, 4, 5] give tmpList [2].
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!list.contains(entry.key)) {//需要回收的View
                tmpList.add(entry.key)
            }
        }
        ZZL.d("===tmpList:$tmpList===")
        for (item in tmpList) {
            val view = mPlayContainer[item]
            if(view!=null){
                ZZL.d("===移除===$item===")
                //显示封面
                showCover(item)
                //view需要做的事情 1 从父布局移除视频ui  2 调用release方法
                ViewUtil.removeSelfFromParent(view)
                // The view is released and detached, then moved to the free list so getVideoView
                // can rebind it.
                view.release()
                view.mediaPlayer = null
                mFreeList.add(view)
                mPlayContainer.remove(item)
            }
        }
    }

    fun showCover(pos: Int) {
        mRecyclerView?.adapter?.notifyItemChanged(pos, GameListAdapter.TYPE_SHOW_COVER)
    }

    /**
     * Same as stopVideo except the view stays attached to its parent.
     */
    fun pauseVideo() {
        //停止所有正在播放的视频，全部回收
        val iterator: MutableIterator<MutableMap.MutableEntry<Int, VideoView>> =
            mPlayContainer.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val video = entry.value
            video.mediaPlayer?.release()
            video.mediaPlayer = null
            showCover(entry.key)
        }
    }

    companion object {
        /**
         * Single shared instance, created on first access.
         */
        val INSTANCE: VideoViewCacheManager by lazy { VideoViewCacheManager() }
    }
}
