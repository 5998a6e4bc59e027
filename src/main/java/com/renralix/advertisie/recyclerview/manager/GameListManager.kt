/*
 * Picks which fully visible list positions should play video and triggers playback through a
 * main-thread Handler, as a lazily created singleton. The base-class hooks drive it:
 * noticeChildDoEvent queues a show message, and noticeChildCancelEvent removes it. When the
 * message runs, it waits out mNextTaskTime and then does three things in order: it briefly blocks
 * touches, sends a play-video payload to each selected item, and passes the selection to
 * VideoViewCacheManager. The touch blocking works by having a touch listener swallow one touch
 * while isRunMedia is true. A delayed release message clears the flag after 300 ms.
 */
package com.renralix.advertisie.recyclerview.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.BaseAsychManager
import com.renralix.advertisie.recyclerview.adapter.GameListAdapter
import com.renralix.advertisie.util.ZZL

class GameListManager:BaseAsychManager() {
    companion object{
        val INSTANCE :GameListManager by lazy { GameListManager() }
    }
    private val MSG_SHOW_VIDEO = 4096+1
    private val MSG_RELEASE_TOUCH = 4096+2
    private var mContext:Context? = null
    /**
     * True from the start of playback until the release message or one swallowed touch clears it.
     */
    private var isRunMedia:Boolean = false
    private val mHandler = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(MSG_SHOW_VIDEO == msg.what){
                // Play videos once the scheduled task time has passed, otherwise retry after the remaining delay
                mNextTaskTime?.let {
                    // This is the elapsed time past the scheduled task. For example, if the task
                    // is 120 ms in the future, time is -120 and the message is re-queued for 120
                    // ms.
                    val time = System.currentTimeMillis() - it
                    if(time>0){
                        cancelTouchIntercept()
                        showVideo()
                        recycleFreeVideo()
                    }else{
                        sendShowVideoMsg(-time)
                    }
                }?:let {
                    sendShowVideoMsg(null)
                }
            }else if(MSG_RELEASE_TOUCH == msg.what){
                // Clears the flag even if no touch arrived, so touches are blocked for at most 300
                // ms.
                isRunMedia = false
            }

        }
    }
    fun initData(context: Context, rv: RecyclerView) {
        super.initData(rv)
        mContext = context
        // addIntercept reads mRecyclerView, so it runs after super.initData(rv).
        addIntercept()
    }

    override fun getListByChild(): List<Int> {
        val tmpCompleteList:MutableList<Int>  = mutableListOf()
        tmpCompleteList.addAll(mCurrCompletePosList)
        // The value 0 is removed, not index 0. Position 0 is excluded, matching
        // checkRealCompleteVisible's treatment of it as the header.
        if(tmpCompleteList.contains(0)){
            tmpCompleteList.remove(0)
        }
        ZZL.d("tmpCompleteList:$tmpCompleteList")
        var list:MutableList<Int> =  mutableListOf()
        if(tmpCompleteList.size<=2){
            list.addAll(tmpCompleteList)
            return list
        }else{
            // The child index is the first complete position minus the first visible position, so
            // it points at the first fully visible child on screen.
            var fisrtTop = mRecyclerView?.layoutManager?.getChildAt(tmpCompleteList[0]-mCurrViseblePosList[0])?.top?.toFloat()?:.0f
            var checkHeight = (mContext?.resources?.getDimension(R.dimen.size_64)?:.0f).toFloat()
            ZZL.d("fisrtTop："+fisrtTop)
            ZZL.d("checkHeight："+checkHeight)
            // Pick the first row if it is still well below the top, otherwise the following rows
            if(tmpCompleteList.size>2 && tmpCompleteList.size<=4){
                if(fisrtTop > checkHeight){
                    list.addAll(tmpCompleteList.subList(0,2))
                }else{
                    list.addAll(tmpCompleteList.subList(2,tmpCompleteList.size))
                }
            }
            if(tmpCompleteList.size>4){
                if(fisrtTop > checkHeight){
                    list.addAll(tmpCompleteList.subList(0,2))
                }else{
                    // For example, with [1,2,3,4,5,6] and a first top of 10 px at or below
                    // checkHeight, the result is [3,4,5].
                    list.addAll(tmpCompleteList.subList(2,5))
                }
            }
            var itemCount = mRecyclerView?.layoutManager?.itemCount?:0
            if(itemCount>4){
                var lastPos =  itemCount-1
                // This only runs for more than two candidates. Once the last item is fully
                // visible, the final two positions are appended after the chosen ones.
                if(mCurrCompletePosList.contains(lastPos) ){
                    list.add(lastPos-1)
                    list.add(lastPos)
                }
            }
        }
        return list
    }

    override fun noticeChildDoEvent() {
        ZZL.d("===noticeChildDoEvent===")
        sendShowVideoMsg(null)
    }

    fun cancelTouchIntercept(){
        // Any touch within the next 300 ms is consumed by the listener from addIntercept.
        isRunMedia = true
        var msg = Message()
        msg.what = MSG_RELEASE_TOUCH
        mHandler.sendMessageDelayed(msg,300)
    }

    private fun sendShowVideoMsg(time:Long?){
        var msg = Message()
        msg.what = MSG_SHOW_VIDEO
        // Only one show message is queued at a time. Later requests, including their delays, are
        // dropped while one is pending. A null time means 300 ms.
        if(!mHandler.hasMessages(MSG_SHOW_VIDEO)){
            ZZL.d("===MSG_SHOW_VIDEO===$time")
            mHandler.sendMessageDelayed(msg,time?:300)
        }
    }

    private fun showVideo(){
        ZZL.d("===showVideo：===$mCurrSelectedList")
        ZZL.d("===mLastSelectedList：===$mLastSelectedList")
        mCurrSelectedList.forEach {
            // Using the payload lets the adapter rebind the item for playback instead of running a
            // full bind.
            mRecyclerView?.adapter?.notifyItemChanged(it,GameListAdapter.TYPE_PLAY_VIDEO)
        }
    }

    fun clearCache(){
        mCurrSelectedList.clear()
        mLastSelectedList.clear()
    }
    private fun recycleFreeVideo(){
        ZZL.d("===recycleFreeVideo==="+mCurrSelectedList+"===")
        VideoViewCacheManager.INSTANCE.recyclerVideoView(mCurrSelectedList)
    }

    override fun noticeChildCancelEvent() {
        // Drops a pending show message; a pending touch release still runs and clears isRunMedia.
        mHandler.removeMessages(MSG_SHOW_VIDEO)
    }

    private fun checkRealCompleteVisible(mRecyclerView: RecyclerView?,pos:Int):Boolean{
        if(null == mRecyclerView){
            return false
        }
        var checkHeight = (mContext?.resources?.getDimension(R.dimen.size_64)?:.0f).toFloat()
        var itemHeight = (mContext?.resources?.getDimension(R.dimen.size_295)?:.0f).toFloat()
        var headerHeight = (mContext?.resources?.getDimension(R.dimen.size_352)?:.0f).toFloat()
        // Pixels scrolled from the top of the list, compared below against row offsets built from
        // dimension resources.
        var scrollHeight = mRecyclerView.computeVerticalScrollOffset()
        var fisrtTop = mRecyclerView.layoutManager?.getChildAt(mCurrCompletePosList[0])?.top
        ZZL.d("===fisrtTop==="+fisrtTop+"===")
        ZZL.d("===pos："+pos+"===")
        ZZL.d("===checkHeight："+checkHeight+"===")
        ZZL.d("===itemHeight："+itemHeight+"===")
        ZZL.d("===headerHeight："+headerHeight+"===")
        ZZL.d("===pos："+pos+"===scrollHeight："+scrollHeight+"===")
        if(pos == 0){
            return scrollHeight<=0
        }
        // Two items per row below the header
        var count = (pos-1)/2
        ZZL.d("===count："+count+"===")
        var check = scrollHeight+checkHeight-itemHeight*count-headerHeight
        ZZL.d("===check："+check+"===")
        // For example, pos 5 gives count 2. The item counts as visible while the scroll plus 64dp
        // stays under 2×295dp+352dp. The check value above is only logged.
        return scrollHeight+checkHeight<itemHeight*count+headerHeight
    }

    fun addIntercept(){
        // Swallow a single touch while video playback is being started
        mRecyclerView?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if(isRunMedia){
                    isRunMedia = false
                    // Returning true consumes this touch. Resetting the flag lets the next touch
                    // through.
                    return true
                }
                return false
            }

        })
    }
}
