/*
 * Shows one feed post as a header row above a paged list of its comments, and keeps both in step
 * with like, follow, reply and delete events. The pager's first page reloads the post through
 * feedDetail, and feedDetailSucc then asks for comments. Later pages call commentList with the
 * mLastIdx cursor that commentListSucc advances. The adapter draws mHeaderList at position 0 and
 * the pager's dataList from position 1, so every comment index is the adapter position minus one.
 * FeedOptManager and EventBus callbacks edit the shared items in place and refresh single rows,
 * and onDestroy unregisters from both.
 */
package com.renralix.advertisie.activity.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.RingJumpBean
import com.renralix.advertisie.bean.vo.CommentVo
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityFeedDetailBinding
import com.renralix.advertisie.dialog.pop.feed.FeedCommentKeyBoradDialog
import com.renralix.advertisie.dialog.util.FeedDailogUtil
import com.renralix.advertisie.iview.community.FeedDetailIView
import com.renralix.advertisie.persister.feed.FeedDetailPersiter
import com.renralix.advertisie.recyclerview.adapter.FeedDetailAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedDetailHeaderHolder
import com.renralix.advertisie.recyclerview.holder.FeedDetailHolder
import com.renralix.advertisie.recyclerview.pager.impl.FeedPager
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.KeyBoardUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.tool.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both view and presenter callback for the detail screen, and as listener for feed
 * operation, follow, anonymity and comment success callbacks.
 */
class FeedDetailActivity : BaseActivity(), FeedDetailIView, FeedDetailPersiter,
    FeedOptManager.OnFeedOptChangeListener, FeedOptManager.OnFeedRelationChangeListener,
    FeedOptManager.OnAnonStatusChangeListener,
    FeedCommentKeyBoradDialog.OnCommentSuccListener {
    /**
     * Used as the feed id for every feedDetail and commentList request.
     */
    private var mMessageId: String? = null//收到的消息的id


    /**
     * Holds the post itself; feedDetailSucc clears it before adding, so it has at most one entry.
     */
    val mHeaderList: MutableList<FeedListItem> by lazy {
        arrayListOf<FeedListItem>()
    }
    private var mAdapter: FeedDetailAdapter? = null
    lateinit var mBinding: ActivityFeedDetailBinding

    var mPager: FeedPager<CommentItem>? = null

    /**
     * Paging cursor for comments: "0" asks for the first page, and each commentListSucc replaces
     * it with the response's lastIdx.
     */
    private var mLastIdx = "0"
    val mScrollSize by lazy {
        mContext.resources.getDimension(R.dimen.size_100)
    }
    /**
     * Starts from the stored IS_ANON preference (false if unset) and is then kept current by
     * onAnonStatusChange.
     */
    private var mIsAnon = false
    /**
     * When it carries a second- or third-level comment id, jumpNext opens that reply thread once
     * the post has loaded.
     */
    private var mJumpData: RingJumpBean? = null

    /**
     * The view and listener are kept together so that the same listener can later be removed from
     * the observer it was added to.
     */
    private var mRootView: View? = null
    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Last soft-keyboard visibility seen by the layout listener, so only changes in visibility are
     * acted on.
     */
    var mLastFlag = false

    /**
     * This is an adapter position, so it counts the header at 0; it is read when the event
     * FEED_DETAIL_FLUSH arrives.
     */
    private var mSelectedPos: Int? = null//选中的评论位置

    /**
     * Assigns mBinding, so it must run before loadData or loadUI touch any view.
     */
    override fun getBinding(): ViewBinding {
        mBinding = ActivityFeedDetailBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * Reads the intent extras, registers for callbacks, and wires the pager, adapter and layout
     * manager; requestData makes the first fetch.
     */
    override fun loadData() {
        mJumpData = intent.getSerializableExtra("jumpData") as RingJumpBean?
        mMessageId = intent.getStringExtra("messageId") + ""

        // Paired with the unregister calls in onDestroy.
        FeedOptManager.INSTANCE.register(this)
        EventBus.getDefault().register(this)

        immersiveStatusBar(android.R.color.white, true)

        mBinding.includeTitle.titleName.text = "社区"
        mIsAnon = SpUtils.getParam(SpConstant.IS_ANON, false) as Boolean


        mBinding.includeTitle.titleBack.setOnClickListener {

            KeyBoardUtil.closeKeybord(this)
            finish()

        }


        mPager = FeedPager<CommentItem>(mContext).let {
            it.initPager(mBinding.flContainer, object : PagerDataLoadListener {
                // Page 1 is a refresh: it resets the cursor and reloads the post, and
                // feedDetailSucc then fetches comments again from "0". Every other page continues
                // from mLastIdx.
                override fun getDataFromNet(num: Int) {
                    if (num == 1) {
                        mLastIdx = "0"
                        feedDetail(this@FeedDetailActivity, mMessageId + "")
                    } else {
                        commentList(this@FeedDetailActivity, mMessageId + "", mLastIdx)
                    }

                }

            })
            it
        }

        // The adapter shares mHeaderList and the pager's list rather than copies, so in-place
        // edits elsewhere only need a notify call.
        mAdapter = FeedDetailAdapter(
            mContext,
            mHeaderList,
            mPager?.dataList!!,
            object : VcEventCallback {
                override fun onClick(pos: Int, eventName: String) {
                    // Position 0 is the header, so only comments qualify. For example, a tap at
                    // position 3 opens dataList[2].
                    if (pos > 0 && "toSubPage" == eventName) {

                        mSelectedPos = pos

                        val contentView = (mContext as BaseActivity).window.decorView
                            .findViewById<View>(android.R.id.content)
                        // While the keyboard is up, the tap only dismisses it and does not
                        // navigate.
                        if (KeyBoardUtil.isSoftInputShowByView(contentView!!)) {
                            KeyBoardUtil.closeKeybord(mContext as Activity)
                        } else {
                            val intent = Intent(mContext, FeedSubCommentActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "commentData",
                                mPager?.dataList?.get(pos - 1)
                            )
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    } else if (pos > 0 && FeedDetailHolder.EVENT_DELETE == eventName) {
                        // getItemByPos uses the comment index, hence pos - 1; the row is removed
                        // only later, in commentDelSucc.
                        mPager?.getItemByPos(pos - 1)?.let { commentDel(this@FeedDetailActivity, it) }
                    }
                }

            })
        mPager?.initAdapter(mAdapter!!)
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        mPager?.recyclerView?.layoutManager = manager

    }

    /**
     * 跳到具体的回复详情
     */
    private fun jumpNext() {

        // A null mJumpData also returns here, since both safe calls give null.
        if (mJumpData?.secondCommentId == null && mJumpData?.thirdCommentId == null) {
            return
        }

        val intent = Intent(mContext, FeedSubCommentActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("jumpData", mJumpData)

        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun loadUI() {
        mBinding.includeTitle.titleRightIcon.visibility = View.VISIBLE
        mBinding.includeTitle.titleRightIcon.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.app_setting_feed
            )
        )

        mBinding.ivComment.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Does nothing until the post has loaded. Otherwise it opens the input for a
                // level-1 comment on this post, addressed to the author's display name.
                if (mFeedListItem != null) {
                    var commentModel = DtoGenUtil.toDto(CommentVo::class.java).apply {
                        commentLevel = 1
                        fid = mFeedListItem?.fid + ""
                        replayName =
                            UserUtil.getUserName(
                                mFeedListItem?.userInfo?.visitorname,
                                mFeedListItem?.userInfo?.nickname
                            ) + ""

                    }

                    FeedDailogUtil.sendMessageView(mContext, commentModel)
                }
            }
        })

        mBinding.ivShare.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Builds a throwaway header holder on each tap only to reach its share action.
                FeedDetailHeaderHolder(mContext, mHeaderList, mBinding.flContainer).shareView(mFeedListItem)
            }
        })

        mBinding.ivGood.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // Type "1" is the like type handled in onOptChange; passing "1" as the cancel flag
                // when already liked makes the button a toggle.
                FeedOptManager.INSTANCE.opt(
                    mContext,
                    mFeedListItem?.fid + "",
                    "1",
                    if (mFeedListItem?.hasGood == "1") "1" else "0"
                )
            }
        })
    }

    /**
     * Initial load; comments follow from feedDetailSucc.
     */
    override fun requestData() {
        feedDetail(this, mMessageId + "")
    }


    private var mFeedListItem: FeedListItem? = null
    /**
     * Replaces the header, keeps the post for the bottom buttons, then starts loading comments.
     * The report action is bound here because it needs the post's fid.
     */
    override fun feedDetailSucc(data: FeedListItem) {
        mHeaderList.clear()//需要清除掉，再add，否则会数据重复
        mHeaderList.add(data)

        mFeedListItem = data

        commentList(this, mMessageId + "", mLastIdx)

        mBinding.includeTitle.titleRightIcon.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                clickReport(this@FeedDetailActivity, data.fid)
            }
        })


        bottomGoodView(this)

        // Runs after the post is shown, so a deep link to a reply opens on top of the loaded
        // detail.
        jumpNext()
    }

    /**
     * Appends the page and keeps its cursor for the next commentList call.
     */
    override fun commentListSucc(data: ListNewBean<CommentItem>) {
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
    }

    override fun commentPubSucc(data: CommentItem) {
        KeyBoardUtil.closeKeybord(this)
    }

    /**
     * 评论明细排版
     */
    override fun clickOpenKeyboard() {

        // Keyboard visibility is judged from the activity's content view.
        val rootView = (mContext as BaseActivity).window.decorView
            .findViewById<View>(android.R.id.content)
        // Drops any listener from an earlier call first, so repeated calls leave one listener
        // attached.
        mLayoutListener?.let { mRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mLayoutListener = null
        mRootView = rootView

        if (rootView != null) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val nowFlag = KeyBoardUtil.isSoftInputShowByView(rootView)
                    // Layout passes without a change of keyboard state are ignored.
                    if (nowFlag == mLastFlag) {
                        return
                    }

                    mLastFlag = nowFlag
                }

            }.also { mLayoutListener = it })
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the keyboard listener from the view it was added to.
        mLayoutListener?.let { mRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mLayoutListener = null
        FeedOptManager.INSTANCE.unregister(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Type "1" is like, "2" is dislike, and anything else sets the mark flag; cancel "1" undoes.
     * Like and dislike exclude each other. For example, with hasBad "1", badCount 4 and goodCount
     * 10, a like gives hasGood "1", goodCount 11, hasBad "0" and badCount 3.
     */
    override fun onOptChange(fid: String, type: String, isCancel: String) {
        var modifyPos: Int? = null//需要局部刷新的位置
        // runBlocking holds the calling thread until the IO job has finished the edits, so the
        // notify calls below see the updated data.
        runBlocking {

            val job1 = launch(Dispatchers.IO) {
                // The header is matched first; comments are searched only when it is not the
                // target.
                if (mHeaderList.size > 0 && mHeaderList[0].fid == fid) {
                    modifyPos = 0

                    val data = mHeaderList[0]

                    if (type == "1") {
                        if (isCancel == "1") {//取消点赞
                            data.hasGood = "0"
                            data.goodCount--
                        } else {//点赞
                            data.hasGood = "1"
                            data.goodCount++

                            if (data.hasBad == "1") {
                                data.hasBad = "0"
                                data.badCount--
                            }

                        }
                    } else if (type == "2") {
                        if (isCancel == "1") {//取消
                            data.hasBad = "0"
                            data.badCount--
                        } else {//差评
                            data.hasBad = "1"
                            data.badCount++
                            if (data.hasGood == "1") {
                                data.hasGood = "0"
                                data.goodCount--
                            }
                        }
                    } else {
                        data.hasMark = if (isCancel == "1") "0" else "1"
                    }

                } else {
                    // Every matching comment is edited, but modifyPos keeps the last match,
                    // shifted by one for the header.
                    mPager?.dataList?.forEachIndexed { index, data ->
                        if (data.fid == fid) {
                            modifyPos = index + 1

                            if (type == "1") {
                                if (isCancel == "1") {//取消点赞
                                    data.hasGood = "0"
                                    data.goodCount--
                                } else {//点赞
                                    data.hasGood = "1"
                                    data.goodCount++

                                    if (data.hasBad == "1") {
                                        data.hasBad = "0"
                                        data.badCount--
                                    }
                                }
                            } else if (type == "2") {
                                if (isCancel == "1") {//取消
                                    data.hasBad = "0"
                                    data.badCount--
                                } else {//差评
                                    data.hasBad = "1"
                                    data.badCount++
                                    if (data.hasGood == "1") {
                                        data.hasGood = "0"
                                        data.goodCount--
                                    }
                                }
                            } else {
                                data.hasMark = if (isCancel == "1") "0" else "1"
                            }
                        }
                    }
                }
            }
            job1.join()

            modifyPos?.let {
                // The header gets the "feedOpt" payload for a partial rebind, while comment rows
                // are rebound fully.
                mPager?.recyclerView?.adapter?.notifyItemChanged(it, if (it == 0) "feedOpt" else null)
            }

            // The bottom bar is refreshed even when no row matched.
            bottomGoodView(this@FeedDetailActivity)
        }

    }

    /**
     * Only the post author's follow state is shown, so only the header is checked. Empty or "0"
     * uids and a not-yet-loaded post are ignored.
     */
    override fun onRelationChange(uid: String, followed: String) {
        if (mHeaderList.size == 0 || uid == "" || uid == "0") {
            return
        }
        runBlocking {
            var hasChange = false
            val job1 = launch(Dispatchers.IO) {
                if (uid == mHeaderList[0].userInfo?.uid) {
                    hasChange = true
                    mHeaderList[0].userInfo?.followed = followed
                }
            }
            job1.join()
            if (hasChange) {
                // The "relationFollow" payload lets the header rebind only its follow state.
                mPager?.recyclerView?.adapter?.notifyItemChanged(0, "relationFollow")
            }

        }

    }

    override fun onAnonStatusChange(isAnon: Boolean) {
        this.mIsAnon = isAnon
    }


    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onMessageEvent(event: MessageEvent) {

        // FEED_DETAIL_FLUSH adds one to the reply count of the comment last opened with toSubPage.
        if (event.id == MessageEvent.FEED_DETAIL_FLUSH) {
            updateMessageCount(mSelectedPos, mPager?.dataList)
        }
    }

    private fun updateMessageCount(
        selectedPos: Int?,
        dataList: MutableList<CommentItem>?
    ) {
        // Accepts only 1..size. For example, with 3 comments, position 3 passes (3 + 1 > 3) and
        // edits index 2.
        if (selectedPos != null) {
            if (selectedPos > 0) {
                if (dataList?.isNotEmpty() == true && dataList?.size?.plus(1)!! > selectedPos) {

                    // The count is stored as text: it is parsed, incremented and written back, so
                    // "7" becomes "8".
                    dataList.get(selectedPos - 1).replyCount =
                        "" + (NumberUtil.toIntSafeDefalutZero(dataList.get(selectedPos - 1).replyCount) + 1)

                    mPager?.recyclerView?.adapter?.notifyItemChanged(selectedPos)
                }
            }
        }
    }

    /**
     * The new comment goes to the top of the list, at adapter position 1, and the whole list is
     * redrawn.
     */
    override fun onCommentSucc(data: CommentItem) {
        mPager?.dataList?.add(0, data)
        mAdapter?.notifyDataSetChanged()
    }

    override fun commentDelSucc(data: CommentItem) {
        // Removes the first item equal to data; if none is found, the list is unchanged but still
        // redrawn.
        mPager?.dataList?.remove(data)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the screen content when the post cannot be found.
     */
    override fun feedDetail404() {
        show404Page(this)
    }

    /**
     * Shown when the post is still under review.
     */
    override fun feedDetailChecking() {
        showChecking(this)
    }


}
