/*
 * Tracks which RecyclerView items are visible, fully visible and selected, and tells subclasses to
 * start or cancel work as scrolling stops or starts. After initData binds the list, each idle
 * scroll state, or a direct playVideoInit call, snapshots the previous lists, recomputes positions
 * from the layout manager, asks getListByChild for the new selection and then calls
 * noticeChildDoEvent. A drag calls noticeChildCancelEvent instead. Every current list has a
 * matching previous list, so subclasses can compare the two.
 */
package com.renralix.advertisie.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.util.ZZL

abstract class BaseAsychManager:RecyclerView.OnScrollListener() {

    protected var mRecyclerView: RecyclerView? = null


    /**
     * Set to the current time when scrolling goes idle and null while a drag is in progress.
     */
    protected var mNextTaskTime:Long?=null

    //当前可见位置集合
    protected var mCurrViseblePosList:MutableList<Int> = mutableListOf()


    //当前完全可见位置集合
    protected var mCurrCompletePosList:MutableList<Int> = mutableListOf()

    //上次可见位置集合
    protected var mLastViseblePosList:MutableList<Int> = mutableListOf()

    //上次完全可见位置集合
    protected var mLastCompletePosList:MutableList<Int> = mutableListOf()

    //现在选中集合
    protected var mCurrSelectedList:MutableList<Int> = mutableListOf()

    //上次选中集合
    protected var mLastSelectedList:MutableList<Int> = mutableListOf()

    private val DEFAULT_OVER_TIME = 1000L

    /**
     * 初始化绑定
     */
    protected fun initData(rv: RecyclerView)
    {
        mRecyclerView = rv
        mRecyclerView?.addOnScrollListener(this)
    }

    /**
     * 销毁清除
     * 可重新绑定
     */
    fun destroy(){

        // Unregistering before dropping the reference lets initData bind this listener again
        // later.
        mRecyclerView?.removeOnScrollListener(this)
        mRecyclerView = null

    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when(newState)
        {

            RecyclerView.SCROLL_STATE_IDLE-> {

                mNextTaskTime = System.currentTimeMillis()
                ZZL.d("停止滚动")

                // Order matters: positions are refreshed before getListByChild runs, and the
                // selection before subclasses are notified.
                updatePosList(recyclerView)

                updatePosByChild()

                noticeChildDoEvent()

            }
            RecyclerView.SCROLL_STATE_DRAGGING->{
                ZZL.d("开始拖动")

                noticeChildCancelEvent()
                mNextTaskTime = null

            }
            RecyclerView.SCROLL_STATE_SETTLING->{
                ZZL.d("自动滚动")
            }
        }
    }

    fun playVideoInit()
    {
        // Does nothing until initData has bound a RecyclerView.
        if(mRecyclerView == null)return;
        mNextTaskTime = System.currentTimeMillis()

        updatePosList(mRecyclerView!!)

        updatePosByChild()

        noticeChildDoEvent()


    }

    /**
     * 获取位置信息
     */
    private fun updatePosList(recyclerView: RecyclerView)
    {
        var layoutManager = recyclerView.layoutManager
        if(layoutManager ==null)
        {
            // Without a layout manager all lists keep their previous contents.
            return
        }

        var firstPos = -1

        var firstCompletePos = -1

        var lastPos = -1

        var lastCompletePos = -1



        // GridLayoutManager is a subclass of LinearLayoutManager, so grids are handled here too;
        // any other manager leaves all four values at -1.
        if(layoutManager is LinearLayoutManager) {
            val myLayoutManager = layoutManager as LinearLayoutManager

            firstPos = myLayoutManager.findFirstVisibleItemPosition()


            firstCompletePos = myLayoutManager.findFirstCompletelyVisibleItemPosition()

            lastPos = myLayoutManager.findLastVisibleItemPosition()

            lastCompletePos = myLayoutManager.findLastCompletelyVisibleItemPosition()




        }
        else  if(layoutManager is GridLayoutManager) {
            val myLayoutManager = layoutManager as GridLayoutManager

            firstPos = myLayoutManager.findFirstVisibleItemPosition()


            firstCompletePos = myLayoutManager.findFirstCompletelyVisibleItemPosition()

            lastPos = myLayoutManager.findLastVisibleItemPosition()

            lastCompletePos = myLayoutManager.findLastCompletelyVisibleItemPosition()


        }




        mLastViseblePosList.clear()
        mLastViseblePosList.addAll(mCurrViseblePosList)

        mCurrViseblePosList.clear()
        // Builds the inclusive range, e.g. first 3 and last 6 give [3, 4, 5, 6]; when nothing is
        // visible both ends are -1, the range 0..-1 is empty and so is the list.
        for(i in firstPos.coerceAtLeast(0)..lastPos)
        {
            mCurrViseblePosList.add(i)
        }


        mLastCompletePosList.clear()
        mLastCompletePosList.addAll(mCurrCompletePosList)

        mCurrCompletePosList.clear()
        // When no item is fully visible, both ends are -1 and the list ends up empty.
        for(i in firstCompletePos.coerceAtLeast(0)..lastCompletePos)
        {
            mCurrCompletePosList.add(i)
        }
    }



    private fun updatePosByChild()
    {
        mLastSelectedList.clear()
        mLastSelectedList.addAll(mCurrSelectedList)

        mCurrSelectedList.clear()
        // The subclass decides the selection from the freshly updated position lists.
        mCurrSelectedList.addAll(getListByChild())



    }

    fun clearSelectedList()
    {
        // Empties both selections, so the next update starts with no previous selection.
        mLastSelectedList.clear()
        mCurrSelectedList.clear()
    }



    fun currAsychList(){
    }


    /**
     * 获取可播区域
     */
    abstract fun getListByChild():List<Int>

    /**
     * 开始执行任务
     */
    abstract fun noticeChildDoEvent()

    /**
     * 不能播放了
     */
    abstract fun noticeChildCancelEvent()



}
