/*
 * Turns an inflated layout, a SmartRefreshLayout around a RecyclerView plus a no-data panel, into
 * a paged list that callers place in their own container. After initAdapter and initPager,
 * pull-to-refresh and load-more ask the PagerDataLoadListener for a page number, and the caller
 * hands each response to addDatas. addDatas merges the items into dataList, sets the no-data panel
 * and footer state, and calls updateList to notify the adapter. The page counter is shared by the
 * two gestures and stopLoadingView.
 */
package com.renralix.advertisie.recyclerview.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil

class ListPager2<T> constructor(context: Context) {
    val dataList: MutableList<T> by lazy { mutableListOf() }
    private var mContext = context
    private var view: View? = null
    private var rlNoData: RelativeLayout? = null
    private var ivNoData: ImageView? = null
    private var tvNoData: TextView? = null
    private var rv: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Page last requested: 1 after a refresh and one higher per load-more. stopLoadingView reads
     * it to choose which indicator to close.
     */
    var page = 1
    private var mListener: PagerDataLoadListener? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    private var mAdapter: RecyclerView.Adapter<BaseNewHolder>? = null

    init {
        initView()
    }

    fun initView() {
        view = View.inflate(mContext, R.layout.view_list, null)
        rlNoData = view?.findViewById(R.id.rlNoData)
        ivNoData = view?.findViewById(R.id.ivNoData)
        tvNoData = view?.findViewById(R.id.tvNoData)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        rv = view?.findViewById(R.id.rv)
    }

    fun initPager(rooView: ViewGroup?, listener: PagerDataLoadListener) {
        if (rooView == null) return
        if (view == null) return
        mListener = listener
        // Detaching the view from an earlier parent lets initPager move it, since adding a view
        // that already has a parent throws.
        view?.parent?.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
        rooView.addView(view)
        refreshLayout?.setRefreshHeader(ClassicsHeader(mContext))
        refreshLayout?.setRefreshFooter(ClassicsFooter(mContext))
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                reflashData()
                // Closes the header after 5000 ms if no data comes. addDatas asks for a 100 ms
                // close through stopLoadingView.
                refreshLayout?.finishRefresh(5000)
            }
        })

        refreshLayout?.setOnLoadMoreListener {
            // The counter is raised before the request, so when the list is on page 3 a pull-up
            // asks for page 4.
            page += 1
            mListener?.getDataFromNet(page)
            refreshLayout?.finishLoadMore(5000)
        }
    }

    fun reflashData() {
        page = 1
        mListener?.getDataFromNet(1)
        setNoMoreData(false)
    }

    fun initAdapter(adapter: RecyclerView.Adapter<BaseNewHolder>?) {
        mAdapter = adapter
    }

    fun addDatas(datas: ListBean<T>?) {
        // If the page number, page total or end flag is missing, nothing changes, not even the
        // spinners.
        if (datas == null || datas.pageNo == null || datas.pageTotal == null || datas.isEnd == null) {
            ErrLoggerUtil.showErrLogger(mContext, "ListBean参数不齐")
            return
        }
        stopLoadingView()
        if (datas.gameList.isNullOrEmpty()) {
            setNoMoreData(true)
            // pageNo is compared as the text "1". An empty first page empties the list and shows
            // the placeholder, while an empty later page only disables load-more and keeps the
            // items.
            if ("1" == datas.pageNo) {
                //第一页没有数据
                showNoData(true)
                dataList.clear()
                updateList()
            }
            return
        }

        // A first page replaces the old items and later pages append, so page 1 with 10 items and
        // then page 2 with 10 gives 20.
        if ("1" == datas.pageNo && datas.gameList!!.size > 0) {
            //移除所有数据
            dataList.clear()
        }
        dataList.addAll(datas.gameList!!)
        if (dataList.size > 0) {
            showNoData(false)
        } else {
            showNoData(true)
        }
        if (datas.isEnd == true) {
            setNoMoreData(true)
        } else {
            setNoMoreData(false)
        }
        updateList()
    }

    fun stopLoadingView() {
        if (page == 1) {
            refreshLayout?.finishRefresh(100)
        } else {
            refreshLayout?.finishLoadMore(100)
        }
    }

    fun setNoMoreData(status: Boolean) {
        refreshLayout?.setNoMoreData(status)
    }

    fun clearData() {
        page = 1
        dataList.clear()
        updateList()
    }

    fun updateList() {
        // The layout manager and adapter are attached on the first update, with a vertical
        // LinearLayoutManager as the default. While mAdapter is null nothing is attached and the
        // next call tries again, so initAdapter must come first.
        if (rv?.adapter == null) {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(mContext)
            }
            rv?.layoutManager = layoutManager
            rv?.setAdapter(mAdapter)
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setLayoutManager(llm: RecyclerView.LayoutManager) {
        // Used only if set before updateList first attaches an adapter.
        layoutManager = llm
    }

    fun getItemByPos(pos: Int): T? {
        if (dataList == null) {
            return null
        }
        // Positions past the end give null.
        if (pos <= dataList.size - 1) {
            return dataList[pos]
        }
        return null
    }

    fun showNoData(isShow: Boolean) {
        if (isShow) {
            rlNoData?.visibility = View.VISIBLE
        } else {
            rlNoData?.visibility = View.GONE
        }
    }

    fun setNoDataStr(content: String) {
        tvNoData?.text = content
    }

    fun setNoDataBackGroundColor(@ColorRes colorRes: Int) {
        rlNoData?.setBackgroundColor(ContextCompat.getColor(mContext, colorRes))
    }

    fun setNoDataTextColor(@ColorRes colorRes: Int) {
        tvNoData?.setTextColor(ContextCompat.getColor(mContext, colorRes))
    }

    fun setNoDataBackGround(@DrawableRes drawableRes: Int) {
        ivNoData?.background = ContextCompat.getDrawable(mContext, drawableRes)
    }

    fun getRecyclerView(): RecyclerView? {
        return rv
    }

    fun setPullEnable(isEnable: Boolean) {
        // Only pull-to-refresh is toggled; load-more is left as it is.
        refreshLayout?.setEnableRefresh(isEnable)
    }
}
