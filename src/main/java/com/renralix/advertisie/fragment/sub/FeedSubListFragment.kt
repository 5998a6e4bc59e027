/*
 * Shows one paged feed list whose data source is chosen by the type string given to setFeedType.
 * The pager calls back into getDataFromNet, which picks a follow, home or category request and
 * passes the paging cursor. The result comes back through feedListSucc, which normalises item
 * types, stores the next cursor and appends the page. Listeners registered in initData and removed
 * in onDestroy receive like, follow, publish and nickname events; each handler edits items in the
 * pager's shared data list in place and refreshes only the rows it touched. initUi reads the feed
 * type once, so setFeedType should run before it.
 */
package com.renralix.advertisie.fragment.sub

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.FragmentCommunitySubListBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.fg.FeedSubFgIView
import com.renralix.advertisie.persister.fg.FeedSubFgPersister
import com.renralix.advertisie.recyclerview.adapter.FeedListAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.impl.FeedNewPager
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.manager.RedPointManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FeedSubListFragment : BaseFragment(), FeedSubFgPersister, FeedSubFgIView,
    FeedOptManager.OnFeedOptChangeListener, FeedOptManager.OnFeedRelationChangeListener,
    FeedOptManager.OnFeedPubListener, AppUserManager.OnUserInfoChangeListener {
    private lateinit var mBinding: FragmentCommunitySubListBinding

    private var mPager: FeedNewPager<FeedListItem>? = null

    var mFeedListAdapter: FeedListAdapter? = null

    /**
     * Paging cursor sent with every request; "0" means start from the top. It is reset when the
     * pager asks for page 1 and replaced by the server's lastIdx after each successful load.
     */
    private var mLastIdx = "0"

    /**
     * Selects the request in getDataFromNet and requestData. "-2" is follow, "-1" is home, and
     * "0", "1" or "2" is passed on as the category. Any other value, including null, only logs an
     * error.
     */
    private var mFeedTypeBean: FeedTypeBean? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Uses the fragment's own layoutInflater, not the inflater parameter, and does not attach
        // to container; initUi relies on mBinding being set here.
        mBinding = FragmentCommunitySubListBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initData() {
        FeedOptManager.INSTANCE.register(this)
        AppUserManager.INSTANCE.register(this)
    }

    override fun initUi() {
        mPager = FeedNewPager<FeedListItem>(parentContext)
        // On page 1 the cursor is reset so a pull-to-refresh restarts from the top; later pages
        // reuse the cursor stored by feedListSucc.
        mPager!!.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(pageNum: Int) {
                if (pageNum == 1) {
                    mLastIdx = "0"
                }
                if (mFeedTypeBean?.type == "-2") {
                    /*关注*/
                    followList(this@FeedSubListFragment, mLastIdx)
                } else if (mFeedTypeBean?.type == "-1") {
                    /*首页*/
                    homeList(this@FeedSubListFragment, mLastIdx)
                } else if (mFeedTypeBean?.type == "0") {
                    // For example, type "0" gives feedTypeList(this, mLastIdx, "0").
                    feedTypeList(this@FeedSubListFragment, mLastIdx, "0")
                } else if (mFeedTypeBean?.type == "1") {
                    feedTypeList(this@FeedSubListFragment, mLastIdx, "1")
                } else if (mFeedTypeBean?.type == "2") {
                    feedTypeList(this@FeedSubListFragment, mLastIdx, "2")
                } else {
                    ErrLoggerUtil.showErrLogger(parentContext, "种类异常")
                }
            }

        })
        // The adapter shares mPager.dataList, so the in-place edits made by the listeners below
        // appear once rows are notified. If setFeedType has not been called yet, type.toString()
        // yields "null".
        mFeedListAdapter = FeedListAdapter(
            parentContext, mPager!!.dataList,
            object : VcEventCallback {
                override fun onClick(position: Int, event: String) {
                }
            },
            mFeedTypeBean?.type.toString()
        )
        mPager?.initAdapter(mFeedListAdapter!!)
        mPager?.setPullEnable(true)
        mPager?.setNoDataStr("暂无关注信息")

        // Starts the first load through the listener above.
        mPager?.updateList()

        // The title row is shown only for type "3", and only when that type was already set at
        // this point.
        if (mFeedTypeBean?.type == "3") {
            mBinding.llTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Also pushes the type into an already-built adapter. Called after initUi, it changes request
     * routing but not the title visibility.
     */
    public fun setFeedType(data: FeedTypeBean) {
        mFeedTypeBean = data
        mFeedListAdapter?.mPageType = data.type
    }

    /**
     * Same routing as getDataFromNet, but the cursor is not reset, so it continues from the last
     * loaded index.
     */
    override fun requestData() {
        if (mFeedTypeBean?.type == "-2") {
            /*关注*/
            followList(this@FeedSubListFragment, mLastIdx)
        } else if (mFeedTypeBean?.type == "-1") {
            /*首页*/
            homeList(this@FeedSubListFragment, mLastIdx)
        } else if (mFeedTypeBean?.type == "0") {
            feedTypeList(this@FeedSubListFragment, mLastIdx, "0")
        } else if (mFeedTypeBean?.type == "1") {
            feedTypeList(this@FeedSubListFragment, mLastIdx, "1")
        } else if (mFeedTypeBean?.type == "2") {
            feedTypeList(this@FeedSubListFragment, mLastIdx, "2")
        } else {
            ErrLoggerUtil.showErrLogger(parentContext, "种类异常")
        }
    }


    /**
     * Does not reload; it only scrolls back to the first row, and does so only when the list holds
     * at least one item.
     */
    fun updateList() {
        if (mPager != null && mPager!!.dataList != null && mPager!!.dataList.size > 0) {
            mPager?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun feedListSucc(data: ListNewBean<FeedListItem>) {
        // Clears the red-dot marker each time a page arrives.
        RedPointManager.INSTANCE.clearRed("101004")
        // runBlocking holds the calling thread until the IO coroutine has rewritten every item.
        // Because of this, the cursor and appended data always see the normalised types.
        runBlocking {
            launch(Dispatchers.IO) {
                for (temp in data.list) {
                    // An item with no pictures, video or audio becomes type "2" unless it is type
                    // "3". For example, pics empty, video "" and audio null with type "1" gives
                    // "2".
                    if ((temp.pics == null || temp.pics.isEmpty()) && (temp.video == null || temp.video == "") &&
                        (temp.audio == null || temp.audio == "") && temp.type != "3"
                    ) {
                        temp.type = "2"
                    }
                }
            }.join()
            mLastIdx = data.lastIdx
            mPager?.addDatas(data)
        }
    }

    /**
     * type "1" is like, "2" is dislike, anything else is bookmark; isCancel "1" undoes. Setting
     * like clears an active dislike and the reverse, so at most one is on. For example, hasBad
     * "1", badCount 5, goodCount 2, then a like gives hasGood "1", goodCount 3, hasBad "0",
     * badCount 4.
     */
    override fun onOptChange(fid: String, type: String, isCancel: String) {
        var temPosit: Int? = null
        runBlocking {
            launch(Dispatchers.IO) {
                val dataList = mPager?.dataList
                if (dataList != null) {
                    for (i in 0 until dataList.size) {
                        val temp = dataList[i]
                        if (temp.fid == fid) {
                            // The loop keeps scanning, so if several items share fid, every one is
                            // edited but only the last index is notified.
                            temPosit = i
                            if (type == "1") {
                                /*赞*/
                                if (isCancel == "1") {
                                    temp.hasGood = "0"
                                    temp.goodCount -= 1
                                } else {
                                    temp.hasGood = "1"
                                    temp.goodCount += 1
                                    if (temp.hasBad == "1") {
                                        temp.hasBad = "0"
                                        temp.badCount -= 1
                                    }
                                }
                            } else if (type == "2") {
                                /*踩*/
                                if (isCancel == "1") {
                                    temp.hasBad = "0"
                                    temp.badCount -= 1
                                } else {
                                    temp.hasBad = "1"
                                    temp.badCount += 1
                                    if (temp.hasGood == "1") {
                                        temp.hasGood = "0"
                                        temp.goodCount -= 1
                                    }
                                }
                            } else {
                                /*收藏*/
                                temp.hasMark = if (isCancel == "1") "0" else "1"
                            }
                        }
                    }
                }
            }.join()
            if (temPosit != null) {
                val mHandler = Handler(Looper.getMainLooper())
                mHandler.postDelayed({

                }, 0)
                // The "feedOpt" payload asks the adapter for a partial rebind of that row. This
                // runs after join, on the thread that delivered the event.
                mFeedListAdapter?.notifyItemChanged(temPosit!!, "feedOpt")
            }
        }
    }

    /**
     * Every item by this author gets the new followed value, and each matching position is
     * refreshed with the "relationFollow" payload.
     */
    override fun onRelationChange(uid: String, followed: String) {
        runBlocking {
            val posList = ArrayList<Int>()
            launch(Dispatchers.IO) {
                val dataList = mPager?.dataList
                if (dataList != null) {
                    for (i in 0 until dataList.size) {
                        if (uid == dataList[i].userInfo?.uid) {
                            posList.add(i)
                            dataList[i].userInfo?.followed = followed
                        }
                    }
                }
            }.join()
            if (posList.size > 0) {
                for (position in posList) {
                    mFeedListAdapter?.notifyItemChanged(position, "relationFollow")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registrations in initData, so the managers stop calling into a destroyed
        // fragment.
        FeedOptManager.INSTANCE.unregister(this)
        AppUserManager.INSTANCE.unregister(this)
    }

    override fun onFeedPubSucc(data: FeedListItem) {
        // A newly published item is inserted at the top only when its type equals this tab's type.
        // A full refresh follows because every later position shifts by one.
        if (data.type == mFeedTypeBean?.type) {
            mPager?.dataList?.add(0, data)
            mPager?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only the nickname is copied onto matching authors' userInfo. Rows are refreshed without a
     * payload, so each one fully rebinds.
     */
    override fun onUserChange(data: UserInfoBean) {
        val list = mPager?.dataList
        if (list != null && list.isNotEmpty()) {
            runBlocking {
                val posList = ArrayList<Int>()
                launch(Dispatchers.IO) {
                    for (i in 0 until list.size) {
                        if (list[i].userInfo?.uid == data.uid) {
                            list[i].userInfo?.nickname = data.nickname
                            posList.add(i)
                        }
                    }
                }.join()
                if (posList.size > 0) {
                    for (position in posList) {
                        mPager?.recyclerView?.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
