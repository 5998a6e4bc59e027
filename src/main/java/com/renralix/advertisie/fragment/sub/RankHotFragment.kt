/*
 * Shows the hot ranking as a grid that loads further items by a cursor. Each rankHot request sends
 * mLastIdx, and each result handed to rankPlaySucc stores its lastIdx as the next cursor and
 * appends its items to the BlinkPager. Pull-to-refresh, or the pager asking for position 0, first
 * resets the cursor to "0". The adapter is built on the pager's own dataList, so the grid shows
 * whatever the pager adds.
 */
package com.renralix.advertisie.fragment.sub

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.FragmentRankHotBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.RankHotIView
import com.renralix.advertisie.persister.main.RankHotFgPersister
import com.renralix.advertisie.recyclerview.adapter.RankHotAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.impl.BlinkPager

class RankHotFragment : BaseFragment(), RankHotFgPersister, RankHotIView {
    private lateinit var mBinding : FragmentRankHotBinding
    var mPager: BlinkPager<GameInfoBean>? = null
    private var mAdapter: RankHotAdapter? = null
    /**
     * Paging cursor sent with every rankHot call; "0" starts from the top, and any other value
     * comes from the last result.
     */
    var mLastIdx = "0"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentRankHotBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initData() {
    }

    override fun initUi() {
        mBinding.swRoot.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                //下拉刷新时的回调，显示刷新动画，并调接口回到0的位置
                mLastIdx = "0"
                rankHot(this@RankHotFragment, mLastIdx)
                val rootView = Handler(Looper.getMainLooper())
                // The spinner is cleared after a fixed 1000 ms on the main thread, whether or not
                // the request has answered.
                rootView.postDelayed({ stopRefresh(this@RankHotFragment) }, 1000)
            }

            private fun stopRefresh(fragment: RankHotFragment) {
                fragment.mBinding.swRoot.isRefreshing = false
            }
        })

        //设置刷新动画的颜色
        mBinding.swRoot.setColorSchemeColors(
            ContextCompat.getColor(parentContext, R.color.c_yellow_272626),
            ContextCompat.getColor(parentContext, android.R.color.holo_green_dark),
            ContextCompat.getColor(parentContext, android.R.color.holo_blue_bright)
        )

        mPager = BlinkPager(parentContext)
        mPager!!.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(pos: Int) {
                // Position 0 means the pager wants the first page, so the cursor from earlier
                // loads is dropped; other positions reuse the stored cursor.
                if (pos == 0) {
                    mLastIdx = "0"
                }
                rankHot(this@RankHotFragment, mLastIdx)
            }
        })

        // Adapter and pager share one dataList, so addDatas on the pager changes what the adapter
        // shows.
        mAdapter = RankHotAdapter(parentContext, mPager!!.dataList)
        val gridLayoutManager = GridLayoutManager(parentContext, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //如果是前3条，则只占用一格
                return if (position < 3) {
                    1
                } else 3
            }
        }
        mPager?.setLayoutManager(gridLayoutManager)
        mPager?.initAdapter(mAdapter)
        // Pull is turned off on the pager; refreshing here comes from swRoot's listener.
        mPager?.setPullEnable(false)
    }

    override fun requestData() {
        rankHot(this, mLastIdx)
    }

    /**
     * presenter层返回的数据
     */
    override fun rankPlaySucc(data: ListNewBean<GameInfoBean>?) {
        // The next request resumes from the lastIdx this result reports.
        mLastIdx = data?.lastIdx.toString()

        if(mPager != null) {
            mPager!!.addDatas(data)
        }
    }

    override fun rankHot(fragment: RankHotFragment, lastIdx: String) {
        // Forwards to the default rankHot in RankHotFgPersister.
        super<RankHotFgPersister>.rankHot(fragment, lastIdx)
    }
}
