/*
 * Shows the user's follow list as a paged list, letting each row follow or unfollow that user and
 * keeping rows in sync with relation changes. Paging uses a cursor: mLastIdx starts at "0", each
 * followList request sends it, and followListSucc stores the returned lastIdx and appends the page
 * to the pager. The activity registers with FeedOptManager in loadData and unregisters in
 * onDestroy, so follow or unfollow results come back through onRelationChange while it is alive.
 */
package com.renralix.advertisie.activity.feed

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.databinding.ActivityPkRecordBinding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.iview.feed.FollowListIView
import com.renralix.advertisie.persister.feed.FollowListPersister
import com.renralix.advertisie.recyclerview.adapter.FollowListAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.impl.BlinkPager
import com.renralix.advertisie.util.manager.FeedOptManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// 关注列表
class FollowListActivity : BaseActivity(), FollowListIView, FollowListPersister, FeedOptManager.OnFeedRelationChangeListener {

    private lateinit var mBinding : ActivityPkRecordBinding
    var mPager: BlinkPager<FeedUserBean>? = null
    /**
     * Paging cursor sent with each request; "0" asks for the first page, and after each success it
     * holds the lastIdx from that response.
     */
    private var mLastIdx: String = "0"

    override fun getBinding(): ViewBinding {
        mBinding = ActivityPkRecordBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        FeedOptManager.INSTANCE.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
    }

    override fun loadUI() {
        immersiveStatusBar(R.color.c_white_ffffff,false)
        mBinding.includeTitle.titleName.text = "关注"
        mBinding.includeTitle.llTopTitle.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.white))
        mBinding.includeTitle.titleBack.setOnClickListener {
            finish()
        }
        mPager = BlinkPager(mContext)
        mPager!!.initPager(mBinding.flContainer,object : PagerDataLoadListener {
            // Page 1 (a refresh) resets the cursor to "0" before requesting, while any later page
            // reuses the cursor from the previous response, so pages load in order.
            override fun getDataFromNet(num: Int) {
                if (num == 1) {
                    mLastIdx = "0"
                    followList(this@FollowListActivity,mLastIdx)
                } else {
                    followList(this@FollowListActivity,mLastIdx)
                }
            }
        })
        // The adapter shares the pager's dataList, so entries changed in onRelationChange show up
        // once their rows are notified.
        mPager?.initAdapter(FollowListAdapter(mContext,mPager!!.dataList,object : VcEventCallback{
            override fun onClick(position: Int, eventKey: String) {
                var feedUserBean : FeedUserBean? = null
                try {
                    // An out-of-range position ends the click without sending any follow request.
                    feedUserBean = mPager?.dataList!![position]
                }catch (e:Exception){ return }
                // Follow is sent at once, but unfollow first asks for confirmation and runs only
                // from the dialog's right button; the left button does nothing.
                if (eventKey == "typeFollow"){
                    FeedOptManager.INSTANCE.ralationFollow(mContext,feedUserBean?.uid)
                }else if (eventKey == "typeFollowCancel"){
                   AppDialogUtil.cancelFollow(mContext,object : DialogConfirmCallBack{
                       override fun onLeft() {

                       }

                       override fun onRight() {
                           FeedOptManager.INSTANCE.ralationUnFollow(mContext,feedUserBean?.uid)
                       }
                   })
                }
            }
        }))
        mPager?.setNoDataStr("暂无任何关注")
    }

    override fun requestData() {
        followList(this,mLastIdx)
    }

    /**
     * Called with each fetched page; the cursor must be updated here for the next getDataFromNet
     * call to fetch the following page.
     */
    override fun followListSucc(data: ListNewBean<FeedUserBean>) {
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
    }

    /**
     * Sets followed on every entry whose uid matches, so duplicate rows all change. The scan runs
     * on the IO dispatcher, but runBlocking and join block the calling thread until it ends, and
     * only then are the collected rows notified on that thread.
     */
    override fun onRelationChange(uid: String, relation: String) {
        runBlocking {
            val list = mutableListOf<Int>()
            launch(Dispatchers.IO) {
                val dataList = mPager?.dataList
                if(dataList != null && dataList.size > 0){
                    for (i in dataList.indices){
                        val feedVo = dataList[i]
                        if (feedVo.uid == uid){
                            feedVo.followed = relation
                            list.add(i)
                        }
                    }
                }
            }.join()
            for (i in list){
                mPager?.recyclerView?.adapter?.notifyItemChanged(i)
            }
        }
    }

}
