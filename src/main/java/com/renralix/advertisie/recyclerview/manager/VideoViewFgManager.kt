/*
 * Keeps a small pool of muted, looping VideoViews and plays them inside RecyclerView item
 * containers at the positions listed in a shared PlayInfoBean. initData must run first, because
 * every other method reads the list, bean, RecyclerView and context it stores. playViewFromView
 * attaches a view to a container and starts playback through playVideo. updateView detaches views
 * whose positions have left the play list, parks them in mFreeList, and asks visible holders at
 * newly listed positions to start playing. Attached views are keyed by adapter position in
 * mPlayContainer, and new views are created only while attached plus free views number fewer than
 * MAX_CACHE_SIZE.
 */
package com.renralix.advertisie.recyclerview.manager

import android.content.Context
import android.media.MediaPlayer
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.recyclerview.adapter.GameFgAdapter
import com.renralix.advertisie.recyclerview.holder.GameFgNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import java.util.Collections
import org.zendevex.artplayer.conduction.PlayerState
import org.zendevex.artplayer.player.SystemMediaPlayer
import org.zendevex.artplayer.ui.VideoView

class VideoViewFgManager {
    companion object{
        /**
         * Process-wide singleton created under a lock, so every caller shares the same pool and
         * stored list.
         */
        val INSTANCE: VideoViewFgManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            VideoViewFgManager()
        }
    }
    private var mPlayInfoBean:PlayInfoBean?=null;
    private var mContext:Context?=null;
    private var mList:List<GameInfoItem>?=null;
    private var mRecyclerView:RecyclerView?=null;
    /**
     * Adapter position to the VideoView currently attached at that position.
     */
    private val mPlayContainer:MutableMap<Int,VideoView> by lazy {
        Collections.synchronizedMap(HashMap<Int,VideoView>())
    }
    private val mFreeList:MutableList<VideoView> by lazy {
        Collections.synchronizedList(ArrayList<VideoView>())
    }
    /**
     * Upper bound on created views: playViewFromView refuses to create another once free plus
     * attached views reach this count.
     */
    private var MAX_CACHE_SIZE:Int=4;
    fun initData(list: List<GameInfoItem>,data: PlayInfoBean,recyclerView: RecyclerView?,context: Context?){
        mList=list;
        mPlayInfoBean=data;
        mRecyclerView=recyclerView;
        mContext=context;
    }
    private fun playVideo(
        pos: Int,
        videoView: VideoView,
        url: String,
        callback: GameFgNewHolder.CoverCallBack
    ) {
        ZZL.d("===playVideo===")
        val item = mList?.get(pos)
        // The player is reset before its listeners and data source are set, so a reused view drops
        // its previous clip. Only SystemMediaPlayer instances are configured below; any other
        // player is left untouched.
        videoView.mediaPlayer?.reset()
        val mediaPlayer = videoView.mediaPlayer
        if (mediaPlayer is SystemMediaPlayer) {
            // 视频循环播放
            mediaPlayer.impl.isLooping=true;
            // 静音播放
            mediaPlayer.impl.setVolume(0f, 0f)
            mediaPlayer.impl.setOnPreparedListener {
                ZZL.d("===${item?.name}===onPrepared===")
                ZZL.d("===${item?.name}===${mediaPlayer.playerState.code}===")
                ZZL.d("===${item?.name}===${ PlayerState.PREPARING.code}===")
                it?.start()
                callback.hintCover(true)
            }
            mediaPlayer.impl.setOnBufferingUpdateListener{ mp: MediaPlayer?, percent: Int ->
                ZZL.d("===${item?.name}===onBufferingUpdate===${mp?.isPlaying}")
                ZZL.d("${item?.name}:${percent}");
                ZZL.d("currentPosition:${mp?.currentPosition}");
                // The cover is hidden only after playback has advanced past zero, so a frame is
                // already on screen.
                if (mp != null && mp.currentPosition > 0) {
                    callback.hintCover(true)
                }
            }
            mediaPlayer.impl.setOnErrorListener(object :MediaPlayer.OnErrorListener{
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    ZZL.d( "===${item?.name}===mMediaPlayer====onError===")
                    // Returning false reports the error as unhandled, so MediaPlayer goes on to
                    // call its completion listener.
                    return false
                }
            })
            ZZL.d("===${item?.name}===原url:$url")
            val proxyUrl = url
            ZZL.d("===${item?.name}===proxyUrl:$url")
            // A local file: URL is prepared and started at once. For any other URL, only prepare
            // is called here and playback starts in the onPrepared listener.
            if (proxyUrl.startsWith("file:")) {
                ZZL.d("===${item?.name}===本地缓存===")
                // 如果本地有缓存，直接播放
                mediaPlayer.setDataSource(proxyUrl)
                videoView.prepare()
                videoView.start()
            } else {
                ZZL.d("===${item?.name}===网络url===")
                // 网络地址只做准备，准备完成后在onPrepared中开始播放
                mediaPlayer.setDataSource(proxyUrl)
                videoView.prepare()
            }
        }
    }
    // 播放指定位置的视频
    fun playViewFromView(flContainer: FrameLayout, pos: Int, url: String, callback: GameFgNewHolder.CoverCallBack){

        val item = mList?.get(pos)
        ZZL.d("===${item?.name}===开启playViewFromView====")
        ZZL.d("===playViewFromView===")

        // Play only when the bean exists, the list is not scrolling, and pos is in playPosList;
        // otherwise nothing happens.
        if(mPlayInfoBean==null){
            ErrLoggerUtil.showErrLogger(null,"playViewFromView:mPlayInfoBean?.playPosList==null");
            return;
        }
        if(mPlayInfoBean!!.scrollState!=RecyclerView.SCROLL_STATE_IDLE){
            return;
        }
        if(!mPlayInfoBean!!.playPosList.contains(pos))return;
        ZZL.d("===playViewFromView===2===")
        // Take the view already at pos, or else the first free one. A new view is created only
        // while under the cap. For example, 4 attached and 0 free returns without playing.
        var view=mPlayContainer.get(pos)
        if(view!=null){
            mPlayContainer.remove(pos)
        }
        if (view == null && mFreeList.size > 0) {
            view = mFreeList[0]
            mFreeList.remove(view)
        }
        if(view==null&& mFreeList.size+mPlayContainer.size >= MAX_CACHE_SIZE){
            return;
        }
        view=view?:createVideoView(mContext!!)
        // A view can have only one parent, so it is detached from any previous container first.
        ViewUtil.removeSelfFromParent(view)
        ZZL.d("===${item?.name}===添加到父类去===")
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        ViewUtil.addSelf2Parent(flContainer, view,lp)
        mPlayContainer[pos]=view;
        playVideo(pos, view, url, callback)
    }
    /**
     * 更新列表
     */
    fun updateView() {
        ZZL.d("===updateView===")
        val list=mPlayInfoBean?.playPosList?:return;
        var iterator=mPlayContainer.iterator();
        // Keys to release are collected first and removed after the loop, so the map is not
        // changed while it is being iterated.
        val tmpList=ArrayList<Int>()
        while (iterator.hasNext()) {
            val next = iterator.next();
            val key = next.key
            val value = next.value
            if (!list.contains(key)) {
                tmpList.add(key)
                next.value?.mediaPlayer?.pause()
                // Asks the adapter to re-bind this position with the show-cover payload, putting
                // the cover back over the stopped video.
                hintCover(key)
                ViewUtil.removeSelfFromParent(value)

            }
        }
        for (i in tmpList) {
            var value = mPlayContainer[i];
            if (value != null) {
                mPlayContainer.remove(i)
                mFreeList.add(value)
            }
        }


        // Positions with no attached view are started through their holder. Holders that are not
        // laid out are skipped.
        for(i in list){
            if(!mPlayContainer.containsKey(i)){
                var holder=getHolderByPos(i)
                holder?: continue
                holder.playViewWrap()
            }

        }


    }
    // 隐藏实体item中的封面
    fun hintCover(pos: Int) {
        ZZL.d("===pos"+pos+"==TYPE_SHOW_COVER==")
        mRecyclerView?.adapter?.notifyItemChanged(pos,GameFgAdapter.TYPE_SHOW_COVER)
    }
    // 通过全局变量获取该位置的holder
    fun getHolderByPos(pos:Int):GameFgNewHolder?{
        // Converts the adapter position to a child index by subtracting the bean's first visible
        // position: pos 7 with first visible 5 gives child 2.
        val firstVisiblePosition = mPlayInfoBean?.findFirstVisibleItemPosition?:return null
        if(firstVisiblePosition<0)return null
        val childAt = mRecyclerView?.layoutManager?.getChildAt(pos-firstVisiblePosition)?:return null
        val childViewHolder = mRecyclerView?.getChildViewHolder(childAt)?:return null
        if(childViewHolder is GameFgNewHolder){
        ZZL.d("====holder===${pos}===")
            return childViewHolder
        }
       return null
    }
    private fun initVideoView(pos: Int) {

    }

    fun addVideoView(context: Context, tag: String, pos: Int) {

    }

    fun pauseView(pos: Int) {

    }

    fun destoryView(pos: Int) {

    }


    private fun getViewKeyName(tag: String, pos: Int): String {
        // For example, tag "home" and pos 3 give "home_3".
        return tag + "_" + pos
    }

    private fun createVideoView(context: Context):VideoView {
        val videoView = VideoView(context)
        // Each new view gets its own SystemMediaPlayer, the only player type that playVideo
        // configures.
        videoView.setMediaPlayer(SystemMediaPlayer())
        return videoView
    }


}
