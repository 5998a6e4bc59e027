/*
 * Shows the play ranking as a page-numbered list held by a ListPager. Requests send a page number
 * as a string, and results handed to rankPlaySucc are appended to the pager, whose dataList the
 * adapter also uses. Pull-to-refresh sets the pager back to page 1 before requesting, and the
 * pager asks for further pages through getDataFromNet. The page state lives in the pager, not in
 * this fragment.
 */
package com.renralix.advertisie.fragment.sub

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.databinding.FragmentRankPlayBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.RankPlayIView
import com.renralix.advertisie.persister.main.RankPlayFgPersister
import com.renralix.advertisie.recyclerview.adapter.RankPlayAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.ListPager

/**
 * 排行榜界面
 */
class RankPlayFragment : BaseFragment(), RankPlayFgPersister, RankPlayIView {

    /**
     * Every use goes through a safe call, so UI steps that need it are skipped while it is null.
     */
    private var mBinding: FragmentRankPlayBinding? = null
    private var mAdapter: RankPlayAdapter?= null
    var mPager: ListPager<GameInfoItem>? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentRankPlayBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun initData() {
    }

    override fun initUi() {
        mBinding?.swRoot?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                //下拉刷新时的回调，显示刷新动画，并调接口回到第1页
                mPager?.page = 1
                // If mPager is null, the page string passed on is null too.
                rankPlay(this@RankPlayFragment, mPager?.page?.toString())
                val rootView = Handler(Looper.getMainLooper())
                // The spinner stops after a fixed 1000 ms, independent of when the result arrives.
                rootView.postDelayed({ stopRefresh(this@RankPlayFragment) }, 1000)
            }

            private fun stopRefresh(fragment: RankPlayFragment) {
                fragment.mBinding?.swRoot?.isRefreshing = false
            }
        })

        //设置刷新动画的颜色
        mBinding?.swRoot?.setColorSchemeColors(
            ContextCompat.getColor(parentContext!!, R.color.c_yellow_272626),
            ContextCompat.getColor(parentContext!!, android.R.color.holo_green_dark),
            ContextCompat.getColor(parentContext!!, android.R.color.holo_blue_bright)
        )

        mPager = ListPager(parentContext)
        mPager!!.initPager(mBinding?.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(num: Int) {
                // The pager supplies the page number to fetch, and it is sent as text.
                rankPlay(this@RankPlayFragment, num.toString())
            }
        })

        // The adapter reads the pager's dataList, so items added by addDatas appear in the list.
        mAdapter = RankPlayAdapter(parentContext!!, mPager!!.dataList)
        mPager?.initAdapter(mAdapter)
        mPager?.setPullEnable(false)
    }

    override fun requestData() {
        // Asks for whatever page the pager currently holds; nothing here moves it forward.
        rankPlay(this, mPager?.page?.toString())
    }

    /**
     * presenter层返回的数据
     */
    override fun rankPlaySucc(data: ListBean<GameInfoItem>?) {
        if (mPager != null) {
            // Results are appended only once the pager exists; no paging state is kept in this
            // fragment.
            mPager!!.addDatas(data)
        }
    }

    override fun rankPlay(fragment: RankPlayFragment, pageNum: String?) {
        // Forwards to the default rankPlay in RankPlayFgPersister.
        super<RankPlayFgPersister>.rankPlay(fragment, pageNum)
    }
}
