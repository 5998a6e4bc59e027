/*
 * Shows a paged feed list in one of two modes picked by the "pageType" intent extra: "0" lists the
 * user's own feeds, and any other value lists collected feeds. ListNewPager owns the list data and
 * asks for pages through getDataFromNet, and getData turns that into a mineFeeds or markFeeds
 * request keyed by the cursor mLastIdx. obtainFeedsSucc tags each item, saves the next cursor and
 * appends the page. Listeners registered in loadData and dropped in onDestroy patch the pager's
 * shared dataList in place and notify the adapter by position.
 */
package com.renralix.advertisie.activity.feed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.ActivityMyFeedBinding
import com.renralix.advertisie.iview.mine.MyFeedIView
import com.renralix.advertisie.persister.mine.MyFeedPersister
import com.renralix.advertisie.recyclerview.adapter.FeedListAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.ListNewPager
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * <pre>
 *     desc   :  我的动态
 * </pre>
 */
class MyFeedActivity:BaseActivity(), MyFeedPersister,MyFeedIView,FeedOptManager.OnFeedOptChangeListener,
    FeedOptManager.OnFeedRelationChangeListener,FeedOptManager.OnFeedPubListener,AppUserManager.OnUserInfoChangeListener,FeedOptManager.OnFeedDelListener {

    private lateinit var mBinding: ActivityMyFeedBinding
    private var mFeedListAdapter:FeedListAdapter?=null


    var mPager:ListNewPager<FeedListItem>?=null
    var mPageType=""
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and each response
     * replaces it with its lastIdx.
     */
    private var mLastIdx="0"
    override fun getBinding(): ViewBinding {
        mBinding=ActivityMyFeedBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        // A missing extra gives null, and null + "" is the text "null", which is not "0", so the
        // screen falls back to the collection mode.
        mPageType=intent.getStringExtra("pageType")+""
        FeedOptManager.INSTANCE.register(this)
        AppUserManager.INSTANCE.register(this)
    }

    override fun loadUI() {
        immersiveStatusBar(R.color.c_green_00ed7d,true)
        mBinding.includeTitle.llTopTitle.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_green_00ed7d))
        mBinding.includeTitle.titleBack.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })
        if(mPageType=="0"){
            mBinding.includeTitle.titleName.setText("我的动态")
        }else{
            mBinding.includeTitle.titleName.setText("我的收藏")
        }
        mPager = ListNewPager(mContext)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(pager_idx: Int) {
                // Page index 1 is a fresh load, so the cursor is reset to fetch the list from its
                // start instead of after the last loaded item.
                if (pager_idx == 1) {
                    mLastIdx = "0"
                }
                getData()
            }
        })
        // The adapter is built on the pager's own dataList, so the in-place edits made by the
        // listeners below are what it renders once notified.
        mFeedListAdapter=FeedListAdapter(mContext,mPager!!.dataList, object : VcEventCallback {
            override fun onClick(pos: Int, eventName: String) {

            }
        },"")

        mPager?.initAdapter(mFeedListAdapter)
        mPager?.setPullEnable(true)
        mPager?.setNoDataStr("暂无信息")
        mPager?.updateList()
    }

    override fun requestData() {
        getData()
    }

    private fun getData(){
        if(mPageType=="0"){
            mineFeeds(this,mLastIdx)
        }else{
            markFeeds(this,mLastIdx)
        }
    }

    /**
     * Scrolls back to the top, but only when there is at least one row to scroll to.
     */
    fun updateList() {
        if (mPager?.dataList!= null && mPager?.dataList!!.size > 0) {
            mPager?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun obtainFeedsSucc(data: ListNewBean<FeedListItem>) {
        val list =data.list
        // Marks every item with its source screen: 1 for my feeds, 2 for collections.
        if (list.isNotEmpty()){
            for(item in list){
                if(mPageType=="0"){
                    item.iPageType = 1
                }else{
                    item.iPageType = 2
                }
            }
        }
        // The cursor is saved before the page is appended, so the next getData call continues
        // after this page.
        mLastIdx =data.lastIdx
        mPager?.addDatas(data)
    }

    /**
     * 动态信息改变
     */
    override fun onOptChange(fid: String, type: String, isCancel: String) {
        // pos keeps the index of the last row whose fid matches, and listRemove collects rows to
        // drop from the collection screen.
        var pos: Int?=null
        var listRemove =ArrayList<FeedListItem>()
        // runBlocking holds the calling thread until the IO scan finishes, so the adapter
        // notifications below run only after every matching row has been updated.
        runBlocking {
            val job = launch(Dispatchers.IO) {
                val list =mPager?.dataList
                if(list!=null){
                    for (i in 0..<list.size) {
                        if (list[i].fid == fid) {
                            pos=i
                            // Example: type "1" with isCancel "1" sets hasGood to "0" and lowers
                            // goodCount by one, and any other isCancel sets it to "1" and adds
                            // one.
                            if (type == "1") {// 赞
                                if (isCancel == "1") {// 取消
                                    list[i].hasGood ="0"
                                    list[i].goodCount -= 1
                                } else {// 赞
                                    list[i].hasGood ="1"
                                    list[i].goodCount += 1
                                }
                            } else if (type == "2") {// 踩
                                if (isCancel == "1") {// 取消
                                    list[i].hasBad ="0"
                                    list[i].badCount -= 1
                                } else {// 踩
                                    list[i].hasBad ="1"
                                    list[i].badCount += 1
                                }
                            } else {// 收藏
                                // A type other than "1" or "2" only flips hasMark on my feeds,
                                // while on the collection screen the matching row is queued for
                                // removal whatever isCancel holds.
                                if(mPageType=="0"){//我的动态
                                    if (isCancel == "1") {// 取消
                                        list[i].hasMark ="0"
                                    } else {// 收藏
                                        list[i].hasMark ="1"
                                    }
                                }else{
                                    listRemove.add(list[i])
                                }
                            }
                        }
                    }
                }
            }
            job.join()
            // Counter and mark changes redraw a single row with the "feedOpt" payload, so only the
            // last matching position is refreshed.
            if(mPageType=="0"||type=="1"||type=="2"){//我的动态，或赞/踩
                if(pos!=null){
                    mFeedListAdapter?.notifyItemChanged(pos!!,"feedOpt")
                }
            }else{
                if(mPager?.dataList!=null){
                    for(item in listRemove){
                        // The index is read before removal so the adapter gets the row's current
                        // position. Example: matches at 2 and 5 notify 2 and then 4, because the
                        // second row has already shifted up by one.
                        val indexOf = mPager!!.dataList.indexOf(item)
                        mPager!!.dataList.remove(item)
                        mFeedListAdapter?.notifyItemRemoved(indexOf)
                    }
                    // Once the last row is gone, the pager switches to its no-data view.
                    if(mPager!!.dataList.size==0){
                        mPager?.showNoData(true)
                    }
                }
            }
        }
    }

    /**
     * 关注信息改变
     */
    override fun onRelationChange(uid: String, followed: String ) {
        // Every row by this uid is collected, because one author can own several rows on the
        // screen.
        var posList=ArrayList<Int>()
        runBlocking {
            val job = launch(Dispatchers.IO) {
                val list =mPager?.dataList
                if(list!=null){
                    for (i in 0..<list.size) {
                        if (uid == list[i].userInfo?.uid) {
                            posList.add(i)
                            // Only followed is copied, and each of those rows is then redrawn with
                            // the "relationFollow" payload.
                            list[i]?.userInfo?.followed = followed
                        }
                    }
                }
            }
            job.join()
            if(posList.size>0){
                for(pos in posList){
                    mFeedListAdapter?.notifyItemChanged(pos,"relationFollow")
                }
            }
        }

    }

    /**
     * Undoes the two registrations made in loadData.
     */
    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
        AppUserManager.INSTANCE.unregister(this)
    }

    /**
     * 发布成功
     */
    override fun onFeedPubSucc(data: FeedListItem) {
        // A newly published feed is only prepended on my-feeds, because a collection list would
        // not include it. The whole list is redrawn after the insert at position 0.
        if(mPageType=="0"){
            mPager?.dataList?.add(0,data)
            mPager?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 用户的信息修改
     */
    override fun onUserChange(data: UserInfoBean) {
        // Only the nickname is copied into rows whose author uid matches, and each changed row is
        // rebound with no payload.
        var list=mPager?.dataList
        if(list!=null&&list.isNotEmpty()){
            var posList=ArrayList<Int>()
            runBlocking{
                var job1=launch(Dispatchers.IO){
                    for(i in 0..<list.size){
                        if(list[i].userInfo?.uid==data.uid){
                            list[i]?.userInfo?.nickname=data.nickname
                            posList.add(i)
                        }
                    }
                }
                job1.join()
                if(posList.size>0){
                    for (pos in posList){
                        mPager?.recyclerView?.adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    /**
     * 动态删除信息
     */
    override fun onFeedDelSucc(fid: String) {
        // Uses the same collect-then-remove steps as onOptChange, so each removal notifies the
        // position the row held at that moment.
        val list =mPager?.dataList
        if(list!=null&&list.isNotEmpty()){
            var listRemove=ArrayList<FeedListItem>()
            runBlocking{
                val job1=launch(Dispatchers.IO){
                    for(item in list){
                        if(item.fid==fid){
                            listRemove.add(item)
                        }
                    }
                }
                job1.join()
                if(listRemove.isNotEmpty()){
                    for(item in listRemove){
                        val indexOf = list.indexOf(item)
                        list.remove(item)
                        mPager?.recyclerView?.adapter?.notifyItemRemoved(indexOf)
                    }
                }
                // This check also runs when nothing matched, but at that point the list is still
                // non-empty, so the no-data view only shows after the last row is removed.
                if(list.size==0){
                    mPager?.showNoData(true)
                }
            }
        }
    }

}
