/*
 * Manages a RecyclerView inside a pull-to-refresh layout with a no-data panel, and loads pages
 * through a PagerDataLoadListener. After construction inflates the layout, initPager places it in
 * a container and turns pull-down into a page-1 reload and pull-up into a request for page + 1.
 * Results arrive through addDatas, which ends the loading animation, replaces or appends dataList,
 * updates the no-more-data footer and redraws the adapter. The adapter and any custom layout
 * manager must be set before the first updateList, since only that first call binds them to the
 * RecyclerView.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil

class FeedPager <T> constructor(context: Context) {

    private val mContext=context
    private var rlNoData:RelativeLayout?=null
    private var ivNoData:ImageView?=null
    private var tvNoData:TextView?=null
    private var refreshLayout:SmartRefreshLayout?=null
    private var rv:RecyclerView?=null
    private var view:View?=null
    private var layoutManager:RecyclerView.LayoutManager?=null
    private var mListener:PagerDataLoadListener?=null
    private var mAdapter:RecyclerView.Adapter<BaseHolder>?=null
    /**
     * Exposed and created lazily. It is emptied by first-page batches and by clearData; other
     * batches add to the end.
     */
    val dataList:MutableList<T> by lazy {
        ArrayList<T>()
    }
    /**
     * Current page number. It starts at 1, is reset by reflashData and clearData, and is raised by
     * each pull-up.
     */
    var page:Int=1

    /**
     * Inflation at construction guarantees the child views are available to every later call.
     */
    init {
        initView()
    }

    open fun initView(){
        // No parent at inflation; the container comes from initPager.
        view=View.inflate(mContext,R.layout.view_list,null)
        rlNoData=view?.findViewById(R.id.rlNoData)
        ivNoData=view?.findViewById(R.id.ivNoData)
        tvNoData=view?.findViewById(R.id.tvNoData)
        refreshLayout=view?.findViewById(R.id.refreshLayout)
        rv=view?.findViewById(R.id.rv)


    }

    /**
     * Skipped when rooView is null. The view is detached first so that addView does not throw when
     * it is attached again.
     */
    fun initPager(rooView:ViewGroup?,listener:PagerDataLoadListener){
        if(rooView!=null && view!=null){
            mListener=listener
            val parent=view?.parent
            if(parent!=null && parent is ViewGroup){
                parent.removeView(view)
            }
            rooView.addView(view)

            //设置 Header 为 经典 样式
            refreshLayout?.setRefreshHeader(ClassicsHeader(mContext))
            //设置 Footer 为 经典 样式
            refreshLayout?.setRefreshFooter(ClassicsFooter(mContext))
            refreshLayout?.setOnRefreshListener(object :OnRefreshListener{
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    reflashData()
                    // Ends the refresh after at most 5000 ms; addDatas normally ends it within 100
                    // ms.
                    refreshLayout?.finishRefresh(5000*1);
                }
            })
            refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener {
                // Raised before the fetch, so from page 1 the pull-up requests page 2. The code
                // never lowers it.
                page++
                mListener?.getDataFromNet(page)
                refreshLayout?.finishLoadMore(5000*1);
            })

        }
    }

    //刷新数据
    fun reflashData(){
        // Resets the footer so a list that had ended can load more again. Old items stay until the
        // page-1 batch arrives.
        page=1
        mListener?.getDataFromNet(page)
        setNoMoreData(false);
    }

    /**
     * Accepts null. With a null adapter, updateList leaves the RecyclerView unbound and retries
     * the binding on its next call.
     */
    fun initAdapter(adapter:RecyclerView.Adapter<BaseHolder>?){
        this.mAdapter=adapter
    }

    //添加数据
    fun addDatas(datas:ListNewBean<T>?){
        // Without lastIdx and isEnd, the batch is dropped after showing an error. The indicator
        // then closes only by its 5000 ms fallback.
        if(datas?.lastIdx==null || datas?.isEnd==null){
            ErrLoggerUtil.showErrLogger(mContext,"ListNewBean参数不齐")
            return
        }
        stopLoadingView()
        //当前新加入的list的数量。
        if(datas.list.isEmpty()){
            // Empty batch: load-more stops. When it is the first page (preLastIdx "0") the list is
            // emptied, the panel is set to GONE and the adapter redrawn. Later empty pages keep
            // the current items.
            setNoMoreData(true)
            if(datas.preLastIdx=="0"){
                //没有下一页数据了，且是第一页
                showNoData(false)
                dataList.clear()
                updateList()
            }
            return
        }else{
            // Example: a 20-item first page replaces everything (size 20). A 20-item next page
            // appends (size 40).
            if(datas.preLastIdx=="0" && datas.list.isNotEmpty()){
                dataList.clear()
            }
            dataList.addAll(datas.list)

            if(dataList.size>0){
                showNoData(false)
            }else{
                showNoData(false)
            }

            // Passes isEnd straight to the footer, so false enables load-more again.
            if(datas.isEnd==true){
                setNoMoreData(true)
            }else{
                setNoMoreData(false)
            }

            updateList()
        }


    }

    fun stopLoadingView() {
        // Uses page to tell a refresh (page 1) from a load-more.
        if (page == 1) {
            refreshLayout?.finishRefresh(100)
        } else {
            refreshLayout?.finishLoadMore(100)
        }
    }

    fun setNoMoreData(status:Boolean){
        refreshLayout?.setNoMoreData(status)
    }

    fun clearData(){
        // Does not fetch and does not touch the no-more-data footer.
        page=1
        dataList.clear()
        updateList()
    }

    fun updateList(){
        // First call: sets the layout manager (default vertical LinearLayoutManager if none set)
        // and attaches mAdapter. Later calls only notify.
        if(rv?.adapter==null){
            if(layoutManager==null){
                layoutManager=LinearLayoutManager(mContext)
            }
            rv?.setLayoutManager(layoutManager)
            rv?.adapter=mAdapter
            mAdapter?.notifyDataSetChanged()
        }else{
            mAdapter?.notifyDataSetChanged()
        }
    }

    //设置 RecyclerView 的 LayoutManager
    fun setLayoutManager(llm: RecyclerView.LayoutManager){
        this.layoutManager=llm
    }

    fun getItemByPos(pos:Int):T?{
        // Past the end it returns null; for example, with 5 items, pos 5 returns null.
        if(dataList!=null && pos<=dataList.size-1){
            return dataList[pos]
        }
        return null
    }

    //设置空数据显示
    fun showNoData(isShow:Boolean){
        if(isShow){
            rlNoData?.visibility=View.VISIBLE
        }else{
            // GONE frees the panel's space in layout.
            rlNoData?.visibility=View.GONE
        }
    }

    fun setNoDataStr(content:String){
        tvNoData?.text=content
    }

    /**
     * The argument is a color resource id, resolved with ContextCompat.
     */
    fun setNoDataBackGroundColor(colorRes:Int){
        rlNoData?.setBackgroundColor(ContextCompat.getColor(mContext,colorRes))
    }

    fun setNoDataTextColor(colorRes:Int){
        tvNoData?.setTextColor(ContextCompat.getColor(mContext,colorRes))
    }

    /**
     * Changes the image view's background drawable only.
     */
    fun setNoDataBackGround(drawableRes:Int){
        ivNoData?.background=ContextCompat.getDrawable(mContext,drawableRes)
    }

    val recyclerView: RecyclerView? get() {
        return rv
    }

    /**
     * Toggles pull-down refresh only; pull-up is left as it is.
     */
    fun setPullEnable(isEnable:Boolean){
        refreshLayout?.setEnableRefresh(isEnable)
    }


}
