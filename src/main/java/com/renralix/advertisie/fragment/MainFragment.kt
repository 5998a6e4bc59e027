/*
 * Runs the home screen: a ListPager shows a two-column grid whose first adapter position is a
 * header, with game items from the pager's data list after it. The page loader fetches home info
 * and ads for page 1 and the game list for later pages. Home info that loads is cached as JSON and
 * used again when a later request fails. fillData then fills the shared play list and pager and
 * restarts video. mPlayInfoBean, mMainBannerInfoBean and mPlayList are handed to the adapter by
 * reference, so they are changed in place. Ad, APK-download and play-list listeners are added in
 * getBinding and initData and removed in onDestroy.
 */
package com.renralix.advertisie.fragment

import ando.file.core.FileSizeUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.renralix.advertisie.activity.main.SearchActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeAdvListItem
import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.MainBannerInfoBean
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.FragmentMainBinding
import com.renralix.advertisie.dialog.util.PkDialogUtil
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.http.download.FileDwonManager
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.iview.MainFgIView
import com.renralix.advertisie.persister.MainFgPersister
import com.renralix.advertisie.recyclerview.adapter.GameListAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.manager.GameListManager
import com.renralix.advertisie.recyclerview.manager.VideoViewCacheManager
import com.renralix.advertisie.recyclerview.manager.VideoViewFgManager
import com.renralix.advertisie.recyclerview.pager.ListPager
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.AdvManager
import com.renralix.advertisie.util.manager.PlayGameManager
import com.renralix.advertisie.util.tool.ZZZipUtil
import com.renralix.advertisie.util.zip.IZipCallback
import com.renralix.advertisie.webapp.cache.ResourceCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
 * 主页
 * */
class MainFragment : BaseFragment(), MainFgPersister, MainFgIView,
    PlayGameManager.PlayListRefreshListener,AdvManager.OnAdvDataRefreshListener,ApkDownManager.OnApkDownChangeListener {

    /**
     * Set only in getBinding, so views are read through safe calls until the fragment inflates.
     */
    private var mBindingView: FragmentMainBinding? = null
    /**
     * Created in initUi; its dataList backs the adapter, the span lookup, the video managers and
     * the download lookup.
     */
    var pager: ListPager<GameInfoItem>? = null
    private var mAdapter: GameListAdapter? = null

    /**
     * Shared with the adapter by reference; fillData and onPlayDataChange clear and refill it
     * rather than replacing it, so the adapter keeps seeing the same list.
     */
    private val mPlayList by lazy { ArrayList<GameInfoItem>() }
    /**
     * Shared with the adapter and VideoViewFgManager; playPosList holds the adapter positions
     * whose videos should play.
     */
    private var mPlayInfoBean = DtoGenUtil.toDto(PlayInfoBean::class.java)
    /**
     * hasPlayFlag is true when the header shows the play list rather than game items.
     */
    private var mMainBannerInfoBean = DtoGenUtil.toDto(MainBannerInfoBean::class.java)

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBindingView = FragmentMainBinding.inflate(inflater, container, false)
        // Both listeners added here are removed in onDestroy, so each inflate and destroy pair
        // stays balanced.
        AdvManager.INSTANCE.addListener(this)
        ApkDownManager.INSTANCE.addApkOpenDownListener(this)
        return mBindingView!!
    }

    override fun initUi() {
        pager = ListPager<GameInfoItem>(parentContext)
        pager!!.initPager(
            mBindingView?.flContainer,
            object : PagerDataLoadListener {
                // Page 1 requests home info and refreshes ads; any other page number requests the
                // next game-list page.
                override fun getDataFromNet(num: Int) {
                    ZZL.d("getDataFromNet===pos:$num")
                    if (num == 1) { //首页数据
                        homeInfo(this@MainFragment)
                        //广告数据
                        AdvManager.INSTANCE.updateData(parentContext)
                    } else {//游戏列表
                        homeGameList(this@MainFragment)
                    }
                }
            }
        )
        // The adapter gets the same list objects kept in this class; the non-null assertion throws
        // if the pager has no data list yet.
        mAdapter = GameListAdapter(
            parentContext!!,
            mMainBannerInfoBean,
            mPlayInfoBean,
            mPlayList,
            pager?.dataList!!
        )
        pager?.initAdapter(mAdapter!!)
        val manager = GridLayoutManager(parentContext, 2)
        manager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Adapter position 0 is the header and spans both grid columns.
                if (position == 0) {//头部2列
                    return 2
                }
                // Data item i sits at adapter position i+1 because of the header, so
                // dataList.size+1 is the slot after the last item; with 10 items, position 11
                // spans both columns and positions 1 to 10 take one column each.
                if (pager?.dataList?.size?.let { position == it + 1 } == true) {
                    return 2
                } else {
                    return 1
                }
            }
        })
        if (pager?.dataList != null) {
            VideoViewFgManager.INSTANCE.initData(pager?.dataList!!, mPlayInfoBean, pager?.recyclerView!!, parentContext)
        }
        pager?.setLayoutManager(manager)
        // Before any scroll data exists, the first two game cards (positions 1 and 2) are the ones
        // set to play.
        mPlayInfoBean.playPosList.clear()
        mPlayInfoBean.playPosList.add(1)
        mPlayInfoBean.playPosList.add(2)
        pager?.recyclerView?.setItemViewCacheSize(20)//预加载缓存
        pager?.recyclerView?.let {
            //初始化视频列表管理
            GameListManager.INSTANCE.initData(parentContext, it)
            VideoViewCacheManager.INSTANCE.initData(parentContext, it)
        }

        mBindingView?.zzllSearch?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                startActivity(Intent(parentContext, SearchActivity::class.java))
            }
        })
        mBindingView?.zztvReport?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                PkDialogUtil.showDailyReport(parentContext)
            }
        })

    }

    /**
     * Logs the size of the game zip download directory, then unzips the game package from a fixed
     * URL; its callbacks only log start, progress and the result.
     */
    fun unzip(){
        val size = FileSizeUtils.calculateFileOrDirSize(FileConstant.gameZipDownLoadDir(parentContext!!))
        ZZL.d("size:$size")
        ZZZipUtil.unzipGame(parentContext!!,"https://h5-static.game.example/game/pkg/1.zip",object :
            IZipCallback {
            override fun onStart() {
                ZZL.d("===onStart===")
            }

            override fun onProgress(percentDone: Int) {
                ZZL.d("===percentDone:$percentDone===")
            }

            override fun onFinish(success: Boolean) {
                ZZL.d("===onFinish===$success")
            }

        })
    }
    /**
     * Saves the grid's visible positions into mPlayInfoBean, then works out the play positions
     * from the first and last completely visible items.
     */
    private fun updateItemView() {
        val layoutManager = pager?.recyclerView?.layoutManager
        if (layoutManager is GridLayoutManager) {
            mPlayInfoBean.findFirstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            mPlayInfoBean.findFirstVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition()
            mPlayInfoBean.findLastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            updatePosVideoStatus(
                layoutManager.findFirstCompletelyVisibleItemPosition(),
                layoutManager.findLastCompletelyVisibleItemPosition()
            )
        }
    }

    /*
    * 刷新视频播放位置
    * */
    private fun updatePosVideoStatus(
        findFirstCompletelyVisibleItemPosition: Int,
        findLastCompletelyVisibleItemPosition: Int
    ) {
        // With no data list there are no positions to work out, so the current play list stays as
        // it is.
        if (pager?.dataList == null) {
            return
        }
        val list = java.util.ArrayList<Int>()
        val dataCount = pager!!.dataList!!.size
        ZZL.d("lastCompletelyVisibleItemPosition：$findLastCompletelyVisibleItemPosition")
        // The last data item is at adapter position dataCount, so this branch runs when it is
        // fully on screen; e.g. 10 items with positions 7 to 10 fully visible gives [7, 8, 9, 10].
        if (dataCount > 2 && findLastCompletelyVisibleItemPosition == dataCount) {//滚动到最底部
            for (i in findFirstCompletelyVisibleItemPosition..findLastCompletelyVisibleItemPosition) {
                list.add(i)
            }
        } else {
            // The header is fully visible, so the first one or two game cards are chosen, limited
            // by how many items exist.
            if (findFirstCompletelyVisibleItemPosition == 0) {//滚动到头部
                if (pager!!.dataList!!.size > 1) {
                    list.add(1)
                }
                if (pager!!.dataList!!.size > 2) {
                    list.add(2)
                }
            } else {
                // Otherwise the first fully visible card and the next one play; e.g. first 4 with
                // 10 items gives [4, 5].
                list.add(findFirstCompletelyVisibleItemPosition)
                if (pager!!.dataList!!.size > findFirstCompletelyVisibleItemPosition + 1) {
                    list.add(findFirstCompletelyVisibleItemPosition + 1)
                }
            }
        }
        ZZL.d("pager?.dataList:$list")
        // Replaced in place because the adapter and VideoViewFgManager hold this same bean.
        mPlayInfoBean.playPosList.clear()
        mPlayInfoBean.playPosList.addAll(list)
    }

    override fun initData() {
        mPlayInfoBean.isResume = true
        // Removed again in onDestroy.
        PlayGameManager.INSTANCE.addPlayListRefreshListener(this)
        FileDwonManager.INSTANCE.initData(parentContext!!)
    }

    override fun onResume() {
        super.onResume()
        resumeListVideo()
        immersiveStatusBar(android.R.color.transparent, true)
    }

    override fun onPause() {
        super.onPause()
        // onResume restarts playback through resumeListVideo, so the two stay paired.
        VideoViewCacheManager.INSTANCE.pauseVideo()
    }

    /**
     * Resets the saved scroll state to the top of the list (positions 0 to 2 visible, idle) before
     * playback restarts.
     */
    private fun resumeListVideo() {
        mPlayInfoBean.isResume = true
        mPlayInfoBean.scrollState = 0
        mPlayInfoBean.findFirstCompletelyVisibleItemPosition = 0
        mPlayInfoBean.findLastCompletelyVisibleItemPosition = 2
        // After one second on the main looper, the selected list is cleared and playback starts
        // again from the reset state.
        Handler(Looper.getMainLooper()).postDelayed({
            //延时1秒后重新初始化播放
            GameListManager.INSTANCE.clearSelectedList()
            GameListManager.INSTANCE.playVideoInit()
        }, 1000)
    }

    override fun requestData() {
        homeInfo(this)
    }

    /**
     * Null data is ignored and does not fall back to the cache; good data is saved as JSON so
     * homeInfoFail can render it later.
     */
    override fun homeInfoSucc(data: HomeInfoBean?) {
        if (data == null) {
            return
        }
        val json = GsonUtil.gson.toJson(data!!)
        SpUtils.setParam(SpConstant.HOME_PAGE_DATA, json)
        fillData(data!!);
    }

    override fun homeInfoFail(code: Int, message: String) {
        // Reads the JSON saved by homeInfoSucc; a bean is rendered only when the stored text
        // parses to one, otherwise the screen is left as it is.
        val json = SpUtils.getParam(SpConstant.HOME_PAGE_DATA, "")
        if (json is String) {
            val homeInfoBean = Gson().fromJson(json, HomeInfoBean::class.java)
            if (homeInfoBean != null) {
                fillData(homeInfoBean)
            }
        }
    }
    /**
     * A non-empty play list fills the header and turns on hasPlayFlag; otherwise the header shows
     * the game list, and the game list also replaces the pager data and restarts video.
     */
    private fun fillData(data: HomeInfoBean?){
        if (data == null) {
            return
        }
        FileDwonManager.INSTANCE.updateGameVideo(data!!.gameList)
        val playList = data.playList
        val gameList = data.gameList
        if (playList != null && playList.size > 0) {
            mPlayList.clear()
            mPlayList.addAll(playList)
            mMainBannerInfoBean.hasPlayFlag = true
            PlayGameManager.INSTANCE.initData(playList)
        } else {
            // Without a play list the game list is shown in the header instead, if present.
            if (gameList != null) {
                mPlayList.clear()
                mPlayList.addAll(gameList)
            }
            mMainBannerInfoBean.hasPlayFlag = false
        }
        if (gameList != null) {
            // Video is stopped and caches cleared before new items reach the pager, so old
            // playback and cached views don't carry over into the new data.
            VideoViewCacheManager.INSTANCE.stopVideo()
            GameListManager.INSTANCE.clearCache()
            ResourceCacheManager.INSTANCE.initData(gameList)
            val listBean = ListBean<GameInfoItem>(gameList, "2", "1", false)
            pager?.addDatas(listBean)
            resumeListVideo()
        }
    }
    /**
     * Removes the three listeners added in getBinding and initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayGameManager.INSTANCE.removePlayListRefreshListener(this)
        AdvManager.INSTANCE.removeListener(this)
        ApkDownManager.INSTANCE.removeApkOpenDownListener(this)
    }


    /**
     * Handles later pages: registers their game videos with the download manager, then passes the
     * page, null included, to the pager.
     */
    override fun homeGameSucc(data: ListBean<GameInfoItem>?) {
        FileDwonManager.INSTANCE.updateGameVideo(data?.gameList)
        pager?.addDatas(data)
    }

    /**
     * An empty or null list is ignored, so the header keeps its last play list.
     */
    override fun onPlayDataChange(playList: List<GameInfoItem>?) {
        if (playList == null || playList.size == 0) {
            return
        }
        mMainBannerInfoBean.hasPlayFlag = true
        mPlayList.clear()
        mPlayList.addAll(playList)
        // The payload lets the adapter update only the play-list part of the header at position 0.
        mAdapter?.notifyItemChanged(0, GameListAdapter.TYPE_UPDATE_PLAYLIST)
    }

    //反射动态设置最大滚动速度
    private fun setMaxFlingVelocity(recycleview: RecyclerView, velocity: Int) {
        try {
            val field = recycleview.javaClass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field.set(recycleview, velocity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDataRefresh(data: List<HomeAdvListItem>?) {
        // New ad data rebinds the header (position 0) in full, with no payload.
        mAdapter?.notifyItemChanged(0)
    }

    /**
     * runBlocking blocks the calling thread until the IO coroutine has found and updated the item;
     * the adapter is then notified on the main looper.
     */
    override fun onStatus(status: String, url: String,progress: Int) {
        runBlocking {
                var pos:Int?=null
                val job = launch(Dispatchers.IO) {
                val item = getItemByUrl(url)
                pos = pager?.dataList?.indexOf(item)
                when(status){
                    // A start and an in-progress update both mark the item as in progress and
                    // store the progress as text.
                    ApkDownManager.INSTANCE.TYPE_DWON_START,ApkDownManager.INSTANCE.TYPE_DWON_ING->{
                    item?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
                    item?.iProgress = progress.toString()
                    ZZL.d("===onStatus===updateProgress===${item?.name}===$progress")
                    }
                    ApkDownManager.INSTANCE.TYPE_DWON_PAUSE->{
                    item?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_PAUSE
                    }
                    ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE->{
                    item?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE
                }
                    ApkDownManager.INSTANCE.TYPE_INSTALL_ING->{
                    item?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_INSTALL_ING
                    }
                    ApkDownManager.INSTANCE.TYPE_INSTALL_COMPLETE->{
                    item?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_INSTALL_COMPLETE
                    }
            }
            }
            // pos is set inside the coroutine, so it can be read only after join returns.
            job.join() //等待job中的协程执行结束
            Handler(Looper.getMainLooper())
                .postDelayed({
                    if(pos!=null){
                        // Only the in-progress status uses the progressPercent payload for a
                        // partial rebind; every other status, start included, rebinds the whole
                        // item.
                        if(status == ApkDownManager.INSTANCE.TYPE_DWON_ING){
                            // Adding 1 skips the header; the item at index 3 in dataList is
                            // adapter position 4.
                            mAdapter?.notifyItemChanged(pos!!+1,"progressPercent")
                        }else{
                            mAdapter?.notifyItemChanged(pos!!+1)
                        }
                    }
                },0)
            }
    }
    /**
     * Scans the pager's data list in order and returns the first item whose gameUrl equals url, or
     * null when there is no list or no match.
     */
    internal fun getItemByUrl(url:String): GameInfoItem?{
        pager?.dataList?.let {
            for (item in it) {
                if(item.gameUrl.equals(url)){
                    return item
                }
            }
        }
        return null
    }
}
