/*
 * Shows the replies under one feed comment as a full-screen page that closes when its root area is
 * tapped. The root comment from the "commentData" extra is kept in mHeaderList, and FeedPager
 * pages the replies into its dataList; in the click callback, adapter position 0 means the root
 * and position n means dataList[n - 1]. Paging uses a cursor: each commentReply success stores
 * lastIdx in mLastIdx for the next request. When the page was opened with "jumpData", each success
 * also calls batchComment so the targeted root, second- and third-level comments are fetched and
 * moved into place. The anonymous flag is stored in SpUtils and shared through FeedOptManager,
 * which loadData registers with and onDestroy leaves.
 */
package com.renralix.advertisie.activity.feed

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.RingJumpBean
import com.renralix.advertisie.bean.vo.CommentVo
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityFeedSubCommentBinding
import com.renralix.advertisie.databinding.IncludeFeedKeyboardBinding
import com.renralix.advertisie.dialog.pop.feed.FeedCommentKeyBoradDialog
import com.renralix.advertisie.dialog.util.FeedDailogUtil
import com.renralix.advertisie.iview.community.FeedSubCommentIView
import com.renralix.advertisie.persister.feed.FeedSubCommentPersister
import com.renralix.advertisie.recyclerview.adapter.SubCommentAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.impl.FeedPager
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.KeyBoardUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.tool.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：评论列表二级评论页面
 */
class FeedSubCommentActivity : BaseActivity(), FeedSubCommentIView, FeedSubCommentPersister,
    FeedOptManager.OnAnonStatusChangeListener, FeedCommentKeyBoradDialog.OnCommentSuccListener {

    /**
     * Root comment from the "commentData" extra. It supplies the ids when no jumpData is present,
     * and it is the reply target while mSelectedPos is 0.
     */
    private var mCommentData: CommentItem? = null // 传递过来的评论数据
    /**
     * When non-null, its feedId and rootCommentId are used instead of mCommentData for every reply
     * request, and its comment ids drive batchData.
     */
    var mJumpData: RingJumpBean? = null // 跳转进来的数据
    /**
     * Holds the reply list (dataList) that the adapter shows after the header; it is created in
     * loadData.
     */
    var mPager: FeedPager<CommentItem>? = null
    private var mAdapter: SubCommentAdapter? = null
    /**
     * Paging cursor sent with each commentReply call. It is reset to "0" for page 1 and replaced
     * by the lastIdx of each successful page.
     */
    private var mLastIdx: String = "0"
    /**
     * Holds the root comment used as the header. It is filled once from the intent extra, and
     * batchCommentSucc clears it and refills it with the fetched root.
     */
    private val mHeaderList: MutableList<CommentItem> by lazy {
        ArrayList()
    }
    /**
     * Adapter position of the last tapped item: 0 is the header, and n > 0 maps to dataList[n -
     * 1].
     */
    private var mSelectedPos: Int = 0
    private lateinit var mBinding: ActivityFeedSubCommentBinding
    /**
     * Read from SpUtils under IS_ANON in loadData, then updated by the toggles and by
     * onAnonStatusChange.
     */
    private var mIsAnon: Boolean = false // 是否开启匿名模式
    lateinit var mInclude: IncludeFeedKeyboardBinding

    /**
     * requestWindowFeature only works before the content view is set, so it must stay ahead of any
     * setContentView. The window is made full screen and full size before the binding is inflated
     * and mInclude is bound to the keyboard include.
     */
    override fun getBinding(): ViewBinding {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        mBinding = ActivityFeedSubCommentBinding.inflate(layoutInflater)
        mInclude = mBinding.includeKeyboard
        return mBinding
    }

    override fun loadData() {
        // Paired with the unregister call in onDestroy.
        FeedOptManager.INSTANCE.register(this) // 注册匿名事件传递
        immersiveStatusBar(android.R.color.transparent)
        mIsAnon = SpUtils.getParam(SpConstant.IS_ANON, false) as Boolean
        val commentdata = intent.getSerializableExtra("commentData")
        // A missing extra leaves mHeaderList empty, and then every send path that checks its size
        // does nothing.
        if (commentdata is CommentItem) {
            mHeaderList.add(commentdata)
        }
        mCommentData = commentdata as CommentItem?
        mJumpData = intent.getSerializableExtra("jumpData") as RingJumpBean?
        // 打开键盘
        mInclude.rlOpenKeyboard.setOnClickListener(object : IntervalOnClickListener() {
            // The bottom input bar always replies to the root: it builds a level-2 vo with the
            // root's fid, cid and display name from UserUtil.
            override fun intervalOnClick(view: View?) {
                if (mHeaderList.size > 0) {
                    var vo: CommentVo = DtoGenUtil.toDto(CommentVo::class.java)
                    vo.commentLevel = 2
                    vo.fid = mHeaderList[0].fid.toString() + ""
                    vo.replayName = UserUtil.getUserName(
                        mHeaderList[0].userInfo?.visitorname, mHeaderList[0].userInfo?.nickname
                    ).toString() + ""
                    vo.cid = mHeaderList[0].cid.toString() + ""
                    FeedDailogUtil.sendMessageView(mContext, vo)
                }
            }
        })

        // A View holds only one OnClickListener, so whichever of this listener and the one set in
        // loadUI is assigned last is the one that runs.
        mBinding.flRoot.setOnClickListener {
        }

        mPager = FeedPager(mContext)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            // Page 1 restarts the cursor at "0", and later pages reuse the lastIdx stored by the
            // previous success. Ids come from mJumpData when it is present, otherwise from
            // mCommentData, and a null id turns into the text "null" through toString().
            override fun getDataFromNet(num: Int) {
                val feedId = if (mJumpData != null) mJumpData?.feedId else mCommentData?.fid
                val currentId = if (mJumpData != null) mJumpData?.rootCommentId else mCommentData?.cid
                if (num == 1) {
                    mLastIdx = "0"
                    commentReply(this@FeedSubCommentActivity, mLastIdx, feedId.toString() + "", currentId.toString() + "")
                } else {
                    commentReply(this@FeedSubCommentActivity, mLastIdx, feedId.toString() + "", currentId.toString() + "")
                }
            }
        })

        // The `!!` requires initPager to have already created dataList. Clicks report adapter
        // positions, where 0 is the header.
        mAdapter = SubCommentAdapter(
            mContext,
            mHeaderList,
            mPager?.dataList!!,
            object : VcEventCallback {
                override fun onClick(pos: Int, eventName: String) {
                    mSelectedPos = pos
                    // Example: tapping position 3 reads pager item 2 and builds a level-3 vo whose
                    // rid is that reply's cid. Tapping position 0 builds a level-2 vo keyed by the
                    // root's cid instead.
                    if (pos == 0) {
                        if (mHeaderList.size > 0) {
                            var vo: CommentVo = DtoGenUtil.toDto(CommentVo::class.java)
                            vo.commentLevel = 2 // 二级评论
                            vo.fid = mHeaderList[0].fid.toString() + ""
                            vo.replayName = UserUtil.getUserName(
                                mHeaderList[0].userInfo?.visitorname, mHeaderList[0].userInfo?.nickname
                            ).toString() + ""
                            vo.cid = mHeaderList[0].cid.toString() + ""
                            FeedDailogUtil.sendMessageView(mContext, vo)
                        }
                    } else {
                        var itemData = mPager?.getItemByPos(pos - 1) as CommentItem?
                        if (itemData != null) {
                            var vo: CommentVo = DtoGenUtil.toDto(CommentVo::class.java)
                            vo.commentLevel = 3 // 三级评论
                            vo.fid = itemData.fid.toString() + ""
                            vo.replayName = UserUtil.getUserName(
                                itemData?.userInfo?.visitorname, itemData?.userInfo?.nickname
                            ).toString() + ""
                            vo.rid = itemData.cid.toString() + ""
                            FeedDailogUtil.sendMessageView(mContext, vo)
                        }
                    }
                }
            })
        mPager?.initAdapter(mAdapter)
        var manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        mPager?.recyclerView?.layoutManager = manager
    }

    /**
     * Tapping the root area hides the soft keyboard if it is showing, then finishes, and finish()
     * plays the last_dialog_out exit animation.
     */
    override fun loadUI() {
        // 点击顶层区域，关闭页面
        mBinding.flRoot.setOnClickListener {
            if (KeyBoardUtil.isSoftInputShow(this)) {
                KeyBoardUtil.closeKeybord(this)
            }
            finish()
        }
    }

    /**
     * Once the base class reports idle, the root background is set to transparent.
     */
    override fun asynchIdle() {
        super.asynchIdle()
        mBinding.flRoot.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
    }

    /**
     * Chooses ids the same way getDataFromNet does, but sends mLastIdx unchanged, so a call after
     * paging continues from the stored cursor instead of restarting.
     */
    override fun requestData() {
        val feedId = if (mJumpData != null) mJumpData?.feedId else mCommentData?.fid
        val currentId = if (mJumpData != null) mJumpData?.rootCommentId else mCommentData?.cid
        commentReply(this, mLastIdx, feedId.toString() + "", currentId.toString() + "")
    }

    /**
     * For each reply with a non-blank rcid, scans the same page for the item whose cid equals its
     * rrid and copies that item's display name into iReplyUser. Example: a reply with rrid "7"
     * takes the name of the item with cid "7" on this page; if no item on this page matches,
     * iReplyUser is left unchanged.
     */
    override fun commentReplyListSucc(data: ListNewBean<CommentItem>) {
        data.list?.forEach {
            if (!it.rcid.isNullOrBlank()) {
                data.list?.forEach { item ->
                    if (it.rrid == item.cid) {
                        it.iReplyUser = UserUtil.getUserName(
                            item.userInfo?.visitorname, item.userInfo?.nickname
                        )
                    }
                }
            }
        }
        // The cursor is updated before the page is added. batchData then runs after every page,
        // not only the first, whenever jumpData is set.
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
        batchData()
    }

    /**
     * Joins the ids with commas in the order root, third, second, skipping null ones. Example:
     * root "10", third null and second "12" give "10,12".
     */
    private fun batchData() {

        if (mJumpData != null) {
            var cids = ""
            if (mJumpData?.rootCommentId != null) {
                cids += mJumpData?.rootCommentId
            }
            if (mJumpData?.thirdCommentId != null) {
                cids = cids + "," + mJumpData?.thirdCommentId
            }
            if (mJumpData?.secondCommentId != null) {
                cids = cids + "," + mJumpData?.secondCommentId
            }
            batchComment(this, mJumpData?.feedId, cids)
        }
    }

    /**
     * Shows the input panel and cover, then finds the target: the header comment when mSelectedPos
     * is 0, otherwise dataList[mSelectedPos - 1]. If no target is found it returns, leaving the
     * panel visible. Otherwise it sets up the cover, anonymous switch, mode label and send button
     * for that target.
     */
    private fun showMessageKeyboard() {
        mInclude.rlInputKeyboard.visibility = View.VISIBLE
        mInclude.ivCover.visibility = View.VISIBLE

        var list = mPager?.dataList

        val itemData = if (mSelectedPos == 0) {
            mCommentData
        } else {
            // The size >= mSelectedPos check keeps mSelectedPos - 1 inside the list. Example: with
            // size 3, positions 1 to 3 resolve to indices 0 to 2.
            if (list != null && list.size > 0 && list.size >= mSelectedPos) {
                list[mSelectedPos - 1]
            } else {
                null
            }
        } ?: return

        mInclude.ivCover.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                KeyBoardUtil.closeKeybord(this@FeedSubCommentActivity)
            }
        })

        mInclude.switchRecommond
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    mIsAnon = !mIsAnon
                    SpUtils.setParam(SpConstant.IS_ANON, mIsAnon)
                    FeedOptManager.INSTANCE.changeAnonStatus(isChecked)
                }
            })

        switchAnonModeView(this, mIsAnon)

        mInclude.tvAnonMode.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                mIsAnon = !mIsAnon
                SpUtils.setParam(SpConstant.IS_ANON, mIsAnon)
                FeedOptManager.INSTANCE.changeAnonStatus(mIsAnon)
            }
        })

        // The prompt reads "回复" + nickname + "：" + words of the target, and it is set only when a
        // header exists.
        if (mHeaderList.size > 0) {
            mInclude.tvReply.text = "回复" + itemData.userInfo?.nickname + "：" + itemData.words
        }
        // 发送评论
        mInclude.zztvComment.setOnClickListener(object : IntervalOnClickListener() {
            // A blank message sends nothing. A reply to the root passes its cid as the fifth
            // argument with an empty name. A reply to a reply passes null there, puts that reply's
            // cid in the sixth argument and adds its author's display name.
            override fun intervalOnClick(view: View?) {
                if (mHeaderList.size == 0) {
                    return
                }
                var msg = mInclude.etMessage.text.toString()
                if (msg.isNullOrBlank()) {
                } else {
                    if (mSelectedPos == 0) {
                        commentPub(
                            this@FeedSubCommentActivity, itemData.fid,
                            msg, mIsAnon, itemData.cid, null, ""
                        )
                    } else {
                        commentPub(
                            this@FeedSubCommentActivity, itemData.fid,
                            msg, mIsAnon, null, itemData.cid,
                            UserUtil.getUserName(
                                itemData.userInfo?.visitorname,
                                itemData.userInfo?.nickname
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Balances the register call made in loadData.
     */
    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
    }

    /**
     * The exit transition is applied right after super.finish(), where Android expects
     * overridePendingTransition. The enter animation is 0, meaning none.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.last_dialog_out);
    }

    /**
     * Re-wires the open input panel for the current target. Unlike showMessageKeyboard, it puts
     * the toggle on zzllAnonMode, and its send button posts only when mSelectedPos is 0, doing
     * nothing for replies.
     */
    private fun updateKeyboardView() {
        var list = mPager?.dataList

        val itemData = if (mSelectedPos == 0) {
            mCommentData
        } else {
            if (list != null && list.size > 0 && list.size >= mSelectedPos) {
                list[mSelectedPos - 1]
            } else {
                null
            }
        } ?: return

        // Does nothing unless the input panel is showing.
        if (mInclude.rlInputKeyboard.visibility == View.VISIBLE) {
            switchAnonModeView(this, mIsAnon)
            mInclude.zzllAnonMode.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    mIsAnon = !mIsAnon
                    SpUtils.setParam(SpConstant.IS_ANON, mIsAnon)
                    FeedOptManager.INSTANCE.changeAnonStatus(mIsAnon)
                }
            })
            if (mHeaderList.size > 0) {
                mInclude.tvReply.text = "回复" + itemData.userInfo?.nickname + "：" + itemData.words
            }
            // 发送评论
            mInclude.zztvComment.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    if (mHeaderList.size == 0) {
                        return
                    }
                    var msg = mInclude.etMessage.text.toString()
                    if (msg.isNullOrBlank()) {
                    } else {
                        if (mSelectedPos == 0) {
                            commentPub(
                                this@FeedSubCommentActivity, itemData.fid,
                                msg, mIsAnon, itemData.cid, null, ""
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Takes the given value instead of toggling, so the local flag and the mode view follow the
     * state broadcast through FeedOptManager.
     */
    override fun onAnonStatusChange(isAnon: Boolean) {
        mIsAnon = isAnon
        switchAnonModeView(this, isAnon)
    }

    // 评论成功之后的刷新列表
    override fun onCommentSucc(data: CommentItem) {
        // Posts FEED_DETAIL_FLUSH on the default EventBus, then appends the new comment to the end
        // of the reply list and redraws the whole list.
        EventBus.getDefault().post(MessageEvent(MessageEvent.FEED_DETAIL_FLUSH, ""))
        mPager?.dataList?.add(data)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * runBlocking blocks the calling thread until the IO coroutine is joined, so every list edit
     * is done before notifyDataSetChanged runs. For each fetched item, a cid equal to
     * rootCommentId replaces the header, and a cid equal to the second or third comment id is
     * moved to the front of dataList.
     */
    override fun batchCommentSucc(data: ListNewBean<CommentItem>) { // 批量查询后的刷新列表
        runBlocking {
            launch(Dispatchers.IO) {
                data.list?.forEach {
                    if (it.cid == mJumpData?.rootCommentId) { // 展示
                        mHeaderList.clear()
                        mHeaderList.add(it)
                    }
                    // return@launch leaves the whole coroutine, not just this item, so a null
                    // pager list skips all remaining batch items.
                    if (mPager?.dataList == null) {
                        return@launch
                    }
                    if (mJumpData?.thirdCommentId != null) {
                        if (mJumpData?.thirdCommentId == it.cid) {
                            // Drops every copy with this cid and inserts the batch-fetched one
                            // at index 0. Each match goes to the front, so a match later in
                            // data.list ends up ahead of an earlier one.
                            mPager?.dataList?.removeAll {
                                it.cid == mJumpData?.thirdCommentId
                            }
                            mPager?.dataList?.add(0, it)
                        }
                    }

                    if (mJumpData?.secondCommentId != null) {
                        if (mJumpData?.secondCommentId == it.cid) {
                            mPager?.dataList?.removeAll {
                                it.cid == mJumpData?.secondCommentId
                            }
                            mPager?.dataList?.add(0, it)
                        }
                    }
                }
            }.join()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Has an empty body, so nothing happens here when publishing succeeds.
     */
    override fun commentPubSucc(data: CommentItem) {

    }
}
