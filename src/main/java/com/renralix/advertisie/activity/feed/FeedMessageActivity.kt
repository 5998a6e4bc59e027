/*
 * Shows the user's notifications as a pull-to-refresh paged list. A ListNewPager owns the rows and
 * asks for pages through its load listener. Each request sends the cursor held in mLastIdx to
 * feedMessage. feedMessageSucc then stores the returned lastIdx before appending the page, so the
 * next request continues from there.
 */
package com.renralix.advertisie.activity.feed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.databinding.ActivityFeedMessageBinding
import com.renralix.advertisie.persister.feed.FeedMessagePersister
import com.renralix.advertisie.recyclerview.adapter.FeedMessageAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.ListNewPager
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.RedPointManager

//我的通知
class FeedMessageActivity :BaseActivity(),FeedMessagePersister {

    private lateinit var mBinding: ActivityFeedMessageBinding
    private var mAdapter:FeedMessageAdapter? = null
    private var mPager: ListNewPager<MessageRingBean>? = null
    /**
     * Paging cursor sent with each request; "0" asks for the start of the list, and each
     * successful response replaces it with its lastIdx.
     */
    private var mLastIdx = "0"

    override fun getBinding(): ViewBinding {
        mBinding = ActivityFeedMessageBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        // Opening this page clears the red-dot badge kept under this key.
        RedPointManager.INSTANCE.clearRed("101002")
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.white, true)
        mBinding?.includeTitle?.titleName?.text = "我的通知"
        mBinding?.includeTitle?.titleBack?.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })

        mPager = ListNewPager<MessageRingBean>(mContext)
        mPager?.initPager(
            mBinding.flContainer,
            object: PagerDataLoadListener {
                override fun getDataFromNet(startPage: Int) {
                    // Page 1 means a fresh load, so the cursor goes back to "0"; later pages reuse
                    // whatever cursor the last response stored.
                    if (startPage == 1) mLastIdx = "0"
                    feedMessage(this@FeedMessageActivity, mLastIdx)
                }
            }
        )

        // The adapter gets the pager's own dataList, so mPager must exist first, and pages added
        // to the pager become the adapter's rows.
        mAdapter = FeedMessageAdapter(mContext, mPager!!.dataList, object : VcEventCallback {
            override fun onClick(pos: Int, eventName: String) {
                //条目点击无需处理
            }
        })
        mPager?.initAdapter(mAdapter)

        mPager?.setPullEnable(true)
        mPager?.setNoDataStr("暂无信息")
        mPager?.updateList()
    }

    override fun requestData() {
        feedMessage(this, mLastIdx)
    }

    override fun feedMessageSucc(data: ListNewBean<MessageRingBean>) {
        // getDataFromNet only resets the cursor for page 1, so this is the only place it moves
        // forward; without it every later page would repeat the same request.
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
    }

}
