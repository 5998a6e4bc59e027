/*
 * Shows fans in a BlinkPager that pages by cursor. fansList is called with mLastIdx, and
 * fansListSucc saves each result's lastIdx and appends its rows. The activity listens to
 * FeedOptManager from loadData to onDestroy, so follow changes update matching rows through
 * onRelationChange. Row clicks follow at once, or unfollow after a confirmation dialog.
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
import com.renralix.advertisie.iview.feed.FansListIView
import com.renralix.advertisie.persister.feed.FansListPersister
import com.renralix.advertisie.recyclerview.adapter.FansListAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.impl.BlinkPager
import com.renralix.advertisie.util.manager.FeedOptManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FansListActivity : BaseActivity(), FansListIView,
    FansListPersister, FeedOptManager.OnFeedRelationChangeListener {
    private lateinit var mBinding: ActivityPkRecordBinding
    var mPager: BlinkPager<FeedUserBean>? = null
    /**
     * "0" is the cursor for the first page, and later values come from each result's lastIdx.
     */
    private var mLastIdx = "0"

    override fun getBinding(): ViewBinding {
        mBinding = ActivityPkRecordBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        // This runs before loadUI, so a relation change that arrives before mPager exists finds no
        // list and changes nothing.
        FeedOptManager.INSTANCE.register(this)
    }

    override fun loadUI() {
        immersiveStatusBar(R.color.c_white_ffffff, false)
        mBinding.includeTitle.run {
            titleName.text = "粉丝"
            llTopTitle.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white))
            titleBack.setOnClickListener { finish() }
        }
        mPager = BlinkPager<FeedUserBean>(mContext)
        mPager?.run {
            initPager(mBinding.flContainer, object : PagerDataLoadListener {
                override fun getDataFromNet(start: Int) {
                    // Page 1 means a restart, so the cursor goes back to "0". Any other start
                    // reuses the cursor saved by fansListSucc.
                    if (start == 1) {
                        mLastIdx = "0"
                        fansList(this@FansListActivity,mLastIdx)
                    } else {
                        fansList(this@FansListActivity,mLastIdx)
                    }
                }
            })
            // The adapter shares the pager's dataList, the same list that onRelationChange edits
            // in place.
            initAdapter(FansListAdapter(mContext, dataList, object : VcEventCallback {
                override fun onClick(pos: Int, userEvent: String) {
                    var bean : FeedUserBean? = null
                    // An out-of-range pos ends the click without sending any follow request.
                    try {
                        bean = mPager?.dataList?.get(pos)
                    }catch (e:Exception){
                        return
                    }
                    // A follow is sent at once. An unfollow waits for the dialog's right button,
                    // and any other event is ignored.
                    when (userEvent) {
                        "typeFollow" -> { FeedOptManager.INSTANCE.ralationFollow(mContext,bean?.uid) }
                        "typeFollowCancel" -> {
                            AppDialogUtil.cancelFollow(mContext,object : DialogConfirmCallBack{
                                override fun onRight() { FeedOptManager.INSTANCE.ralationUnFollow(mContext,bean?.uid) }
                                override fun onLeft() {}
                            })
                        }
                    }
                }
            }))
        }
        mPager?.setNoDataStr("暂无任何粉丝")

    }

    override fun requestData() {
        // Fetches the first page at creation, using the initial "0" cursor.
        fansList(this,mLastIdx)
    }

    override fun fansListSucc(data: ListNewBean<FeedUserBean>) {
        // The cursor is saved before the rows are appended, so the next getDataFromNet call
        // continues after this page.
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
    }

    override fun onRelationChange(uid: String, relation: String) {
        // runBlocking holds the calling thread until the IO scan joins, so posList is complete and
        // its writes are visible before rows are refreshed.
        runBlocking {
            val posList = arrayListOf<Int>()
            launch(Dispatchers.IO) {
                val list = mPager?.dataList
                if (null != list && list.size > 0) {
                    for (index in list.indices) {
                        // Every row with this uid is updated. For example, matches at positions 2
                        // and 5 set followed on both rows, and then items 2 and 5 are refreshed.
                        if (list[index].uid == uid) {
                            list[index].followed = relation
                            posList.add(index)
                        }
                    }
                }
            }.join()
            posList.forEach {
                mPager?.recyclerView?.adapter?.notifyItemChanged(it)
            }
        }
    }
}
