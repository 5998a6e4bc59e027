/*
 * Binds the header row of a feed detail list, showing the first FeedListItem of mHeaderList with
 * its author, text, pictures, follow state and like, dislike, collect and share buttons. Control
 * enters through the VcEventCallback overload of bindDataByPos, which calls showData only for
 * String data and a non-empty list. showData stores the item in mFeedHomeListItem, and the follow,
 * option and share helpers read that field, so they only act after showData has run. The holder
 * casts its Context to FeedDetailActivity so showHeader can change the host's status bar and title
 * layout. Taps go to FeedOptManager, and sharing renders an off-screen view into a bitmap.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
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
import com.renralix.advertisie.databinding.HolderFeedDetailHeaderBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.mob.ShareSdkUtil
import com.renralix.advertisie.recyclerview.adapter.FeedPictureAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.QrCodeUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ViewUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.UserUtil
import java.io.Serializable

/**
 * mHeaderList is read only at index 0; items after the first are ignored.
 */
class FeedDetailHeaderHolder(context: Context, private val mHeaderList: List<FeedListItem>, parent: ViewGroup) :
        BaseHolder(context, parent, R.layout.holder_feed_detail_header) {

    private lateinit var mContext: Context

    private val mActivity: FeedDetailActivity

    private val mBinding: HolderFeedDetailHeaderBinding

    private var mFeedHomeListItem: FeedListItem? = null

    /**
     * Backing list handed to FeedPictureAdapter on first use; later binds refill this same
     * instance so the adapter sees the new URLs.
     */
    private val mList by lazy { arrayListOf<String>() }

    init {
        mContext = context
        // Throws ClassCastException if the holder is built with any Context other than a
        // FeedDetailActivity.
        mActivity = mContext as FeedDetailActivity
        mBinding = HolderFeedDetailHeaderBinding.bind(itemView)
        initView()
    }

    override fun initView() {
    }

    override fun bindData(data: Any) {
    }

    /**
     * This override is left empty; binding happens only through the VcEventCallback overload
     * below.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
    }

    /**
     * The data value is used only as a type check: any String triggers a redraw from mHeaderList,
     * and other types are ignored.
     */
    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        pos.let {
            if (data is String) {
                if (mHeaderList.isNotEmpty()) {
                    showData()
                }
            }
        }
    }

    private fun showData() {

        // Must be set before the helpers below run, since each of them reads this field rather
        // than taking a parameter.
        mFeedHomeListItem = mHeaderList[0]


        mBinding.tvCommentCount.text = "评论   " + mHeaderList[0].commentCount

        mediaView(mFeedHomeListItem!!)

        mBinding.tvWords.text = mFeedHomeListItem?.words

        //有视频才显示占位
        if (mHeaderList[0].video.isNullOrBlank()) {
            // The container is only shown or hidden here; nothing in this holder puts a player in
            // it.
            mBinding.flVideoContainer?.visibility = View.GONE
        } else {
            mBinding.flVideoContainer?.visibility = View.VISIBLE
        }

        GlideNetUtil.loadUrlCircleAvatar(mContext, mFeedHomeListItem?.userInfo?.head, mBinding.ivAvator)

        mBinding.ivAvator?.setOnClickListener( object : IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                // A uid of "0" or null is treated as anonymous and only shows a message instead of
                // opening the profile.
                if (mFeedHomeListItem?.userInfo?.uid != "0" && mFeedHomeListItem?.userInfo?.uid != null) {
                    val intent = Intent(mContext, UserDetailActivity::class.java)
                    intent.putExtra("userId", mFeedHomeListItem?.userInfo?.uid)
                    mContext.startActivity(intent)
                } else {
                    T.showMessage("匿名用户不能查看资料")
                }
            }

        })

        mBinding.tvNickName?.let {
            it.text = UserUtil.getUserName(
                    mFeedHomeListItem?.userInfo?.visitorname,
                    mFeedHomeListItem?.userInfo?.nickname
            )
        }


        mBinding.tvDateAndSite?.let {
            it.text = DateUtil.getFeedTimeStr(mFeedHomeListItem?.create_at) + "  " + mFeedHomeListItem?.ipCity
        }

        showRelationView()


        clickFeedOpt()
        showFeedOptView()

        // An empty listener still makes the row clickable, so taps on it are consumed here instead
        // of reaching the parent.
        mBinding.llOptRoot?.setOnClickListener() {
        }

    }

    /**
     * Created on the first multi-picture bind and reused afterwards; later binds only notify it.
     */
    private var mFeedPictureAdapter: FeedPictureAdapter? = null
    /**
     * Chooses between one full image and a three-column grid. The grid height is size_113 times
     * the number of rows. For example, 5 pictures fall in 4..6 and get two rows, so the height is
     * 2 × size_113. More than 9 matches no branch and keeps the previous height.
     */
    private fun mediaView(data: FeedListItem) {

        val pics = data.pics
        if (!pics.isNullOrEmpty()) {
            if (pics.size == 1) {
                mBinding.ivPic.visibility = View.VISIBLE
                mBinding.rvPic.visibility = View.GONE
                GlideNetUtil.loadUrlFull(mContext, pics[0], mBinding.ivPic)
            } else {
                mBinding.ivPic.visibility = View.GONE
                mBinding.rvPic.visibility = View.VISIBLE
                mList.clear()
                mList.addAll(pics)
                when (pics.size) {
                    in 2..3 -> {
                        val layoutParams = mBinding.rvPic.layoutParams
                        layoutParams.height = mContext.resources.getDimension(R.dimen.size_113).toInt()
                        mBinding.rvPic.layoutParams = layoutParams
                    }

                    in 4..6 -> {
                        val layoutParams = mBinding.rvPic.layoutParams
                        layoutParams.height = mContext.resources.getDimension(R.dimen.size_113).toInt() * 2
                        mBinding.rvPic.layoutParams = layoutParams
                    }

                    in 7..9 -> {
                        val layoutParams = mBinding.rvPic.layoutParams
                        layoutParams.height = mContext.resources.getDimension(R.dimen.size_113).toInt() * 3
                        mBinding.rvPic.layoutParams = layoutParams
                    }
                }

                // The layout manager and adapter are attached only once; on later binds mList has
                // already been refilled, so a notify is enough.
                if (mFeedPictureAdapter == null) {
                    mFeedPictureAdapter = FeedPictureAdapter(mContext, mList, object : VcEventCallback {
                        override fun onClick(pos: Int, eventName: String) {
                            val intent = Intent(mContext, PicturePreViewActivity::class.java)
                            val bundle = Bundle()
                            // The position is sent as a String and the URL list is wrapped in
                            // ActivityTransportData, and the preview screen must read both under
                            // these keys.
                            bundle.putString("position", pos.toString())
                            bundle.putSerializable("picurlList", ActivityTransportData(pics) as Serializable)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    })
                    val gridLayoutManager = GridLayoutManager(mContext, 3)
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Every cell takes one of the three spans, so rows fill three pictures
                            // at a time, matching the row counts used for the height.
                            return 1
                        }
                    }
                    mBinding.rvPic.layoutManager = gridLayoutManager
                    mBinding.rvPic.adapter = mFeedPictureAdapter
                } else {
                    mFeedPictureAdapter!!.notifyDataSetChanged()
                }
            }
        } else {
            mBinding.ivPic.visibility = View.GONE
            mBinding.rvPic.visibility = View.GONE
        }
    }

    /**
     * With a picture, the title overlays the content: the status bar is transparent and the
     * container's top margin is zero. Without one, the status bar turns white, the back arrow
     * turns black, a placeholder appears, and the container is pushed below the title bar.
     */
    fun showHeader(hasPic: Boolean) {
        ZZL.d("===showHeader:$hasPic")
        if (hasPic) {
            mActivity.immersiveStatusBar(android.R.color.transparent, false)
            //移动title布局
            val layoutParams = mActivity.mBinding.flContainer.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                val params = layoutParams
                // The margin is changed on the existing params object; no new params are assigned.
                params.topMargin = 0
            }
        } else {
            mActivity.immersiveStatusBar(android.R.color.white, true)
            mActivity.mBinding.includeTitle.titleBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.left_black_arrow))

            mBinding.ivPlaceHolder?.let { it.visibility = View.VISIBLE }
            //移动title布局 title高度适配
            mActivity.mBinding.includeTitle.llTopTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the margin is set once, from the first layout pass that
                    // gives the title bar a real height, rather than on every later pass.
                    mActivity.mBinding.includeTitle.llTopTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val topTitleHeight = mActivity.mBinding.includeTitle.llTopTitle.height
                    val layoutParams = mActivity.mBinding.flContainer.layoutParams
                    if (layoutParams is FrameLayout.LayoutParams) {
                        val params = layoutParams
                        params.topMargin = topTitleHeight
                    }
                }
            })
        }
    }

    /**
     * Each icon shows green when its flag is "1" and grey for any other value, including null. It
     * does nothing before showData has set mFeedHomeListItem.
     */
    fun showFeedOptView() {
        mFeedHomeListItem?.let { bean ->
            // 1为已点赞
            if (bean.hasGood == "1") {
                mBinding.ivGood?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_green_gco))
                }
            } else {
                mBinding.ivGood?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_grey_gco))
                }
            }

            //1为已吐槽
            if (bean.hasBad == "1") {
                mBinding.ivBad?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_green_gco))
                }
            } else {
                mBinding.ivBad?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_grey_gco))
                }
            }

            //1为已收藏
            if (bean.hasMark == "1") {
                mBinding.ivMark?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_green_gco))
                }
            } else {
                mBinding.ivMark?.let {
                    it.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_grey_gco))
                }
            }
        }
    }

    /**
     * Each listener captures the item present at this call, so a later replacement of
     * mFeedHomeListItem needs another call to rebind. The flags are read at tap time, so in-place
     * changes are seen.
     */
    fun clickFeedOpt() {
        //操作
        mFeedHomeListItem?.let { bean ->

            // 1为已点赞
            mBinding.ivGood?.setOnClickListener( object : IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    // Arguments are the feed id, the action code ("1" like, "2" dislike, "3"
                    // collect) and the current state as "1" or "0", so FeedOptManager can tell
                    // whether to set or undo it.
                    FeedOptManager.INSTANCE.opt(mContext, "${bean.fid}", "1", if(bean.hasGood == "1") "1" else "0")
                }

            })

            //1为已吐槽
            mBinding.ivBad?.setOnClickListener( object :IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    FeedOptManager.INSTANCE.opt(mContext, "${bean.fid}", "2", if(bean.hasBad == "1") "1" else "0")
                }

            })

            //1为已收藏
            mBinding.ivMark?.setOnClickListener( object : IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    FeedOptManager.INSTANCE.opt(mContext, "${bean.fid}", "3", if(bean.hasMark == "1") "1" else "0")
                }
            })

            //分享
            mBinding.ivShare?.setOnClickListener( object : IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    // Reads the field at tap time, not the captured bean, so it shares whatever
                    // item is current then.
                    shareView(mFeedHomeListItem)
                }

            })
        }
    }

    /**
     * Hides all three follow badges for a missing item, an anonymous post (isAnon "1"), or a uid
     * that AppUserManager reports as the app user. Otherwise exactly one badge is shown, based on
     * the followed code.
     */
    fun showRelationView() {

        val isAppUser = AppUserManager.INSTANCE.isAppUser(mFeedHomeListItem?.userInfo?.uid)

        if (mFeedHomeListItem == null || mFeedHomeListItem?.isAnon == "1" || isAppUser) {
            mBinding.includeAddFollow.root.visibility = View.GONE
            mBinding.includeHasFollow.root.visibility = View.GONE
            mBinding.includeEachFollow.root.visibility = View.GONE
        } else {
            when (mFeedHomeListItem?.userInfo?.followed) {
                "-2", "0" -> {
                    mBinding.includeAddFollow.root.visibility = View.VISIBLE
                    mBinding.includeHasFollow.root.visibility = View.GONE
                    mBinding.includeEachFollow.root.visibility = View.GONE
                    mBinding.includeAddFollow.root.setOnClickListener( object : IntervalOnClickListener(){
                        override fun intervalOnClick(view: View?) {
                            FeedOptManager.INSTANCE.ralationFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
                        }
                    })
                }

                "1" -> {
                    mBinding.includeAddFollow.root.visibility = View.GONE
                    mBinding.includeHasFollow.root.visibility = View.VISIBLE
                    mBinding.includeEachFollow.root.visibility = View.GONE
                    mBinding.includeHasFollow.root.setOnClickListener( object : IntervalOnClickListener(){
                        override fun intervalOnClick(view: View?) {
                            FeedOptManager.INSTANCE.ralationUnFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
                        }
                    })
                }

                "2" -> {
                    mBinding.includeAddFollow.root.visibility = View.GONE
                    mBinding.includeHasFollow.root.visibility = View.GONE
                    mBinding.includeEachFollow.root.visibility = View.VISIBLE
                    mBinding.includeEachFollow.root.setOnClickListener( object : IntervalOnClickListener(){
                        override fun intervalOnClick(view: View?) {
                            FeedOptManager.INSTANCE.ralationUnFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
                        }
                    })
                }

                else -> {
                    // Any other code, including null, leaves the badges in their previous state
                    // and only logs.
                    ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
                }
            }
        }
    }

    /**
     * Builds a share card off screen, attaches it to the window so it can be laid out, then
     * captures it after a delay. Returns at once on null data.
     */
    fun shareView(data: FeedListItem?) {
        if (data == null) return
        // Inflated with no parent, so the view has no size until ViewUtil.addVInDocerView attaches
        // it.
        val view: View = View.inflate(mContext, R.layout.view_feed_list_share, null)

        view.findViewById<ImageView>(R.id.ivAvatar)?.let {
            GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, it)
        }

        view.findViewById<TextView>(R.id.tvName)?.let {
            it.text = UserUtil.getUserName(data.userInfo?.visitorname, data.userInfo?.nickname)
        }
        view.findViewById<TextView>(R.id.tvDate)?.let {
            it.text = DateUtil.getFeedTimeShare(data.create_at)
        }

        val tvDate = view.findViewById<TextView>(R.id.tvWords)
        val ivPhoto = view.findViewById<ImageView>(R.id.ivPhoto)
        val tvDateImg = view.findViewById<TextView>(R.id.tvImageTitle)
        val ivQrcode = view.findViewById<ImageView>(R.id.ivQrcode)

        val pics = data.pics
        // With pictures, the first one is shown and the text goes under the image title. Without
        // pictures, the text goes in the body field and the image title is cleared.
        if (pics.isNullOrEmpty().not()) {
            GlideNetUtil.loadUrl(mContext, pics!![0], ivPhoto)
            tvDateImg.text = data.words
            tvDate.text = ""
        } else {
            tvDate.text = data.words
            tvDateImg.text = ""
        }

        view.findViewById<ImageView>(R.id.ivPhoto)?.let {
            if (pics.isNullOrEmpty().not()) {
                GlideNetUtil.loadUrl(mContext, pics!![0], it)
            }
        }


        // The QR bitmap is generated at the pixel size of size_100, truncated to Int.
        val size = mContext.resources.getDimension(R.dimen.size_100)
        ivQrcode.setImageBitmap(QrCodeUtil.createQRCode("https://h5-static.share.example/www/index.html", size.toInt()))

        ViewUtil.addVInDocerView(mContext, view)

        // The 500 ms delay gives layout and the Glide loads time to finish. drawToBitmap throws if
        // the view has not been laid out, and images still loading are captured blank.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val bitmap = view.drawToBitmap()
            ShareSdkUtil.weixinImage(bitmap)
            // Detaches the temporary view after capture, so each share adds and then removes
            // exactly one view.
            ViewUtil.removeSelfFromParent(view)
        }, 500)

    }
}
