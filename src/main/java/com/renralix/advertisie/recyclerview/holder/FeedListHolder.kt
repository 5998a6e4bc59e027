/*
 * Binds one feed post to a list row and wires every tap on it. bindDataByPos stores the
 * FeedListItem in mFeedHomeListItem, then fills the avatar, name, counts, text and pictures
 * (through mediaView). It then picks the delete, unmark or follow controls by the item's
 * iPageType. Taps start the detail, profile or picture-preview screens, or pass the post id to
 * FeedOptManager. Icons are not changed by a tap; showFeedOptView and showRelationView redraw them
 * from the stored item. shareView renders an off-screen card with a QR code into a bitmap and
 * hands it to ShareSdkUtil.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.activity.feed.PicturePreViewActivity
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.vo.comm.ActivityTransportData
import com.renralix.advertisie.databinding.HolderFeedListBinding
import com.renralix.advertisie.dialog.util.FeedDailogUtil
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.mob.ShareSdkUtil
import com.renralix.advertisie.recyclerview.adapter.FeedPictureAdapter
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.QrCodeUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil

/**
 * 动态列表
 */
class FeedListHolder(
    context: Context,
    parent: ViewGroup
) : BaseNewHolder(context, parent, R.layout.holder_feed_list) {

    val mContext = context
    /**
     * Bound to the holder's itemView once; every bind reuses the same views, so each bind must
     * reset visibility and listeners it relies on.
     */
    private val mBinding = HolderFeedListBinding.bind(itemView)
    /**
     * Set at the start of each bind and read later by showFeedOptView and showRelationView, which
     * only reflect the last bound post.
     */
    private var mFeedHomeListItem: FeedListItem? = null
    /**
     * Created on the first multi-picture bind and kept for every later bind of this holder, so
     * later binds only refresh it.
     */
    private var mFeedPictureAdapter: FeedPictureAdapter? = null

    override fun initView() {

    }

    /**
     * Data of any other type is ignored and the row keeps whatever the previous bind left in it.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {

        if (data is FeedListItem) {

            // Must be assigned before showRelationView runs below, because that method reads the
            // field rather than the data parameter.
            mFeedHomeListItem = data
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, mBinding.ivAvator)
            mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    val keyUid = data.userInfo?.uid
                    // A null uid or the uid "0" both count as anonymous, so no profile screen is
                    // opened for them.
                    if (keyUid == "0" || keyUid == null) {
                        T.showMessage("匿名用户不能查看资料")
                    } else {
                        val intent = Intent(mContext, UserDetailActivity::class.java)
                        intent.putExtra("userId", keyUid)
                        mContext.startActivity(intent)
                    }
                }
            })

            mBinding.tvNickName.text =
                UserUtil.getUserName(mFeedHomeListItem?.userInfo?.visitorname, mFeedHomeListItem?.userInfo?.nickname)
            // The author's likes and dislikes, as the comment header shows them; a missing count shows 0.
            mBinding.tvGoodAndBad.text = "${data.userInfo?.goodCount ?: 0}赞   ${data.userInfo?.badCount ?: 0}踩"
            // Sets picture visibility and size before the text, so a recycled row never keeps the
            // previous post's pictures.
            mediaView(data)
            mBinding.tvWord.text = data.words
            // This listener opens the post detail; page type 2 below replaces it, and it is set
            // again on every bind, so a row recycled out of page type 2 regains it.
            mBinding.tvComment.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    val intent = Intent(mContext, FeedDetailActivity::class.java)
                    intent.putExtra("messageId", data?.fid)
                    mContext.startActivity(intent)
                }
            })
            mBinding.tvCommentCount.text = data.commentCount

            // Page type 1 (my posts) never calls showRelationView, so the follow views stay gone as
            // the layout starts them.
            if (data.iPageType == 0) {
                // Page type 0 shows the follow controls and hides delete.
                showRelationView()
                mBinding.ivDelete.visibility = View.GONE
                mBinding.tvComment.text = "评论"
            } else if (data.iPageType == 1) {
                // Page type 1 shows delete, which passes the post id to FeedOptManager.deleteFeed.
                mBinding.ivDelete.visibility = View.VISIBLE
                mBinding.tvComment.text = "评论"
                mBinding.ivDelete.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.deleteFeed(mContext, data.fid)
                    }
                })
            } else if (data.iPageType == 2) {
                // 2:收藏
                showRelationView()
                mBinding.ivDelete.visibility = View.GONE
                mBinding.tvComment.text = "取消收藏"
                // Replaces the detail listener from above; the call sends op "3" with state "1",
                // the same values the mark icon sends for a post already marked.
                mBinding.tvComment.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.opt(mContext, data.fid.toString(), "3", "1")
                    }
                })
            } else {
                // For any other page type the delete and follow views keep the visibility of the
                // previous bind.
                ErrLoggerUtil.showErrLogger(mContext, "FeedListHolder：状态异常")
            }

            mBinding.ivReport.visibility = View.VISIBLE
            mBinding.ivReport.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    FeedDailogUtil.reportDialog(mContext, data.fid.toString())
                }
            })

            // A tap anywhere on the row opens the same detail screen as the comment button.
            mBinding.rlRoot.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    val intent = Intent(mContext, FeedDetailActivity::class.java)
                    intent.putExtra("messageId", data?.fid)
                    mContext.startActivity(intent)
                }
            })


            // 操作部分
            if (data.hasGood == "1") {
                mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_green_gco))
            } else {
                mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_grey_gco))
            }
            // Sends the current state, not the wanted one: op "1" with "1" when already liked,
            // else "0". The icon changes only when showFeedOptView or a new bind runs.
            mBinding.ivGood.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    var nowData = "0"
                    if (data.hasGood == "1") {
                        // 已选中则取消
                        nowData = "1"
                    }
                    FeedOptManager.INSTANCE.opt(mContext, data.fid.toString(), "1", nowData)
                }
            })

            if (data.hasBad == "1") {
                mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_green_gco))
            } else {
                mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_grey_gco))
            }
            // Same rule as the like icon, with op "2".
            mBinding.ivBad.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    var nowData = "0"
                    if (data.hasBad == "1") {
                        // 已选中则取消
                        nowData = "1"
                    }
                    FeedOptManager.INSTANCE.opt(mContext, data.fid.toString(), "2", nowData)
                }
            })

            if (data.hasMark == "1") {
                mBinding.ivMark.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_green_gco))
            } else {
                mBinding.ivMark.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_grey_gco))
            }
            // Same rule with op "3"; for example a marked post (hasMark "1") sends "3","1".
            mBinding.ivMark.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    var nowData = "0"
                    if (data.hasMark == "1") {
                        // 已选中则取消
                        nowData = "1"
                    }
                    FeedOptManager.INSTANCE.opt(mContext, data.fid.toString(), "3", nowData)
                }
            })

            // Uses a 1500 ms tap interval instead of the listener's default, as each tap builds
            // and shares a new image.
            mBinding.ivShare.setOnClickListener(object : IntervalOnClickListener(1500) {
                override fun intervalOnClick(v: View?) {
                    shareView(data)
                }
            })
        }
    }

    // 分享
    internal fun shareView(data: FeedListItem?) {

        if (data == null) {
            return
        }

        // Inflated with no parent, so it has no size until it is added to a window below.
        val headView = View.inflate(mContext, R.layout.view_feed_list_share, null)

        val ivAvar = headView.findViewById<ImageView>(R.id.ivAvatar)
        if (ivAvar != null) {
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, ivAvar)
        }

        val tvName = headView.findViewById<TextView>(R.id.tvName)
        if (tvName != null) {
            tvName.text = UserUtil.getUserName(data.userInfo?.visitorname, data.userInfo?.nickname)
        }

        val tvDate = headView.findViewById<TextView>(R.id.tvDate)
        if (tvDate != null) {
            tvDate.text = DateUtil.getFeedTimeShare(data.create_at)
        }

        val tvWords = headView.findViewById<TextView>(R.id.tvWords)
        val ivPhoto = headView.findViewById<ImageView>(R.id.ivPhoto)
        val tvImgTitle = headView.findViewById<TextView>(R.id.tvImageTitle)

        val ivQrCode = headView.findViewById<ImageView>(R.id.ivQrcode)
        // With pictures, the first one fills the photo and the words become its caption; without,
        // the words go in the plain text view and the caption is cleared.
        if (!(data.pics.isNullOrEmpty())) {
            GlideNetUtil.loadUrl(mContext, data.pics!![0], ivPhoto)
            tvImgTitle.text = data.words
            tvWords.text = ""
        } else {
            tvWords.text = data.words
            tvImgTitle.text = ""
        }
        val ivPhotos = headView.findViewById<ImageView>(R.id.ivPhoto)
        if (ivPhotos != null && !(data.pics.isNullOrEmpty())) {
            GlideNetUtil.loadUrl(mContext, data.pics!![0], ivPhotos)
        }

        // getDimension returns pixels as a float; it is truncated for the QR code bitmap size.
        val size = mContext.resources.getDimension(R.dimen.size_100)
        val url = "https://h5-static.example/www/index.html"
        val bitmap = QrCodeUtil.createQRCode(url, size.toInt())
        ivQrCode.setImageBitmap(bitmap)

        // The card is attached through ViewUtil so it gets laid out; androidx drawToBitmap throws
        // if the view has not been laid out.
        ViewUtil.addVInDocerView(mContext, headView)
        val handler = Handler(Looper.getMainLooper())
        // The 500 ms delay gives layout, and the image loads started above, time to finish before
        // the card is captured; the card is then detached again.
        handler.postDelayed(Runnable {
            val weixinBitmap = headView.drawToBitmap()
            ShareSdkUtil.weixinImage(weixinBitmap)
            ViewUtil.removeSelfFromParent(headView)
        }, 500)
    }

    // 图片
    private fun mediaView(data: FeedListItem) {
        val pics = data.pics
        if (pics != null && !pics.isNullOrEmpty()) {
            // A single picture uses the one ImageView; two or more use the grid.
            if (pics.size == 1) {
                mBinding.ivPic.visibility = View.VISIBLE
                mBinding.rvPic.visibility = View.GONE
                GlideNetUtil.loadAutoSize(
                    mContext,
                    pics[0],
                    mBinding.ivPic,
                    R.dimen.size_200,
                    R.dimen.size_150
                )
                mBinding.ivPic.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        // 图片放大处理
                        val intent = Intent(mContext, PicturePreViewActivity::class.java)
                        val bundle = Bundle()
                        // The preview gets the position as a string, here always "0", plus the
                        // full list.
                        bundle.putString("position", "0")
                        bundle.putSerializable("picurlList", ActivityTransportData(pics))
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                })
            } else {

                mBinding.ivPic.visibility = View.GONE
                mBinding.rvPic.visibility = View.VISIBLE
                // mList is the list the adapter holds, so it is refilled in place rather than
                // replaced.
                mList.clear()
                mList.addAll(pics)
                // 计算RecyclerView的高度
                if (pics.size in 2..3) {
                    // 1行高度
                    val params = mBinding.rvPic.getLayoutParams()
                    params.height =
                        (mContext.getResources().getDimension(R.dimen.size_113)).toInt()
                    mBinding.rvPic.setLayoutParams(params)
                } else if (pics.size in 4..6) {
                    // 2行高度
                    val params = mBinding.rvPic.getLayoutParams()
                    params.height =
                        (mContext.getResources().getDimension(R.dimen.size_113)).toInt() * 2
                    mBinding.rvPic.setLayoutParams(params)
                } else if (pics.size in 7..9) {
                    // 3行高度
                    val params = mBinding.rvPic.getLayoutParams()
                    params.height =
                        (mContext.getResources().getDimension(R.dimen.size_113)).toInt() * 3
                    mBinding.rvPic.setLayoutParams(params)
                }

                if (mFeedPictureAdapter == null) {
                    // The click copies mList at tap time, so the preview always gets this bind's
                    // pictures even though the adapter is reused.
                    mFeedPictureAdapter = FeedPictureAdapter(mContext, mList, object : VcEventCallback {
                        override fun onClick(pos: Int, eventName: String) {
                            // 图片放大处理
                            val intent = Intent(mContext, PicturePreViewActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("position", pos.toString())
                            bundle.putSerializable("picurlList", ActivityTransportData(ArrayList(mList)))
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    })
                    // Three columns with every picture taking one span, matching the 3-per-row
                    // height above.
                    val layoutManager = GridLayoutManager(mContext, 3)
                    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return 1   //每个Item占一个单元格
                        }
                    })
                    mBinding.rvPic.layoutManager = layoutManager
                    mBinding.rvPic.adapter = mFeedPictureAdapter
                } else {
                    // mList has already been refilled above, so the existing adapter only needs a
                    // refresh.
                    mFeedPictureAdapter!!.notifyDataSetChanged()
                }
            }
        } else {
            // With no pictures (null or empty) both picture views are hidden.
            mBinding.ivPic.visibility = View.GONE
            mBinding.rvPic.visibility = View.GONE
        }
    }

    /**
     * Shared with mFeedPictureAdapter by reference; only mutate it, never reassign.
     */
    private val mList: MutableList<String> by lazy { ArrayList() }

    /**
     * Redraws the like, dislike and mark icons from the stored post with the same "1" rule as
     * bindDataByPos; does nothing before the first bind.
     */
    fun showFeedOptView() {
        if (mFeedHomeListItem == null) {
            return
        }
        if (mFeedHomeListItem!!.hasGood == "1") {
            mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_green_gco))
        } else {
            mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_grey_gco))
        }

        if (mFeedHomeListItem!!.hasBad == "1") {
            mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_green_gco))
        } else {
            mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_grey_gco))
        }

        if (mFeedHomeListItem!!.hasMark == "1") {
            mBinding.ivMark?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_green_gco))
        } else {
            mBinding.ivMark?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_grey_gco))
        }
    }

    /**
     * The follow views are hidden when there is no stored post, when the post is anonymous (isAnon
     * "1"), or when AppUserManager reports the author uid as the app user.
     */
    fun showRelationView() {
        val user = mFeedHomeListItem
        val userId = user?.userInfo?.uid
        val isAppUser = AppUserManager.INSTANCE.isAppUser(userId)
        // 自己或匿名用户，则不展示
        if (user == null || user.isAnon == "1" || isAppUser) {
            mBinding.includeAddFollow.root.visibility = View.GONE
            mBinding.includeHasFollow.root.visibility = View.GONE
            mBinding.includeEachFollow.root.visibility = View.GONE
        } else {
            val followed = user.userInfo?.followed
            // followed "0" or "-2" shows the follow button; "1" or "2" shows the followed view,
            // whose tap unfollows. includeEachFollow is hidden in both cases.
            if (followed == "0" || followed == "-2") {
                mBinding.includeAddFollow.root.visibility = View.VISIBLE
                mBinding.includeHasFollow.root.visibility = View.GONE
                mBinding.includeEachFollow.root.visibility = View.GONE
                mBinding.includeAddFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.ralationFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
                    }
                })
            } else if (followed == "1" || followed == "2") {
                mBinding.includeAddFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.visibility = View.VISIBLE
                mBinding.includeEachFollow.root.visibility = View.GONE
                mBinding.includeHasFollow.root.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        FeedOptManager.INSTANCE.ralationUnFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
                    }
                })
            } else {
                // Any other followed value only logs, leaving the three follow views as the
                // previous bind set them.
                ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
            }
        }
    }
}
