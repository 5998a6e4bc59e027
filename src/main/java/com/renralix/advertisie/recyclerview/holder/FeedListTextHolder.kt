/*
 * Renders one text feed entry in a list: bindDataByPos takes a FeedListItem, fills the avatar,
 * name, vote counts, text and comment count, and wires the buttons either to open an activity or
 * to call FeedOptManager with the item's fid. The item's iPageType picks which extra controls
 * appear: follow state, a delete button, or an unmark action on the comment label. The bound item
 * is kept in mFeedHomeListItem so that showRelationView and showFeedOptView can read it later, so
 * a FeedListItem must be bound before either of them is useful. shareView builds a separate share
 * layout, renders it to a bitmap after a delay and hands that bitmap to ShareSdkUtil.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.databinding.HolderFeedListTextBinding
import com.renralix.advertisie.dialog.util.FeedDailogUtil
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.mob.ShareSdkUtil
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

class FeedListTextHolder(context: Context, parent: ViewGroup)
	: BaseNewHolder(context, parent, R.layout.holder_feed_list_text) {

	/**
	 * Public, and used for every inflate, drawable lookup and startActivity call in this holder;
	 * it is the context passed to the constructor.
	 */
	val mContext = context
	private val mBinding: HolderFeedListTextBinding = HolderFeedListTextBinding.bind(itemView)

	/**
	 * Null until the first bind with a FeedListItem, and replaced on each such bind; binding any
	 * other data type leaves the previous item in place.
	 */
	private var mFeedHomeListItem: FeedListItem? = null

	init {
		initView()
	}

	override fun initView() {

	}


	override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
		// Any other data type leaves the views and the stored item as the previous bind left them.
		if (data !is FeedListItem) {
			return
		}
		// Must be assigned before showRelationView runs below, because that method reads the item
		// from this field rather than from the parameter.
		this.mFeedHomeListItem = data

		GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, mBinding.ivAvator)
		mBinding.ivAvator.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				// A uid of null or "0" counts as anonymous and shows a toast; otherwise the
				// profile screen opens with the uid under "userId".
				if (data.userInfo?.uid == "0" || data.userInfo?.uid == null) {
					T.showMessage("匿名用户不能查看资料")
				} else {
					val intent = Intent(mContext, UserDetailActivity::class.java)
					intent.putExtra("userId", data.userInfo?.uid)
					mContext.startActivity(intent)
				}
			}
		})
		mBinding.tvNickName.text = UserUtil.getUserName(mFeedHomeListItem?.userInfo?.visitorname, mFeedHomeListItem?.userInfo?.nickname)

		// Missing userInfo or counts fall back to 0, e.g. goodCount 5 and badCount null give "5赞
		// 0踩".
		mBinding.tvGoodAndBad.text = "${data.userInfo?.goodCount ?: 0}赞   ${data.userInfo?.badCount ?: 0}踩"

		mBinding.tvWord.text = data.words
		// 事件
		mBinding.tvComment.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				// 文章详情
				val intent = Intent(mContext, FeedDetailActivity::class.java)
				intent.putExtra("messageId", data.fid)
				mContext.startActivity(intent)
			}
		})
		mBinding.tvCommentCount.text = data.commentCount

		// Page type 0 shows follow state, 1 exposes deletion of the feed, and 2 shows follow state
		// and turns the comment label into an unmark action; any other value only logs an error
		// and leaves those views untouched.
		if (data.iPageType == 0) {
			// 关注状态
			showRelationView()
			mBinding.ivDelete.visibility = View.GONE
			mBinding.tvComment.text = "评论"
		} else if (data.iPageType == 1) {
			// 删除权限
			mBinding.ivDelete.visibility = View.VISIBLE
			mBinding.tvComment.text = "评论"
			mBinding.ivDelete.setOnClickListener(object : IntervalOnClickListener() {
				override fun intervalOnClick(view: View?) {
					FeedOptManager.INSTANCE.deleteFeed(mContext, data.fid)
				}
			})
		} else if (data.iPageType == 2) {
			showRelationView()

			mBinding.ivDelete.visibility = View.GONE
			mBinding.tvComment.text = "取消收藏"
			// Replaces the listener set on tvComment above, so in this page type a tap calls opt
			// with "3" and "1", the same arguments the mark icon sends when hasMark is "1",
			// instead of opening the detail screen.
			mBinding.tvComment.setOnClickListener(object : IntervalOnClickListener() {
				override fun intervalOnClick(view: View?) {
					FeedOptManager.INSTANCE.opt(mContext, "${data.fid}", "3", "1")
				}
			})
		} else {
			ErrLoggerUtil.showErrLogger(mContext, "FeedListHolder：状态异常")
		}

		mBinding.ivReport.visibility = View.VISIBLE
		mBinding.ivReport.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				FeedDailogUtil.reportDialog(mContext, "${data.fid}")
			}
		})
		mBinding.rlRoot.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				// 文章详情
				val intent = Intent(mContext, FeedDetailActivity::class.java)
				intent.putExtra("messageId", data.fid)
				mContext.startActivity(intent)
			}
		})

		// feed操作
		if (data.hasGood == "1") {
			mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_green_gco))
		} else {
			mBinding.ivGood.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_like_grey_gco))
		}
		mBinding.ivGood.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				FeedOptManager.INSTANCE.opt(mContext, "${data.fid}", "1",
						if (data.hasGood == "1") {
							"1"
						} else {
							"0"
						}
				)
			}
		})

		if (data.hasBad == "1") {
			mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_green_gco))
		} else {
			mBinding.ivBad.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_egg_grey_gco))
		}
		mBinding.ivBad.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				FeedOptManager.INSTANCE.opt(mContext, "${data.fid}", "2",
						if (data.hasBad == "1") {
							"1"
						} else {
							"0"
						}
				)
			}
		})

		if (data.hasMark == "1") {
			mBinding.ivMark.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_green_gco))
		} else {
			mBinding.ivMark.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_collect_grey_gco))
		}
		mBinding.ivMark.setOnClickListener(object : IntervalOnClickListener() {
			override fun intervalOnClick(view: View?) {
				FeedOptManager.INSTANCE.opt(mContext, "${data.fid}", "3",
						if (data.hasMark == "1") {
							"1"
						} else {
							"0"
						}
				)
			}
		})
		mBinding.ivShare.setOnClickListener(object : IntervalOnClickListener(1500){
			override fun intervalOnClick(view: View?) {
				shareView(data)
			}
		})
	}

	/**
	 * Returns without doing anything when data is null.
	 */
	fun shareView(data: FeedListItem?) {
		data?:return
		val view = View.inflate(mContext, R.layout.view_feed_list_share,null)
		view.findViewById<ImageView>(R.id.ivAvatar)?.let {
			GlideNetUtil.loadUrlCircleAvatar(mContext, data.userInfo?.head, it)
		}
		view.findViewById<TextView>(R.id.tvName)?.let {
			it.text = UserUtil.getUserName(data.userInfo?.visitorname, data.userInfo?.nickname)
		}
		view.findViewById<TextView>(R.id.tvDate)?.let {
			it.text = DateUtil.getFeedTimeShare(data.create_at)
		}
		val tvWords = view.findViewById<TextView>(R.id.tvWords)
		val ivPhoto = view.findViewById<ImageView>(R.id.ivPhoto)
		val tvImageTitle = view.findViewById<TextView>(R.id.tvImageTitle)

		// True only when pics is non-null and non-empty; then the first picture is shown with the
		// text as its caption, otherwise the text goes in tvWords and the caption is cleared.
		if (data.pics?.isNullOrEmpty() == false) {
			GlideNetUtil.loadUrl(mContext, data.pics!![0], ivPhoto)
			tvImageTitle.text = data.words
			tvWords.text = ""
		}else{
			tvWords.text = data.words
			tvImageTitle.text= ""
		}

		val ivQrcode = view.findViewById<ImageView>(R.id.ivQrcode)

		if (ivPhoto != null && data.pics?.isNullOrEmpty() == false) {
			GlideNetUtil.loadUrl(mContext, data.pics!![0], ivPhoto)
		}
		// getDimension gives pixels as a Float; it is truncated to Int to become the size passed
		// to createQRCode.
		val dimension = mContext.resources.getDimension(R.dimen.size_100)
		val qrCode = QrCodeUtil.createQRCode("https://h5-static.example/www/index.html", dimension.toInt())
		ivQrcode.setImageBitmap(qrCode)

		// drawToBitmap throws for a view that has not been laid out, so the layout is attached
		// first and the snapshot waits 500 ms, which also gives the image loads started above time
		// to finish; the view is then removed from its parent.
		ViewUtil.addVInDocerView(mContext, view)
		Handler(Looper.getMainLooper()).postDelayed({
			val resultBitmap = view.drawToBitmap()
			ShareSdkUtil.weixinImage(resultBitmap)
			ViewUtil.removeSelfFromParent(view)
		}, 500)
	}

	/**
	 * Redraws only the three operation icons from the stored item, with the same flag-to-colour
	 * mapping as bindDataByPos; does nothing before the first bind and leaves click listeners
	 * unchanged.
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
	 * All three follow views are hidden when there is no stored item, the item has isAnon "1", or
	 * AppUserManager reports the uid as the app user; otherwise the followed value picks the view.
	 */
	fun showRelationView() {
		// 关注状态
		val isAppUser = AppUserManager.INSTANCE.isAppUser(mFeedHomeListItem?.userInfo?.uid)
		if (mFeedHomeListItem == null || mFeedHomeListItem?.isAnon == "1" || isAppUser) {
			mBinding.includeAddFollow.root.visibility = View.GONE
			mBinding.includeHasFollow.root.visibility = View.GONE
			mBinding.includeEachFollow.root.visibility = View.GONE
		} else {
			// "0" or "-2" shows the add-follow view and "1" or "2" the has-follow view; any other
			// value, null included, only logs an error and keeps the previous visibility, and
			// includeEachFollow is never made visible here.
			when (mFeedHomeListItem!!.userInfo?.followed) {
				"0", "-2" -> {
					mBinding.includeAddFollow.root.visibility = View.VISIBLE
					mBinding.includeHasFollow.root.visibility = View.GONE
					mBinding.includeEachFollow.root.visibility = View.GONE

					mBinding.includeAddFollow.root.setOnClickListener(object : IntervalOnClickListener() {
						override fun intervalOnClick(view: View?) {
							// The uid is read from the field when the click happens, so after a
							// rebind the action targets the newly bound item.
							FeedOptManager.INSTANCE.ralationFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
						}
					})
				}
				"1", "2" -> {
					mBinding.includeAddFollow.root.visibility = View.GONE
					mBinding.includeHasFollow.root.visibility = View.VISIBLE
					mBinding.includeEachFollow.root.visibility = View.GONE

					mBinding.includeHasFollow.root.setOnClickListener(object : IntervalOnClickListener() {
						override fun intervalOnClick(view: View?) {
							FeedOptManager.INSTANCE.ralationUnFollow(mContext, mFeedHomeListItem?.userInfo?.uid)
						}
					})
				}
				else -> {
					ErrLoggerUtil.showErrLogger(mContext, "FollowListHolder：数据异常")
				}
			}
		}
	}


}
