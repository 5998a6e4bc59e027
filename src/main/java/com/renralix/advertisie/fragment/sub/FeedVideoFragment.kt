/*
 * Shows a vertical, page-by-page feed of video items that is loaded one page at a time with a
 * cursor. initUi creates the pager and an adapter that shares the pager's data list. It also
 * installs a layout manager whose page-select callback asks the adapter to open the video at that
 * position, and registers the list with VideoViewBlackCacheManager. requestData and the pager's
 * load callback both call gameList with the stored cursor. gameListSucc keeps the next cursor,
 * hands game info items to FileDwonManager and then appends the page. mPager and mAdapter stay
 * null until initUi runs.
 */
package com.renralix.advertisie.fragment.sub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.databinding.FragmentFeedVideoBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.http.download.FileDwonManager
import com.renralix.advertisie.persister.fg.FeedVideoFgPersister
import com.renralix.advertisie.recyclerview.adapter.feed.FeedGameListAdapter
import com.renralix.advertisie.recyclerview.helper.OnPageChangeListener
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.layoutmanager.VerticalLayoutManager
import com.renralix.advertisie.recyclerview.manager.VideoViewBlackCacheManager
import com.renralix.advertisie.recyclerview.pager.ListNewPager
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.tool.DtoConverterUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 *  正片区
 */
class FeedVideoFragment: BaseFragment(), FeedVideoFgPersister{
    /**
     * Assigned only in getBinding, so initUi and gameListSucc need getBinding to have run first.
     */
    private lateinit var mBinding: FragmentFeedVideoBinding
    var mAdapter: FeedGameListAdapter?=null
    var mPager: ListNewPager<FeedListItem>? = null
    /**
     * Paging cursor: "0" asks for the start of the list, and each successful response replaces it
     * with its lastIdx.
     */
    private var mLastIdx: String = "0"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding{
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached to the container here.
        mBinding = FragmentFeedVideoBinding.inflate(layoutInflater)
        return mBinding
    }


    override fun initUi() {
        mPager = ListNewPager(parentContext!!)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener{
            override fun getDataFromNet(num: Int) {
                // Page 1 is a refresh, so the cursor goes back to "0". Any other number continues
                // from the lastIdx of the previous response.
                if (num == 1){
                    mLastIdx = "0"
                }
                ZZL.d("num===$num")
                gameList(this@FeedVideoFragment, mLastIdx)
            }

        })
        // The adapter gets the pager's own dataList, so items appended through mPager.addDatas are
        // the ones the adapter shows. The !! throws if the pager has no list yet.
        mAdapter = FeedGameListAdapter(parentContext!!, mPager?.dataList!!)
        var layoutManager =  VerticalLayoutManager(parentContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.setOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageSelected(itemPosition: Int, itemView: View) {
                ZZL.d("itemPosition:$itemPosition")
                // Passing FEED_OPEN_VIDEO as a payload gives the adapter a partial rebind of that
                // one row, which it can use to start the video, instead of a full rebind.
                mAdapter?.notifyItemChanged(itemPosition, FeedGameListAdapter.FEED_OPEN_VIDEO)
            }
        })
        mPager?.setLayoutManager(layoutManager)
        mPager?.initAdapter(mAdapter)
        // The cache manager is set up only when the pager actually created a RecyclerView.
        if (mPager?.recyclerView != null) {
            VideoViewBlackCacheManager.INSTANCE.initData(parentContext!!,
                mPager?.recyclerView!!
            )
        }
    }

    override fun initData() {
    }

    override fun requestData() {
        gameList(this, mLastIdx)
    }

    override fun gameListSucc(data: ListNewBean<FeedListItem>) {
        // The cursor is saved before anything else, so the next load continues after this page.
        mLastIdx = data.lastIdx
        // 等待视频下载列表更新完成后再添加数据
        val gameList = arrayListOf<GameInfoItem>()
        runBlocking {
            // runBlocking returns only after this IO job finishes, so updateGameVideo and addDatas
            // below see the whole list.
            launch(Dispatchers.IO) {
                val dataList = mPager?.dataList ?: return@launch
                for (d in dataList){
                    // 添加下载视频
                    d.gameInfo?.let {
                        // The video is copied onto gameInfo before conversion so that the
                        // converted GameInfoItem carries it.
                        it.video = d.video
                        gameList.add(DtoConverterUtil.obtainGameInfoItem(d.gameInfo!!))
                    }
                }
            }
        }
        // On the main thread: it may ask for the storage permission.
        FileDwonManager.INSTANCE.updateGameVideo(gameList)
        mPager?.addDatas(data)
    }

    override fun gameList(
        fragment: FeedVideoFragment,
        lastIdx: String?,
    ) {
        super<FeedVideoFgPersister>.gameList(
            fragment,
            lastIdx,
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * fragment打开关闭时执行相关回调
     */
    fun onFragmentShow(isShow: Boolean){
        if (isShow){
            // 打开
            var firstCompletelyVisibleItemPosition = 0
            // Only a LinearLayoutManager can report a first visible position; with any other
            // manager, showing the fragment does nothing.
            val firstCompletelyVisibleItemPosition1 = mPager?.recyclerView?.layoutManager
            if (firstCompletelyVisibleItemPosition1 is LinearLayoutManager) {
                // findFirstVisibleItemPosition also counts a partly visible item, whatever the
                // variable name says.
                firstCompletelyVisibleItemPosition = firstCompletelyVisibleItemPosition1.findFirstVisibleItemPosition()
                mPager?.recyclerView?.adapter?.notifyItemChanged(firstCompletelyVisibleItemPosition, FeedGameListAdapter.FEED_OPEN_VIDEO)
            }
        }else {
            // 关闭
            VideoViewBlackCacheManager.INSTANCE.stopVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ZZL.d("===FeedVideoFragment===onDestroy===")
    }

}
