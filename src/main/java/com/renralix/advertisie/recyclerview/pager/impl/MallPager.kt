/*
 * Hosts a pull-to-refresh list: one inflated layout holding a SmartRefreshLayout, a RecyclerView
 * and an empty-state panel, plus a page counter and the in-memory item list. The caller builds it,
 * hands over an adapter with initAdapter, then calls initPager to attach the layout to a parent
 * and wire the pull gestures. Pulling down resets the page to 1 and pulling up increments it.
 * Either way the PagerDataLoadListener is asked for that page. Results return through addDatas,
 * which stops the spinners, replaces or appends items, sets the empty panel and the no-more-data
 * footer, then calls updateList. The RecyclerView gets its layout manager and adapter only on the
 * first updateList that finds no adapter bound.
 */
package com.renralix.advertisie.recyclerview.pager.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil

class MallPager<T>(context: Context) {

    private val mContext: Context

    /**
     * Inflated once in the constructor; initPager may move it under a different parent.
     */
    private var view: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    // 无数据
    private var rlNoData: RelativeLayout? = null
    private var ivNoData: ImageView? = null
    private var tvNoData: TextView? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var rv: androidx.recyclerview.widget.RecyclerView? = null
    private var mAdapter: RecyclerView.Adapter<BaseHolder>? = null
    private var mListener: PagerDataLoadListener? = null

    /**
     * Holds items from every page passed to addDatas; emptied when a first page arrives or by
     * clearData.
     */
    val dataList: MutableList<T> by lazy {
        ArrayList<T>()
    }

    /**
     * One-based page being loaded; stopLoadingView reads it to choose which spinner to close.
     */
    var page: Int = 1

    init {
        this.mContext = context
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
     * A null rooView leaves the pager detached and without listeners. The view is detached from
     * any old parent first, because addView rejects a child that already has a parent.
     */
    fun initPager(rooView: ViewGroup?, listener: PagerDataLoadListener) {
        if (rooView != null && view != null) {
            mListener = listener
            val parenT = view!!.parent
            if (parenT != null && parenT is ViewGroup) {
                parenT.removeView(view)
            }
            rooView.addView(view)

            /**
             * SmartRefreshLayout使用
             */
            refreshLayout?.setRefreshHeader(ClassicsHeader(mContext))
            refreshLayout?.setRefreshFooter(ClassicsFooter(mContext))
            refreshLayout?.setOnRefreshListener {
                reflashData()
                // Closes the header after 5000 ms if no result arrives; addDatas closes it sooner
                // with a 100 ms delay.
                refreshLayout?.finishRefresh(5000)
            }
            refreshLayout?.setOnLoadMoreListener {
                // The page advances before the request and is not rolled back if no data comes,
                // e.g. 3 becomes 4 and the next pull asks for 5.
                page = page + 1
                mListener?.getDataFromNet(page)
                refreshLayout?.finishLoadMore(5000)
            }
        }
    }

    /**
     * 刷新
     */
    open fun reflashData() {
        page = 1
        mListener?.getDataFromNet(page)
        // Clears the no-more-data state so pulling up works again after a list has reached its
        // end.
        setNoMoreData(false)
    }

    /**
     * 设置 Adapter
     */
    fun initAdapter(adapter: RecyclerView.Adapter<BaseHolder>?) {
        this.mAdapter = adapter
    }

    /**
     * 更新
     */
    fun addDatas(datas: MallInfoBean<T>?) {
        // Any missing field logs and returns before stopLoadingView, so the spinner stays open
        // until the 5000 ms fallback.
        if (datas?.pageNo ==null || datas.pageTotal ==null ||datas.isEnd ==null || datas.list == null) {
            ErrLoggerUtil.showErrLogger(mContext, "ListBean参数不齐")
            return
        }
        stopLoadingView() //停止加载和刷新控件
        // An empty page marks the end. Only an empty first page clears the list and shows the
        // empty panel; an empty later page keeps the items already shown.
        if (datas.list?.size == 0) {
            setNoMoreData(true)
            // 第一页并且数据为空 显示无数据布局
            if("1" == datas.pageNo) {
                showNoData(true)
                dataList.clear() //清空列表数据
                updateList()
            }
            return
        }

        // 如果当前是第一页 则清空数据集
        if ("1" == datas.pageNo) {
            if (datas.list!!.size > 0) {
                dataList.clear() //清空列表数据
            }
        }

        dataList.addAll(datas.list!!) //向 列表数据集 添加数据

        if (dataList.size > 0) {
            showNoData(false)
        } else {
            showNoData(true)
        }

        // 是否是最后一页
        if (datas.isEnd == true) {
            setNoMoreData(true)
        } else {
            setNoMoreData(false)
        }

        updateList() // 刷新列表
    }

    /**
     * 关闭刷新动画
     */
    fun stopLoadingView() {
        // After a load-more the page is above 1, so the footer is closed; otherwise the header is.
        if (page == 1) {
            refreshLayout?.finishRefresh(100)
        } else {
            refreshLayout?.finishLoadMore(100)
        }
    }

    /**
     * 设置 是否 下拉刷新
     */
    open fun setPullEnable(isEnable: Boolean) {
        refreshLayout?.setEnableRefresh(isEnable)
    }

    /**
     * 设置 是否 没有更多数据
     */
    open fun setNoMoreData(status: Boolean) {
        refreshLayout?.setNoMoreData(status)
    }

    fun clearData(){
        // The empty panel and footer state are left as they were.
        this.page = 1
        dataList.clear()
        updateList()
    }

    /**
     * 更新
     */
    fun updateList() {
        // The first call binds a LinearLayoutManager, unless one was set earlier, and mAdapter.
        // Later calls only notify, so setLayoutManager or initAdapter after that first bind does
        // not reach the RecyclerView. A null mAdapter leaves the adapter unbound, so binding is
        // tried again next time.
        if (rv?.adapter == null) {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(mContext)
            }
            rv?.layoutManager = layoutManager
            rv?.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置 LayoutManager
     */
    open fun setLayoutManager(llm: RecyclerView.LayoutManager) {
        this.layoutManager = llm
    }

    /**
     * 根据 position 返回某个对象
     */
    fun getItemByPos(pos: Int): T? {
        // Only the upper bound is checked: pos 5 on a list of size 5 returns null.
        if (dataList != null && pos <= dataList.size - 1) {
            return dataList.get(pos)
        }
        return null
    }

    /**
    * 显示 或 隐藏 列表无数据布局
    */
    open fun showNoData(isShow: Boolean) {
        if(isShow) {
            rlNoData?.visibility = View.VISIBLE
        } else {
            rlNoData?.visibility = View.GONE
        }
    }

    /**
    * 设置 列表无数据时的文字
    */
    open fun setNoDataStr(content: String) {
        tvNoData?.text = content
    }

    /**
     * 设置 列表无数据时 的背景色
     */
    open fun setNoDataBackGroundColor(colorRes: Int) {
        // Takes a color resource id and resolves it through the context.
        rlNoData?.setBackgroundColor(ContextCompat.getColor(mContext, colorRes))
    }

    /**
     * 设置 列表无数据时 的文字色
     */
    open fun setNoDataTextColor(colorRes: Int) {
        tvNoData?.setTextColor(ContextCompat.getColor(mContext, colorRes))
    }

    /**
     * 设置 列表无数据时 的 图片
     */
    open fun setNoDataBackGround(drawableRes: Int) {
        ivNoData?.setBackground(ContextCompat.getDrawable(mContext, drawableRes))
    }

    open fun getRecyclerView():androidx.recyclerview.widget.RecyclerView? {
        return rv
    }
}
