/*
 * Runs the same pull-to-refresh list as the mall pager (one inflated layout, page counter, item
 * list, lazy RecyclerView binding) but takes cursor-style batches. The first batch is marked by
 * preLastIdx equal to "0" rather than by a page number. The caller builds the pager, supplies an
 * adapter with initAdapter, then calls initPager to attach it and install the gestures. Each
 * gesture sends a page number to the PagerDataLoadListener. The resulting batch comes back through
 * addDatas, which merges it into dataList, sets the empty panel and footer, then calls updateList.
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
import com.renralix.advertisie.bean.bean.RankUserBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil

class RankUserPager<T>(context: Context) {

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
    private var mAdapter: RecyclerView.Adapter<BaseNewHolder>? = null
    private var mListener: PagerDataLoadListener? = null

    /**
     * Items merged from every batch; emptied on a first batch or by clearData.
     */
    val dataList: MutableList<T> by lazy {
        ArrayList<T>()
    }

    /**
     * Kept locally and sent to the listener. It also chooses which spinner stopLoadingView closes,
     * even though batches are matched by index fields.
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
     * A null rooView leaves the pager detached and unwired. The view leaves its old parent first,
     * since addView rejects a child that already has one.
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
                // A 5000 ms fallback close; a delivered batch closes the spinner after 100 ms.
                refreshLayout?.finishRefresh(5000)
            }
            refreshLayout?.setOnLoadMoreListener {
                // Increments before the request, with no rollback if the request fails.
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
        // Re-enables load-more after a list that had ended.
        setNoMoreData(false)
    }

    /**
     * 设置 Adapter
     */
    fun initAdapter(adapter: RecyclerView.Adapter<BaseNewHolder>?) {
        this.mAdapter = adapter
    }

    /**
     * 更新
     */
    fun addDatas(datas: RankUserBean<T>?) {
        // Only lastIdx and isEnd are required; list is read without a null check. An early return
        // leaves the spinner to its 5000 ms fallback.
        if (datas?.lastIdx ==null  || datas.isEnd ==null) {
            ErrLoggerUtil.showErrLogger(mContext, "RankUserBean 参数不齐")
            return
        }

        stopLoadingView() //停止加载和刷新控件

        // An empty batch ends loading. Only an empty first batch, with preLastIdx "0", clears the
        // list and shows the empty panel.
        if (datas.list.isEmpty()) {
            setNoMoreData(true)
            // 第一次 并且数据为空 显示无数据布局
            if("0" == datas.preLastIdx) {
                showNoData(true)
                dataList.clear() //清空列表数据
                updateList()
            }
            return
        }

        // 如果当前是第一页 并且返回数据不为空 则清空数据集
        if ("0" == datas.preLastIdx) {
            if (!datas.list.isEmpty()) {
                dataList.clear() //清空列表数据
            }
        }


        // 向 列表数据集 添加数据
        dataList.addAll(datas.list)

        // Once a batch with items is merged, the empty panel is hidden.
        if (dataList.size > 0) {
            showNoData(false)
        } else {
            showNoData(false)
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
        // After any load-more the page is above 1, so the footer rather than the header is closed.
        if (page == 1) {
            refreshLayout?.finishRefresh(100)
        } else {
            refreshLayout?.finishLoadMore(100)
        }
    }

    /**
     * 设置 是否 没有更多数据
     */
    open fun setNoMoreData(status: Boolean) {
        refreshLayout?.setNoMoreData(status)
    }

    fun clearData(){
        this.page = 1
        // The footer and empty panel states are left unchanged.
        dataList.clear()
        updateList()
    }

    /**
     * 更新
     */
    fun updateList() {
        // Binds the layout manager, defaulting to LinearLayoutManager, and the adapter only while
        // no adapter is bound. Later changes through setLayoutManager or initAdapter then have no
        // effect.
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
        // Returns null when pos is at or past the end, e.g. 3 on a list of size 3.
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
        // Sets the drawable as the image view's background, not its image source.
        ivNoData?.setBackground(ContextCompat.getDrawable(mContext, drawableRes))
    }

    open fun getRecyclerView():androidx.recyclerview.widget.RecyclerView? {
        return rv
    }

    /**
     * 设置 是否 下拉刷新
     */
    open fun setPullEnable(isEnable: Boolean) {
        refreshLayout?.setEnableRefresh(isEnable)
    }
}
