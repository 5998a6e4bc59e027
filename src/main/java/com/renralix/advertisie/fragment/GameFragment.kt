/*
 * Shows a paged game list and picks which row's video plays. initUi creates a ListPager over
 * flContainer and hands its dataList, together with mPlayInfoBean, to both GameFgAdapter and
 * VideoViewFgManager. requestData and each next-page request call homeGameList, and homeGameSucc
 * appends the result. After each new page and each stop of scrolling, updatePlayList rewrites
 * mPlayInfoBean and then calls VideoViewFgManager.updateView.
 */
package com.renralix.advertisie.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.databinding.FragmentGameBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.GameFgIView
import com.renralix.advertisie.persister.GamePersister
import com.renralix.advertisie.recyclerview.adapter.GameFgAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.manager.VideoViewFgManager
import com.renralix.advertisie.recyclerview.pager.ListPager

/*
 * 游戏页：分页游戏列表（homeGameListService），滑动停下后播放第一个完整可见项的视频。
 * */
class GameFragment : BaseFragment(), GamePersister, GameFgIView {

    private var mBinding: FragmentGameBinding? = null
    var pager: ListPager<GameInfoItem>? = null
    private var mAdapter: GameFgAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Created once per fragment and handed to the adapter and VideoViewFgManager in initUi. Being
     * a val, it is only ever mutated in place, never replaced.
     */
    private val mPlayInfoBean = PlayInfoBean()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentGameBinding.inflate(inflater, container, false)
        return mBinding!!
    }

    override fun initData() {
    }

    override fun initUi() {
        pager = ListPager<GameInfoItem>(parentContext)
        pager?.initPager(mBinding?.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(num: Int) {
                homeGameList(this@GameFragment)
            }
        })
        mAdapter = GameFgAdapter(parentContext, mPlayInfoBean, pager!!.dataList)
        pager?.initAdapter(mAdapter)
        // Binds the default LinearLayoutManager and the adapter to the pager's list.
        pager?.updateList()
        // The list is found by the id rv inside flContainer. If it is null, no scroll listener is
        // added and updatePlayList returns at once.
        mRecyclerView = mBinding?.flContainer?.findViewById(R.id.rv)
        VideoViewFgManager.INSTANCE.initData(pager!!.dataList, mPlayInfoBean, mRecyclerView, parentContext)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The state is stored on every change, including dragging and settling, so the
                // bean always holds the latest scroll state. Play positions are recomputed only at
                // idle.
                mPlayInfoBean.scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updatePlayList()
                }
            }
        })
    }

    override fun requestData() {
        homeGameList(this)
    }

    override fun homeGameSucc(data: ListBean<GameInfoItem>?) {
        pager?.addDatas(data)
        // Posted so the newly added rows are laid out before visible positions are read; reading
        // them immediately could still report the old layout.
        mRecyclerView?.post { updatePlayList() }
    }

    /**
     * Only the first completely visible item plays; VideoViewFgManager frees the others.
     */
    private fun updatePlayList() {
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        mPlayInfoBean.findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        mPlayInfoBean.findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        mPlayInfoBean.findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        mPlayInfoBean.playPosList.clear()
        // LinearLayoutManager returns -1 (NO_POSITION) when no row fits wholly on screen, for
        // example a single tall row, and then playPosList stays empty. With row 3 partly visible
        // and row 4 fully visible, the list becomes [4].
        if (mPlayInfoBean.findFirstCompletelyVisibleItemPosition >= 0) {
            mPlayInfoBean.playPosList.add(mPlayInfoBean.findFirstCompletelyVisibleItemPosition)
        }
        VideoViewFgManager.INSTANCE.updateView()
    }
}
