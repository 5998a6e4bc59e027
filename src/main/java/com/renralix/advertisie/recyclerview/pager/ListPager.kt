/*
 * Same paged list wrapper as the other pager, but it takes ListBean results and BaseHolder
 * adapters. Construction inflates the layout and its views, and initPager attaches it and
 * registers the loader, whose getDataFromNet(page) runs on refresh (page 1) or load-more (page +
 * 1). addDatas receives each page, using pageNo to tell a first page from later ones and isEnd to
 * lock or open the footer, then notifies the adapter. dataList is the shared store that the
 * adapter side reads while this class mutates it. The lazy attach in updateList means
 * setLayoutManager and initAdapter must come before the first data arrives.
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
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil

/**
 *@Description:一个RecyclerView及公用方法 二次封装 泛型封装
 */
class ListPager<T>(private val mContext: Context){
    private var view: View? = null
    private var rv: RecyclerView? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var mListener: PagerDataLoadListener? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rlNoData: RelativeLayout? = null
    private var ivNoData: ImageView? = null
    private var tvNoData: TextView? = null
    private var mAdapter: RecyclerView.Adapter<BaseHolder>? = null
    /*数据*/
    val dataList: MutableList<T> by lazy { mutableListOf<T>() }

    /**
     * Counter of the last page asked for; 1 means the current load is a refresh.
     */
    var page = 1

    init {
        // Runs the view lookups at construction so every view field is ready; attaching to a
        // parent is left to initPager.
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
            // Nothing is attached and no listener kept when either is missing, so pull gestures
            // request nothing.
            return
        }
        mListener = listener
        //子view之前可能有父view，先移除
        val parent = view?.parent
        //如果parent 为空是不能移除当前view的
        if(parent!=null && parent is ViewGroup){
            parent.removeView(view)
        }
        // Calling initPager again moves this same view under the new parent and overwrites both
        // listeners.
        rooView.addView(view)
        /*初始化刷新布局*/
        refreshLayout?.setRefreshHeader(ClassicsHeader(mContext));
        refreshLayout?.setRefreshFooter(ClassicsFooter(mContext));
        /*初始化刷新监听*/
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                reflashData()
                // Closes the header after 5000 ms unless addDatas closes it first through
                // stopLoadingView with 100 ms.
                refreshLayout?.finishRefresh(5000);
            }
        })
        /*初始化加载更多监听*/
        refreshLayout?.setOnLoadMoreListener{ refreshlayout ->
            page++
            mListener?.getDataFromNet(page)
            // Incremented before the request: from page 2 a pull-up asks for page 3. The 5000 ms
            // close is delayed the same way as for refresh.
            refreshLayout?.finishLoadMore(5000);
        }
    }
    /**
     *@Description: 刷新数据
     */
    fun reflashData(){
        page = 1
        mListener?.getDataFromNet(page)
        // Reopens the footer in case an earlier page ended with isEnd true.
        setNoMoreData(false)
    }

    /**
     *@Description: 初始化Adapter
     */
    fun initAdapter(adapter:RecyclerView.Adapter<BaseHolder>?){
        mAdapter = adapter;
    }
    /**
     *@Description:  接收ListBean数据并更新列表，
     *        pageNo 为"1"时先清空原有数据，gameList 代表此页数据列表
     */
    fun addDatas(datas: ListBean<T>?){
        // pageNo, pageTotal and isEnd are all required; a missing one only shows an error and
        // leaves the indicator running.
        if(datas == null || datas.pageNo == null || datas.pageTotal == null || datas.isEnd == null){
            ErrLoggerUtil.showErrLogger(mContext,"ListBean参数不齐");
            return;
        }
        /*先停止刷新或者加载更多*/
        stopLoadingView();
        // A null or empty gameList ends loading more. For pageNo "1" the list is emptied and the
        // empty panel shown, while an empty later page keeps the items already loaded.
        if(datas.gameList.isNullOrEmpty()){
            setNoMoreData(true);
            if("1" == datas.pageNo){
                showNoData(true);
                dataList.clear()
                updateList()
            }
            return;
        }else if("1" == datas.pageNo && datas.gameList.size >0){
            // A non-empty first page replaces old items and other pages append, e.g. 30 items plus
            // page 2 with 10 gives 40.
            dataList.clear();
        }
        dataList.addAll(datas.gameList)
        if(dataList.size >0 ){
            showNoData(false);
        }else{
            showNoData(true);
        }
        // Each page sets the footer state: isEnd true blocks further load-more, false allows it.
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
        // page reflects which gesture started the request, so page 1 closes the refresh header and
        // any other value closes the footer.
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
        // Also resets the page counter, yet starts no request and keeps the current no-more-data
        // flag.
        page = 1
        dataList.clear()
        updateList()
    }
    /**
     *@Description: 更新数据列表
     */
    fun updateList(){
        // Attach happens only while the RecyclerView has no adapter, so later layout manager
        // changes are not applied. A null mAdapter leaves rv without an adapter, and this branch
        // runs again next time.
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
        // Positions beyond the last item return null, e.g. with 5 items pos 5 gives null.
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
            // GONE hides the panel and frees its layout space for the list.
            rlNoData?.visibility = View.GONE
        }

    }
    fun setNoDataStr(content:String){
        tvNoData?.text = content;
    }

    fun setNoDataBackGroundColor(colorRes:Int){
        // Takes a color resource id resolved through ContextCompat against mContext.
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
        // Only switches pull-down refresh on or off; load-more is not touched.
        refreshLayout?.setEnableRefresh(isEnable);
    }

}
