/*
 * Wraps an inflated list layout (a SmartRefreshLayout holding a RecyclerView, plus an empty-state
 * panel) and drives paged loading of items of type T. The constructor inflates the layout.
 * initPager must then attach it to a parent and register the PagerDataLoadListener, whose
 * getDataFromNet(page) is called with page reset to 1 on pull-down or with page incremented on
 * load-more. The caller passes each result back through addDatas. That method stops the loading
 * indicator, merges the page into dataList according to preLastIdx and isEnd, toggles the footer
 * and empty panel, and notifies the adapter. dataList is state shared with the adapter side: this
 * class only changes it and calls notifyDataSetChanged.
 */
package com.renralix.advertisie.recyclerview.pager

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil

/**
 *@Description:一个RecyclerView及公用方法 二次封装 泛型封装
 */
class ListNewPager<T>(private val mContext: Context){
    private var view: View? = null
    private var rv: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var mListener: PagerDataLoadListener? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rlNoData: RelativeLayout? = null
    private var ivNoData: ImageView? = null
    private var tvNoData: TextView? = null
    private var mAdapter: RecyclerView.Adapter<BaseNewHolder>? = null
    /*数据*/
    val dataList: MutableList<T> by lazy { mutableListOf<T>() }

    /**
     * Last requested page number. The value 1 marks a refresh, and stopLoadingView uses it to
     * choose which indicator to close.
     */
    var page = 1

    init {
        // The view lookups run at construction, so the view fields are filled before any other
        // call; the layout is still detached until initPager.
        initView()
    }

    fun initView(){
        /*布局初始化*/
        view = View.inflate(mContext,R.layout.view_list,null)
        rlNoData = view?.findViewById(R.id.rlNoData)
        ivNoData = view?.findViewById(R.id.ivNoData)
        tvNoData = view?.findViewById(R.id.tvNoData)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        rv = view?.findViewById(R.id.rv)
    }

    /**
     *@Description: 初始化listPager 1.放入父容器并注册listener,2.初始化刷新布局，初始化刷新监听
     */
    fun initPager(rooView:ViewGroup?,listener: PagerDataLoadListener){
        if(rooView == null || view == null){
            // With no parent or no inflated view, nothing is attached and no listener is stored,
            // so pulls never reach getDataFromNet.
            return
        }
        mListener = listener
        //子view之前可能有父view，先移除
        val parent = view?.parent
        //如果parent 为空是不能移除当前view的
        if(parent!=null && parent is ViewGroup){
            parent.removeView(view)
        }
        // A second initPager call moves the same view to the new parent and replaces both
        // listeners.
        rooView.addView(view)
        /*初始化刷新布局*/
        refreshLayout?.setRefreshHeader(ClassicsHeader(mContext));
        refreshLayout?.setRefreshFooter(ClassicsFooter(mContext));
        /*初始化刷新监听*/
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                reflashData()
                // The 5000 ms value is a delayed close. When data arrives sooner, addDatas calls
                // stopLoadingView, which closes the header after 100 ms.
                refreshLayout?.finishRefresh(5000);
            }
        })
        /*初始化加载更多监听*/
        refreshLayout?.setOnLoadMoreListener{ refreshlayout ->
            page++
            mListener?.getDataFromNet(page)
            // page is advanced before the request, so from page 1 a pull-up asks for page 2, and
            // stopLoadingView later picks finishLoadMore because page is no longer 1.
            refreshLayout?.finishLoadMore(5000);
        }
    }
    /**
     *@Description: 刷新数据
     */
    fun reflashData(){
        page = 1
        mListener?.getDataFromNet(page)
        // Clears a no-more-data state left by an earlier page with isEnd true, so the footer can
        // load again after a refresh.
        setNoMoreData(false)
    }

    /**
     *@Description: 初始化Adapter
     */
    fun initAdapter(adapter:RecyclerView.Adapter<BaseNewHolder>?){
        mAdapter = adapter;
    }
    /**
     *@Description:  接收ListNewBean数据并更新列表，
     *        preLastIdx 为"0"时先清空原有数据
     */
    fun addDatas(datas: ListNewBean<T>?){
        // lastIdx and isEnd must be present; otherwise an error is shown and the list and the
        // running indicator are left unchanged.
        if(datas == null || datas.lastIdx == null || datas.isEnd == null){
            ErrLoggerUtil.showErrLogger(mContext,"ListNewBean参数不齐");
            return;
        }
        /*先停止刷新或者加载更多*/
        stopLoadingView();
        // An empty page always ends loading more. Only when preLastIdx is "0" (a first page) are
        // the old items dropped and the empty panel shown; an empty later page keeps what is
        // already listed.
        if(datas.list.isEmpty()){
            setNoMoreData(true);
            if("0" == datas.preLastIdx){
                showNoData(true);
                dataList.clear()
                updateList()
            }
            return;
        }else if("0" == datas.preLastIdx && !datas.list.isEmpty()){
            // A non-empty first page replaces the list and later pages append, e.g. 20 old items
            // plus a first page of 10 leaves 10.
            dataList.clear();
        }

        dataList.addAll(datas.list!!)
        if(dataList.size >0 ){
            showNoData(false);
        }else{
            showNoData(false);
        }
        // isEnd true locks the footer; false re-enables it, so each page decides afresh.
        if(datas.isEnd == true){
            setNoMoreData(true);
        }else{
            setNoMoreData(false);
        }
        updateList();
    }
    /**
     *@Description: 取消刷新，取消加载更多
     */
    fun stopLoadingView(){
        // reflashData sets page to 1 and load-more raises it before the request, so page tells
        // which indicator is running.
        if(page == 1){
            refreshLayout?.finishRefresh(100);
        }else{
            refreshLayout?.finishLoadMore(100);
        }
    }
    /**
     *@Description: 设置是否可以再进行加载
     */
    fun setNoMoreData(status:Boolean){
        refreshLayout?.setNoMoreData(status)
    }
    /**
     *@Description: 清空数据，更新列表，重置页面数,更新适配器
     */
    fun clearData(){
        // Resets page and the list but requests nothing and leaves the no-more-data flag as it
        // was.
        page = 1
        dataList.clear()
        updateList()
    }
    /**
     *@Description: 更新数据列表
     */
    fun updateList(){
        // The layout manager and adapter are attached only while the RecyclerView has no adapter.
        // A later setLayoutManager therefore takes effect only before the first attach, and a null
        // mAdapter leaves the branch open for the next call.
        if(rv?.adapter == null){
            /*layoutManager 为空就默认采用LinearLayoutManager*/
            if(layoutManager == null){
                layoutManager = LinearLayoutManager(mContext);
            }
            rv?.layoutManager = layoutManager
            rv?.adapter = mAdapter;
            mAdapter?.notifyDataSetChanged();
        }else{
            mAdapter?.notifyDataSetChanged();
        }
    }
    /**
     *@Description: 外界自定义listManager传入
     */
    fun setLayoutManager(llm:RecyclerView.LayoutManager){
        layoutManager = llm;
    }
    /**
     *@Description: 访问某一条数据
     */
    fun getItemByPos(pos:Int) : T?{
        // An index past the end gives null, e.g. with 3 items pos 3 returns null.
        if(dataList != null && pos <= dataList.size -1){
            return dataList.get(pos);
        }
        return null;
    }
    /**
     *@Description: 显示无数据时页面
     */
    fun showNoData(isShow:Boolean){
        if(isShow){
            rlNoData?.visibility = View.VISIBLE
        }else{
            // GONE also removes the panel from layout, so the list takes its space.
            rlNoData?.visibility = View.GONE
        }

    }
    fun setNoDataStr(content:String){
        tvNoData?.text = content;
    }

    fun setNoDataBackGroundColor(colorRes:Int){
        // colorRes is a color resource id, resolved against mContext.
        rlNoData?.setBackgroundColor(ContextCompat.getColor(mContext,colorRes))
    }

    fun setNoDataTextColor(colorRes:Int){
        tvNoData?.setTextColor(ContextCompat.getColor(mContext,colorRes));
    }
    fun setNoDataBackGround(drawableRes:Int){
        ivNoData?.background = ContextCompat.getDrawable(mContext,drawableRes);
    }
    val recyclerView: RecyclerView? get() {
        return rv;
    }
    fun  setPullEnable(isEnable:Boolean){
        // Affects only pull-down refresh; load-more stays as configured.
        refreshLayout?.setEnableRefresh(isEnable);
    }

}
