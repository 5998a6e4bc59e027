/*
 * Embeds a pull-to-refresh list with an empty-data panel in a caller's container and keeps
 * page-based loading in step with it. initPager attaches the view and wires the gestures:
 * pull-down reloads page 1 and pull-up moves to the next page, and both hand the page number to
 * the PagerDataLoadListener. Each fetched batch comes back through addDatas, which closes the
 * matching indicator, merges into dataList, sets the no-more-data footer and the empty panel, and
 * refreshes the adapter. Call initAdapter and setLayoutManager before the first updateList,
 * because that first call binds whatever is stored at that moment.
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
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.view.VpRecyclerView

//可以根据服务端返回的数据来自动实现是否 显示“没有更多数据”
class FeedNewPager <T> constructor(context: Context) {
    private val mContext=context
    private var rlNoData:RelativeLayout?=null
    private var ivNoData:ImageView?=null
    private var tvNoData:TextView?=null
    private var refreshLayout:SmartRefreshLayout?=null
    private var rv:VpRecyclerView?=null
    private var view:View?=null
    private var layoutManager:RecyclerView.LayoutManager?=null
    private var mListener:PagerDataLoadListener?=null
    private var mAdapter:RecyclerView.Adapter<BaseNewHolder>?=null
    /**
     * Created on first use and shared with callers. It is replaced by a first-page batch or by
     * clearData, and appended to otherwise.
     */
    val dataList:MutableList<T> by lazy {
        ArrayList<T>()
    }
    /**
     * Starts at 1, and reflashData and clearData set it back to 1. stopLoadingView reads it to
     * decide which indicator to close.
     */
    var page:Int=1

    /**
     * Inflating here means the view references exist before initPager or any setter runs.
     */
    init {
        initView()
    }

    open fun initView(){
        // Inflated without a parent; initPager adds it to the caller's container.
        view=View.inflate(mContext,R.layout.view_feed_list,null)
        rlNoData=view?.findViewById(R.id.rlNoData)
        ivNoData=view?.findViewById(R.id.ivNoData)
        tvNoData=view?.findViewById(R.id.tvNoData)
        refreshLayout=view?.findViewById(R.id.refreshLayout)
        rv=view?.findViewById(R.id.rv)
    }

    /**
     * Does nothing if rooView is null. Detaching from the current parent first lets it be
     * re-attached elsewhere, because addView throws for a view that already has a parent.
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
                    // Fallback: the header closes after 5000 ms even if no batch arrives; addDatas
                    // closes it sooner through stopLoadingView.
                    refreshLayout?.finishRefresh(5000*1);
                }
            })
            refreshLayout?.setOnLoadMoreListener(OnLoadMoreListener {
                // Incremented before the request, so the first pull-up from page 1 asks for page
                // 2.
                page++
                mListener?.getDataFromNet(page)
                refreshLayout?.finishLoadMore(5000*1);
            })

        }
    }

    //刷新数据
    fun reflashData(){
        // Clears the no-more-data flag so pull-up works again after an earlier end. dataList keeps
        // its old items until addDatas receives the first-page batch.
        page=1
        mListener?.getDataFromNet(page)
        setNoMoreData(false);
    }

    fun initAdapter(adapter:RecyclerView.Adapter<BaseNewHolder>){
        this.mAdapter=adapter
    }

    //添加数据
    fun addDatas(datas:ListNewBean<T>?){
        // Both fields must be set. Otherwise only an error is shown, and the loading indicator
        // stays until its 5000 ms fallback.
        if(datas?.lastIdx==null || datas?.isEnd==null){
            ErrLoggerUtil.showErrLogger(mContext,"ListNewBean参数不齐")
            return
        }
        stopLoadingView()
        //当前新加入的list的数量。
        if(datas.list.isEmpty()){
            // An empty batch always ends paging. On the first page (preLastIdx "0") the list is
            // also emptied and the empty panel shown; on later pages the existing items stay.
            setNoMoreData(true)
            if(datas.preLastIdx=="0"){
                //没有下一页数据了，且是第一页
                showNoData(true)
                dataList.clear()
                updateList()
            }
            return
        }else{
            // Example: a first-page batch of 10 replaces the old items, giving size 10. A
            // following batch of 10 appends, giving 20.
            if(datas.preLastIdx=="0" && datas.list.isNotEmpty()){
                dataList.clear()
            }
            dataList.addAll(datas.list)

            if(dataList.size>0){
                showNoData(false)
            }else{
                showNoData(false)
            }

            // The footer follows isEnd, so a non-final batch re-enables load-more.
            if(datas.isEnd==true){
                setNoMoreData(true)
            }else{
                setNoMoreData(false)
            }

            updateList()
        }


    }

    fun stopLoadingView() {
        // Page 1 means a refresh started the load; any other page means load-more did.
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
        // Requests nothing and leaves the no-more-data flag as it is.
        page=1
        dataList.clear()
        updateList()
    }

    fun updateList(){
        // On the first call it installs the layout manager (the caller's, or a default vertical
        // list) and the adapter. If mAdapter is still null then, this setup runs again on the next
        // call.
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
        // Example: with 3 items, pos 3 returns null.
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
            // GONE also removes the panel from layout.
            rlNoData?.visibility=View.GONE
        }
    }

    fun setNoDataStr(content:String){
        tvNoData?.text=content
    }

    /**
     * Expects a color resource id, not a color value.
     */
    fun setNoDataBackGroundColor(colorRes:Int){
        rlNoData?.setBackgroundColor(ContextCompat.getColor(mContext,colorRes))
    }

    fun setNoDataTextColor(colorRes:Int){
        tvNoData?.setTextColor(ContextCompat.getColor(mContext,colorRes))
    }

    /**
     * Sets the image's background, not its source.
     */
    fun setNoDataBackGround(drawableRes:Int){
        ivNoData?.background=ContextCompat.getDrawable(mContext,drawableRes)
    }

    val recyclerView: RecyclerView? get() {
        return rv
    }

    /**
     * Affects only pull-down; load-more is unchanged.
     */
    fun setPullEnable(isEnable:Boolean){
        refreshLayout?.setEnableRefresh(isEnable)
    }


}
