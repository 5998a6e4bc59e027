/*
 * Drives the post-composing screen of an AddFeedActivity: a soft-keyboard watcher, the horizontal
 * feed-type picker, the text-only versus media layout, and the anonymous-mode switch. The default
 * methods work on the activity's fields through with(activity) or as AddFeedActivity extensions. A
 * click in the type adapter calls switchCheckedView, which sets every type's checked flag and
 * mFeedType and then picks the layout. Implementers handle the publish and upload-token results.
 */
package com.renralix.advertisie.iview.community

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.AddFeedActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.recyclerview.adapter.FeedTypeAdapter
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.util.KeyBoardUtil

interface AddFeedIView {

    /**
     * 键盘监听
     */
    fun keyboardWatchDog(activity: AddFeedActivity): Unit = with(activity) {
        mRootView = window.decorView.findViewById(android.R.id.content);
        val rootView: View? = mRootView
        if (rootView != null) {
            // Each call adds another layout listener, and none is removed here, so this should run
            // once per activity. mLastFlag makes sure only changes in keyboard visibility do any
            // work.
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                val currentVisibleState = KeyBoardUtil.isSoftInputShowByView(rootView)
                if (currentVisibleState == mLastFlag) {

                } else {
                    mLastFlag = currentVisibleState
                    if (currentVisibleState) {
                        mBinding.flKeyBoard.visibility = View.VISIBLE
                        val keyBoardHeight = KeyBoardUtil.getSoftBoardHeight(rootView)
                        // The cast requires flKeyBoard's layout params to be
                        // FrameLayout.LayoutParams, otherwise it throws. The bottom margin is set
                        // to the measured keyboard height.
                        val params = mBinding.flKeyBoard.layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = keyBoardHeight
                        mBinding.flKeyBoard.layoutParams = params
                    } else {
                        mBinding.flKeyBoard.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * feed类型列表
     */
    fun feedTypeListView(activity: AddFeedActivity): Unit = with(activity) {
        // The adapter and its layout manager are built only once; later calls do nothing.
        if (null == mFeedTypeAdapter) {

            mFeedTypeAdapter = FeedTypeAdapter(mContext, mFeedTypeList, object : VcEventCallback {
                override fun onClick(pos: Int, eventTag: String) {
                    activity.switchCheckedView(pos)
                }
            })

            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mBinding.rvFeedType.layoutManager = layoutManager
            mBinding.rvFeedType.adapter = mFeedTypeAdapter
        }
    }

    /**
     * 发帖成功
     */
    fun feedPubSucc(data: FeedListItem)

    /**
     * 上传凭证获取成功
     */
    fun obtainUploadTokenSucc(data: UploadTokenBean)

    /**
     * 切换数据
     */
    fun AddFeedActivity.switchCheckedView(position: Int) {
        for (item in mFeedTypeList) {
            // Positions come from indexOf, so an item matches only as the first equal element. A
            // position outside the list leaves every item unchecked and keeps mFeedType and the
            // layout as they were.
            item.isChecked = position == mFeedTypeList.indexOf(item)
            if (position == mFeedTypeList.indexOf(item)) {
                //获取到item的position，如果当前点击的Position就是现在咱当前正在遍历的item的position，说明该item被点击了
                mFeedType = item.type
                item.isChecked = true
                // Only position 1 gets the text-only layout; tapping position 0 or 2, for example,
                // shows the photo list.
                if (position==1){//纯文本
                    showTextView()
                }else{
                    showMediaView()
                }
            } else {

                item.isChecked = false
            }
            mFeedTypeAdapter?.notifyDataSetChanged()
        }
    }


    fun AddFeedActivity.showMediaView() {
        mBinding.rvPhoto.visibility = View.VISIBLE
        // getDimension returns pixels as a float, which toInt truncates. The media layout uses the
        // smaller minimum height.
        mBinding.etWords.minHeight = mContext.resources.getDimension(R.dimen.size_20).toInt()
    }

    fun AddFeedActivity.showTextView() {
        mBinding.rvPhoto.visibility = View.GONE
        mBinding.etWords.minHeight = mContext.resources.getDimension(R.dimen.size_70).toInt()
    }


    /**
     * 切换匿名模式
     */
    fun switchAnonModeView(activity: AddFeedActivity, status: Boolean): Unit = with(activity) {
        if (status) {//匿名，支持开启
            mBinding.switchRecommond.isChecked = true
            mBinding.tvAnonMode.text = "匿名模式"

        } else {
            mBinding.switchRecommond.isChecked = false
            mBinding.tvAnonMode.text = "正常模式"
        }
    }


}
