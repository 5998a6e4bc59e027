/*
 * Wraps an inflated list layout, a SmartRefreshLayout holding a RecyclerView and a no-data panel,
 * as a paged list for ListNewBean responses, which carry list, lastIdx, preLastIdx and isEnd. The
 * caller sets an adapter, calls initPager with a container and a PagerDataLoadListener, and passes
 * each response to addDatas. Gestures request pages by the page counter, while addDatas tells a
 * first page from a later one by whether preLastIdx is "0". Results are kept in dataList and shown
 * by notifying the adapter in updateList.
 */
package com.renralix.advertisie.recyclerview.pager.impl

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
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil

class BlinkPager<T : Any> constructor(context: Context) {
    val dataList: MutableList<T> by lazy { mutableListOf() }
    private var mContext = context
    private var view: View? = null
    private var rlNoData: RelativeLayout? = null
    private var ivNoData: ImageView? = null
    private var tvNoData: TextView? = null
    private var rv: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Page counter passed to the listener. stopLoadingView closes the header when it is 1 and the
     * footer otherwise.
     */
    var page = 1
    private var mListener: PagerDataLoadListener? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    private var mAdapter: RecyclerView.Adapter<BaseHolder>? = null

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

    /**
     * 初始化
     */
    fun initPager(rooView: ViewGroup?, listener: PagerDataLoadListener) {
        if (rooView == null) return
        if (view == null) return
        mListener = listener
        // Removing the view from a previous parent first allows initPager to be called again with
        // another container.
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
                // Caps the header spin at 5000 ms. When data arrives, stopLoadingView in addDatas
                // requests a 100 ms close.
                refreshLayout?.finishRefresh(5000)
            }
        })

        refreshLayout?.setOnLoadMoreListener {
            // Incremented before requesting, so pages 2, 3 and so on are asked for, even though
            // responses are read by preLastIdx rather than by page number.
            page += 1
            mListener?.getDataFromNet(page)
            refreshLayout?.finishLoadMore(5000)
        }
    }

    fun reflashData() {
        page = 1
        // Clearing the no-more-data flag re-enables load-more after an earlier end.
        mListener?.getDataFromNet(1)
        setNoMoreData(false)
    }

    /**
     * 初始化adapter
     */
    fun initAdapter(adapter: RecyclerView.Adapter<BaseHolder>?) {
        mAdapter = adapter
    }

    /**
     * 数据填充
     */
    fun addDatas(datas: ListNewBean<T>?) {
        // isEnd and lastIdx must be present, though lastIdx is not read further here. Returning
        // before stopLoadingView leaves the indicators to their 5000 ms close.
        if (datas == null || datas.lastIdx == null || datas.isEnd == null) {
            ErrLoggerUtil.showErrLogger(mContext, "ListNewBean参数不齐")
            return
        }
        stopLoadingView()
        if (datas.list.isEmpty()) {
            setNoMoreData(true)
            // A preLastIdx of "0" marks the first page. An empty first page clears dataList and
            // shows the placeholder, while an empty later page only turns off load-more.
            if (datas.preLastIdx == "0") {
                //第一页没有数据
                showNoData(true)
                dataList.clear()
                updateList()
            }
            return
        }

        // A first page replaces the earlier items and later pages append, so 15 items and then 15
        // more leaves 30.
        if (datas.preLastIdx == "0" && !datas.list.isEmpty()) {
            //移除所有数据
            dataList.clear()
        }
        dataList.addAll(datas.list)
        // Both branches hide the placeholder; only the empty-first-page path above shows it.
        if (dataList.size > 0) {
            showNoData(false)
        } else {
            showNoData(false)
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
        // Attaches the layout manager (a LinearLayoutManager unless setLayoutManager ran first)
        // and the adapter on the first update. With no adapter set yet, nothing is attached and
        // later calls try again.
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
        // Ignored once the RecyclerView has an adapter, since updateList applies it only before
        // that.
        layoutManager = llm
    }

    fun getItemByPos(pos: Int): T? {
        if (dataList == null) {
            return null
        }
        // Positions past the end return null.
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

    val recyclerView: RecyclerView? get() {
        return rv
    }

    fun setPullEnable(isEnable: Boolean) {
        // Turns pull-to-refresh on or off; load-more is unaffected.
        refreshLayout?.setEnableRefresh(isEnable)
    }

}
